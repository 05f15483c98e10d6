/*
 * Shows the signed-in user's Buono records, loaded from Firestore, and lets the user filter them
 * live, sort them through a dialog, create a new one or read a help text. onViewCreated checks
 * connectivity and login first, then reads utenti/{uid}/buoni once, sorts the records by name and
 * builds a BuoniAdapter. After that, the search box and the clear button drive the adapter's
 * filter. The sort dialog reorders the shared `lista` in place, builds a new adapter over it and
 * reapplies the current search text, and every new adapter gets its own empty-message observer
 * from showEmptyView.
 */
package com.fenrito.workmanager.view

import android.app.AlertDialog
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
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.adapter.BuoniAdapter
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.BuoniBinding
import com.fenrito.workmanager.model.Buono
import com.fenrito.workmanager.utils.CommonMethod
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class Buoni : BaseFragment() {

    private lateinit var binding: BuoniBinding

    private var mAuth: FirebaseAuth? = null
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null
    private var dbFirestore = FirebaseFirestore.getInstance()
    /**
     * Shared between the load callback, the clear button and the sort dialog: it is replaced on
     * load and reordered in place on sort, and every adapter built here receives it as both of its
     * list arguments.
     */
    private var lista = ArrayList<Buono>()
    /**
     * Index of the last chosen sort option, so the dialog reopens with that option checked; it
     * starts at 0, which is sort by name.
     */
    private var checkboxSelected: Int = 0
    var buoniAdapter: BuoniAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The menu is registered with the activity before the view is inflated, and its lifecycle
        // is tied to viewLifecycleOwner with RESUMED, so the items are offered only while this
        // fragment is resumed.
        setMenu()
        binding = (BuoniBinding.inflate(layoutInflater, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.title = getString(R.string.buoni)
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Sets a shared tag that is then passed to CommonMethod.setFirebaseAnalytics as this
        // screen's name.
        Constants.TAG = "Buoni"

        CommonMethod.setFirebaseAnalytics(Constants.TAG, "Fragment", context)

        if (CommonMethod.getInternetConnection(requireContext())) {


            mAuth = (FirebaseAuth.getInstance())

            // This listener is only created here, so Constants.isLOGGED on the next line holds
            // whatever value was last stored in that shared flag.
            mAuthListener = FirebaseAuth.AuthStateListener {
                Constants.isLOGGED = (FirebaseAuth.getInstance().currentUser != null)
            }

            if (Constants.isLOGGED) {

                binding.listaBuoni.layoutManager = LinearLayoutManager(requireContext())

                // Reads the records from utenti/{uid}/buoni once, with no live updates; the `!!`
                // on the uid requires a signed-in user at this point.
                dbFirestore.collection("utenti")
                    .document(mAuth?.currentUser?.uid!!)
                    .collection("buoni")
                    .get()
                    .addOnSuccessListener { moduli ->
                        if (!isAdded || this@Buoni.view == null) return@addOnSuccessListener
                        lista = arrayListOf()
                        for (modulo in moduli) {
                            // Documents that toObject cannot map to a Buono are skipped rather
                            // than added as nulls.
                            val m: Buono? = modulo.toObject(Buono::class.java)
                            m?.let { lista.add(it) }
                        }

                        // Shows the empty message straight away, because the observer registered
                        // by showEmptyView reacts only to later onChanged calls.
                        if (lista.size == 0) {
                            binding.emptyText.visibility = View.VISIBLE
                        }

                        // Initial order is ascending by nome_buono using String.compareTo, which
                        // is case-sensitive (for example "Zeta" sorts before "alfa"); the
                        // comparator requires every record to have a non-null name.
                        lista.sortWith { o, t1 -> o?.nome_buono!!.compareTo(t1?.nome_buono!!) }
                        buoniAdapter = BuoniAdapter(requireContext(), lista, lista, requireActivity())
                        binding.listaBuoni.adapter = buoniAdapter
                        showEmptyView()
                        binding.nomeRicerca.addTextChangedListener(object : TextWatcher {
                            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int,
                                                       count: Int
                            ) {

                                // Runs the adapter's filter on every keystroke, using the full
                                // text of the box.
                                buoniAdapter!!.filter.filter(charSequence.toString())
                            }

                            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int,
                                                           after: Int
                            ) {
                            }

                            override fun afterTextChanged(editable: Editable) {

                            }
                        })

                        // Clearing the text also fires onTextChanged with an empty string; a fresh
                        // adapter over the full `lista` is then installed, keeping whatever order
                        // the last sort left.
                        binding.pulisciCliente.setOnClickListener {
                            binding.nomeRicerca.setText("")
                            buoniAdapter = BuoniAdapter(requireContext(), lista, lista, requireActivity())
                            binding.listaBuoni.adapter = buoniAdapter
                            showEmptyView()
                        }
                        // The loader is hidden only in this success callback.
                        CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                    }
            } else {
                goToFragment(Welcome())
            }
        } else {
            CommonMethod.showDialogInternetAbsent(activity as AppCompatActivity, requireContext())
        }
    }

    /**
     * Registers a new observer on the current adapter, so it must be called after each new
     * BuoniAdapter is created. The observer switches the empty message on when itemCount is 0 or
     * less and off otherwise, but only when the adapter calls notifyDataSetChanged-style
     * onChanged.
     */
    private fun showEmptyView() {
        val adapterDataObserver: RecyclerView.AdapterDataObserver =
            object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    super.onChanged()
                    if (buoniAdapter!!.itemCount <= 0) {
                        binding.emptyText.visibility = View.VISIBLE
                    } else {
                        binding.emptyText.visibility = View.GONE
                    }
                }
            }
        buoniAdapter!!.registerAdapterDataObserver(adapterDataObserver)
    }

    private fun setMenu() {
        val menuHost: MenuHost = requireActivity()
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.main_menu_new_order_help, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    android.R.id.home -> {
                        goToFragment(Home())
                        true
                    }

                    // Each choice re-sorts `lista` in place, installs a new adapter with an
                    // observer and reapplies the search box text, so the filtered view keeps the
                    // same query in the new order.
                    R.id.ordina -> {

                        val orderBy: CharSequence = getString(R.string.nome_buono)
                        val orderPriceAsC: CharSequence = getString(R.string.prezzo_crescente)
                        val orderPriceAsD: CharSequence = getString(R.string.prezzo_decrescente)
                        val orderByString = arrayOf(orderBy, orderPriceAsC, orderPriceAsD)

                        AlertDialog.Builder(context).apply {
                            setCancelable(false)
                            setTitle(R.string.ordina)
                            // 0: by name, 1: price ascending, 2: price descending
                            setSingleChoiceItems(orderByString, checkboxSelected) { dialogInterface, which ->
                                when (which) {
                                    0 -> {
                                        // Storing the checked position means the next opening of
                                        // the dialog preselects this option.
                                        checkboxSelected = (dialogInterface as AlertDialog).listView.checkedItemPosition

                                        lista.sortWith { o, t1 -> o?.nome_buono!!.compareTo(t1?.nome_buono!!) }

                                        buoniAdapter = BuoniAdapter(requireContext(), lista, lista, requireActivity())
                                        showEmptyView()
                                        binding.listaBuoni.adapter = buoniAdapter
                                        buoniAdapter!!.filter.filter(binding.nomeRicerca.text.toString())
                                    }
                                    1 -> {
                                        checkboxSelected = (dialogInterface as AlertDialog).listView.checkedItemPosition
                                        // Compares prices by the integers CommonMethod.extractInt
                                        // returns for prezzo_buono, ascending; every record needs
                                        // a non-null price.
                                        lista.sortWith { o, t1 ->
                                            CommonMethod.extractInt(o?.prezzo_buono!!).compareTo(CommonMethod
                                                .extractInt(t1?.prezzo_buono!!))
                                        }
                                        buoniAdapter = BuoniAdapter(requireContext(), lista, lista, requireActivity())

                                        showEmptyView()
                                        binding.listaBuoni.adapter = buoniAdapter
                                        buoniAdapter!!.filter.filter(binding.nomeRicerca.text.toString())

                                    }
                                    2 -> {
                                        checkboxSelected = (dialogInterface as AlertDialog).listView.checkedItemPosition
                                        lista.sortWith { o, t1 ->
                                            CommonMethod.extractInt(o?.prezzo_buono!!).compareTo(CommonMethod
                                            .extractInt(t1?.prezzo_buono!!))
                                        }
                                        // Descending order comes from the ascending sort followed
                                        // by a reversal; for example, values 5, 12, 8 sort to 5,
                                        // 8, 12 and reverse to 12, 8, 5.
                                        lista.reverse()
                                        buoniAdapter = BuoniAdapter(requireContext(), lista, lista, requireActivity())

                                        showEmptyView()
                                        binding.listaBuoni.adapter = buoniAdapter
                                        buoniAdapter!!.filter.filter(binding.nomeRicerca.text.toString())

                                    }
                                }
                            }
                            // The dialog cannot be cancelled, and a choice does not close it, so
                            // this button is the only way out.
                            setNeutralButton(getText(R.string.okricordo)) { dialogInterface, _ ->
                                dialogInterface.dismiss()
                            }
                            show()
                        }
                        true
                    }

                    R.id.nuovo -> {
                        val bundle = Bundle()
                        // Opens the edit screen in NEW mode, passing an empty Buono as the item to
                        // fill in.
                        bundle.putSerializable("buono", Buono())
                        bundle.putString("mode", "NEW")
                        val buonoOperazioni = BuonoOperazioni()
                        buonoOperazioni.arguments = bundle
                        goToFragment(buonoOperazioni)
                        true
                    }

                    R.id.help -> {
                        AlertDialog.Builder(context).apply {
                            setTitle(R.string.help)
                            setMessage(R.string.guida_buoni_descr)
                            setNeutralButton(getText(R.string.okricordo)) { dialogInterface, _ ->
                                dialogInterface.dismiss()
                            }
                            show()
                        }
                        true
                    }
                    else -> true
                }
            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

    }
}
