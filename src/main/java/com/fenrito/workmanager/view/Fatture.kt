/*
 * Shows the signed-in user's Fattura records in a RecyclerView, with text search, three sort
 * orders and a toolbar menu for creating a new record or reading help. When the view is created it
 * checks connectivity and the Firebase user, then asks the shared viewModel for the list and
 * separately loads the user's fornitori from Firestore into listaFornitori and
 * Constants.cacheFornitori. The LiveData observer sorts the list by payment date, newest first,
 * builds a FattureAdapter and wires up the search field and the clear button. The sort dialog
 * re-sorts listaFatture in place, rebuilds the adapter and reapplies the current search text,
 * while checkboxSelected remembers the chosen option between openings.
 */
package com.fenrito.workmanager.view

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.adapter.FattureAdapter
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.FattureBinding
import com.fenrito.workmanager.model.Fattura
import com.fenrito.workmanager.model.Fornitore
import com.fenrito.workmanager.utils.CommonMethod
import com.fenrito.workmanager.utils.State
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat

@AndroidEntryPoint
class Fatture : BaseFragment() {
    private lateinit var binding: FattureBinding
    /**
     * Replaced with a new instance after every load, clear and sort, so any reference to an older
     * adapter stops driving the list once it is swapped out.
     */
    var fattureAdapter: FattureAdapter? = null
    private var mAuth: FirebaseAuth? = null
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null
    /**
     * Reassigned to the list carried by each Success state; the sort dialog later sorts this same
     * list in place.
     */
    private var listaFatture = ArrayList<Fattura>()
    /**
     * Stays the empty list from this initializer until the Firestore success callback replaces it,
     * so the NEW menu item can pass an empty list if tapped before that query finishes.
     */
    private var listaFornitori = ArrayList<Fornitore>()
    private val dbFirestore = FirebaseFirestore.getInstance()
    /**
     * Index of the sort option pre-checked when the dialog opens; 0 means payment date, which
     * matches the order the observer applies on load.
     */
    private var checkboxSelected = 0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The menu provider is registered here, before the binding is inflated, and is tied to
        // viewLifecycleOwner with RESUMED in setMenu.
        setMenu()
        binding = FattureBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as AppCompatActivity
        activity.supportActionBar?.title = getString(R.string.fatture)
        activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        //STAMPA CLASSE NEGLI INTERNAL
        Constants.TAG = "Fatture"
        CommonMethod.setFirebaseAnalytics("Fatture", "Fragment", context)
        // Registered before getAllInvoiches is called, so every state the LiveData emits
        // afterwards reaches this fragment's observer.
        attachObserves()

        // With no connection nothing is loaded and the list stays empty, apart from the dialog
        // shown in the else branch.
        if (CommonMethod.getInternetConnection(requireContext())) {
            mAuth = FirebaseAuth.getInstance()
            mAuthListener = FirebaseAuth.AuthStateListener {
                Constants.isLOGGED = FirebaseAuth.getInstance().currentUser != null
            }
            // The login flag is set right away from the current user, which decides the branch
            // below.
            Constants.isLOGGED = mAuth?.currentUser != null
            if (Constants.isLOGGED) {
                binding.listFatture.layoutManager = LinearLayoutManager(requireContext())
                CommonMethod.showLoader(getActivity() as AppCompatActivity?, requireContext())

                viewModel.getAllInvoiches()

                // lista fornitori per il menu nuovo
                dbFirestore.collection("utenti").document(
                    mAuth?.currentUser?.uid!!
                ).collection("fornitori").get().addOnSuccessListener { documentSnapshots ->
                    listaFornitori = ArrayList()
                    // Each Firestore document maps to one Fornitore, and the list is rebuilt from
                    // scratch on every successful read, so entries are never duplicated across
                    // calls.
                    for (documentSnapshot in documentSnapshots) {
                        val fornitore = documentSnapshot.toObject(Fornitore::class.java)
                        listaFornitori.add(fornitore)
                    }
                    // Shares the same list object through Constants, so later changes to
                    // listaFornitori also show through the cache.
                    Constants.cacheFornitori = listaFornitori
                }

            } else {
                goToFragment(Welcome())
            }
        } else {
            CommonMethod.showDialogInternetAbsent(getActivity() as AppCompatActivity, requireContext())
        }
    }


    private fun attachObserves() {
        viewModel.getListaFattureLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> {
                    // May show the loader a second time, since onViewCreated already shows it
                    // before requesting the list.
                    CommonMethod.showLoader(activity as AppCompatActivity?, requireContext())
                }

                is State.Success -> {
                    // This is the state's own list, so sorting it changes that same object.
                    listaFatture = state.data
                    // Covers the case of an empty first result; the data observer registered in
                    // showEmptyView only toggles the text on later full-change notifications.
                    if (listaFatture.isEmpty()) {
                        binding.emptyText.visibility = View.VISIBLE
                    }
                    val sdf = SimpleDateFormat("dd/MM/yyyy")
                    // Sorts ascending by the parsed dd/MM/yyyy payment date, so a record paid in
                    // January comes before one paid in March of the same year. A null date makes
                    // the !! throw, and text that does not match the pattern makes parse throw.
                    listaFatture.sortWith { f1, f2 ->
                        val d1 = sdf.parse(
                            f1.dataPagamentoFattura!!
                        )
                        val d2 = sdf.parse(
                            f2.dataPagamentoFattura!!
                        )
                        d1.compareTo(d2)
                    }
                    // Reversing the ascending order leaves the most recent payment date at the
                    // top.
                    listaFatture.reverse()
                    fattureAdapter =
                        FattureAdapter(requireContext(), listaFatture, listaFatture, requireActivity())
                    // The same sorted list is passed as both list arguments of the adapter.
                    binding.listFatture.adapter = fattureAdapter// stampa su binding lista fatture
                    showEmptyView()
                    binding.nomeRicerca.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            // Runs the adapter's filter on every keystroke with the full current
                            // text, so each search starts again from the text as a whole.
                            fattureAdapter!!.filter.filter(s.toString())
                        }

                        override fun afterTextChanged(s: Editable) {}
                    })

                    binding.pulisciCliente.setOnClickListener {
                        // Setting the text to empty also fires onTextChanged, which filters the
                        // old adapter with an empty string before it is replaced below.
                        binding.nomeRicerca.setText("")
                        // A fresh adapter over the full, already sorted list brings back every row
                        // in the current sort order.
                        fattureAdapter = FattureAdapter(
                            requireContext(),
                            listaFatture,
                            listaFatture,
                            requireActivity()
                        )
                        binding.listFatture.adapter = fattureAdapter
                        showEmptyView()
                    }

                    // The loader is hidden only after the adapter and listeners are in place.
                    CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                }

                is State.Failed -> {
                    // A failed load only hides the loader, and whatever list is already shown
                    // stays on screen.
                    CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                }
            }
        }
    }

    private fun showEmptyView() {
        // Each call adds another observer to the given adapter; onChanged fires when the adapter
        // reports a full data change, for example after filtering, and shows the empty text
        // exactly when no rows remain.
        fattureAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                if (fattureAdapter!!.itemCount <= 0) {
                    binding.emptyText.visibility = View.VISIBLE
                } else {
                    binding.emptyText.visibility = View.GONE
                }
            }
        })
    }

    private fun setMenu() {
        // Tying the provider to viewLifecycleOwner with RESUMED shows the menu only while the
        // fragment is resumed and removes it when the view is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.main_menu_new_order_help, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {

                when (menuItem.itemId) {
                    R.id.nuovo -> {
                        val operazioni = FatturaOperazioni()
                        val args = Bundle()
                        // A new, empty Fattura together with mode NEW tells FatturaOperazioni to
                        // create a record rather than edit one.
                        args.putSerializable("fattura", Fattura())
                        args.putString("mode", "NEW")
                        // Passes whatever fornitori have loaded so far, which may be the empty
                        // list if the Firestore read has not finished yet.
                        args.putSerializable("listaFornitori", listaFornitori)
                        operazioni.arguments = args
                        goToFragment(operazioni)
                    }

                    R.id.ordina -> {
                        val orderList = arrayOf<CharSequence>(
                            getString(
                                R.string.data_pagamento
                            ), getString(
                                R.string.prezzo_crescente
                            ), getString(
                                R.string.prezzo_decrescente
                            )
                        )
                        // The dialog cannot be cancelled by tapping outside it; picking an item
                        // re-sorts at once without closing, and only the neutral button dismisses
                        // it.
                        val builder = AlertDialog.Builder(requireContext())
                        builder.setCancelable(false)
                        builder.setTitle(R.string.ordina)
                        builder.setSingleChoiceItems(
                            orderList,
                            checkboxSelected
                        ) { dialog: DialogInterface, which: Int ->
                            when (which) {
                                // Option 0 repeats the load-time date sort, so picking it restores
                                // the newest-first order.
                                0 -> {
                                    // Stored so that the next opening of the dialog pre-checks
                                    // this option.
                                    checkboxSelected =
                                        (dialog as AlertDialog).listView.checkedItemPosition
                                    val sdf = SimpleDateFormat("dd/MM/yyyy")
                                    listaFatture.sortWith { f1, f2 ->
                                        val d1 = sdf.parse(
                                            f1.dataPagamentoFattura!!
                                        )
                                        val d2 = sdf.parse(
                                            f2.dataPagamentoFattura!!
                                        )
                                        d1.compareTo(d2)
                                    }
                                    listaFatture.reverse()
                                    fattureAdapter = FattureAdapter(
                                        requireContext(),
                                        listaFatture,
                                        listaFatture,
                                        requireActivity()
                                    )
                                    binding.listFatture.adapter = fattureAdapter
                                    showEmptyView()
                                    // Reapplies the text already in the search field, so the
                                    // rebuilt adapter shows the same filtered subset as before the
                                    // sort.
                                    fattureAdapter!!.filter.filter(binding.nomeRicerca.text.toString())
                                }

                                1 -> {
                                    checkboxSelected =
                                        (dialog as AlertDialog).listView.checkedItemPosition
                                    // Ascending by the integer that CommonMethod.extractInt
                                    // returns for each amount; if it returns 12 and 30, the
                                    // difference is -18 and the 12 item comes first. The
                                    // subtraction can overflow for values of opposite sign near
                                    // the Int limits.
                                    listaFatture.sortWith { fattura, fattura1 ->
                                        CommonMethod.extractInt(
                                            fattura?.importoFattura
                                        ) - CommonMethod.extractInt(
                                            fattura1?.importoFattura
                                        )
                                    }
                                    fattureAdapter = FattureAdapter(
                                        requireContext(),
                                        listaFatture,
                                        listaFatture,
                                        requireActivity()
                                    )
                                    binding.listFatture.adapter = fattureAdapter
                                    showEmptyView()
                                    fattureAdapter!!.filter.filter(binding.nomeRicerca.text.toString())
                                }

                                2 -> {
                                    checkboxSelected =
                                        (dialog as AlertDialog).listView.checkedItemPosition
                                    listaFatture.sortWith { fattura, fattura1 ->
                                        CommonMethod.extractInt(
                                            fattura?.importoFattura
                                        ) - CommonMethod.extractInt(
                                            fattura1?.importoFattura
                                        )
                                    }
                                    // The same ascending price sort, reversed, gives highest price
                                    // first.
                                    listaFatture.reverse()
                                    fattureAdapter = FattureAdapter(
                                        requireContext(),
                                        listaFatture,
                                        listaFatture,
                                        requireActivity()
                                    )
                                    binding.listFatture.adapter = fattureAdapter
                                    showEmptyView()
                                    fattureAdapter!!.filter.filter(binding.nomeRicerca.text.toString())
                                }
                            }
                        }
                        builder.setNeutralButton(
                            getText(
                                R.string.okricordo
                            )
                        ) { dialog: DialogInterface, id: Int ->
                            dialog.dismiss()

                        }
                        builder.show()
                    }

                    R.id.help -> {
                        AlertDialog.Builder(requireContext()).setTitle(R.string.help)
                            .setMessage(R.string.guida_fatture_descr).setNeutralButton(
                                getText(
                                    R.string.okricordo
                                )
                            ) { dialog: DialogInterface, _ -> dialog.dismiss() }.show()
                    }

                    // The toolbar up arrow set in onViewCreated goes to Home instead of popping
                    // the back stack.
                    android.R.id.home -> {
                        goToFragment(Home())
                    }
                }
                // Returning true for every item marks all menu clicks as handled, including ids
                // not listed above.
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }


}
