/*
 * Shows the signed-in user's expenses from Firestore in a list that can be searched and sorted.
 * When the view is created, the code checks connectivity and login, reads the user's "spese"
 * subcollection once, and sorts the entries so the newest payment date comes first. It then hands
 * them to a SpeseAdapter, whose filter follows the search field. The toolbar menu registered in
 * setMenu can go back to Home, show help, open SpesaOperazioni for a new expense, or re-sort lista
 * in place. Every re-sort builds a new adapter and applies the current search text again. lista,
 * speseAdapter and checkboxSelected are shared by the load callback and the menu, so a sort picked
 * before the query succeeds works on the empty starting list.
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
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.adapter.SpeseAdapter
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.SpeseBinding
import com.fenrito.workmanager.model.Spesa
import com.fenrito.workmanager.utils.CommonMethod
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat

@AndroidEntryPoint
class Spese : BaseFragment() {
    private lateinit var binding: SpeseBinding
    /**
     * Only read after the connectivity check passes; it stays null when there is no connection.
     */
    private var mAuth: FirebaseAuth? = null
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null
    /**
     * Replaced by a new instance after each sort and after the clear button, so it always points
     * at the adapter currently set on listSpese.
     */
    var speseAdapter: SpeseAdapter? = null
    /**
     * Backing list for every adapter built here; sorting reorders it in place, so all adapters
     * share its current order.
     */
    private var lista = arrayListOf<Spesa>()
    private val dbFirestore = FirebaseFirestore.getInstance()
    /**
     * Index of the last chosen sort option, used to preselect it in the sort dialog; 0 matches the
     * date sort applied on load.
     */
    private var checkboxSelected = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registers the menu before the view is inflated; the provider is tied to
        // viewLifecycleOwner, so it is removed with the view.
        setMenu()
        binding = SpeseBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.title = getString(R.string.spese)
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Records the current screen name in shared state, then logs the screen to analytics.
        Constants.TAG = "Spese"
        CommonMethod.setFirebaseAnalytics("Spese", "Fragment", this.context)
        //check internet
        if (CommonMethod.getInternetConnection(requireContext())) {
            mAuth = FirebaseAuth.getInstance()
            mAuthListener = FirebaseAuth.AuthStateListener {
                Constants.isLOGGED = FirebaseAuth.getInstance().currentUser != null
            }
            // The list is loaded only when the shared login flag is already set; otherwise the
            // user is sent to Welcome.
            if (Constants.isLOGGED) {
                val uid = mAuth!!.currentUser!!.uid
                binding.listSpese.layoutManager = LinearLayoutManager(requireContext())
                val speseRef = dbFirestore.collection("utenti").document(uid).collection("spese")
                // A one-time get(), not a snapshot listener, so later changes in Firestore are not
                // shown until the view is created again.
                speseRef.get().addOnSuccessListener { documentSnapshot ->
                    if (!isAdded) return@addOnSuccessListener
                    // Starts from a new list so results are never appended to entries from an
                    // earlier load.
                    lista = arrayListOf()
                    for (ds in documentSnapshot) {
                        val listSpeseResponse = ds.toObject(Spesa::class.java)
                        lista!!.add(listSpeseResponse)
                    }
                    if (lista!!.size == 0) {
                        binding.emptyText.visibility = View.VISIBLE
                    }
                    // Ordina per data
                    val formatter = SimpleDateFormat("dd/MM/yyyy")
                    // Parses the "dd/MM/yyyy" strings into dates and sorts them ascending; the
                    // reverse below then puts the latest payment first. A null date fails the !!
                    // and aborts the callback before the adapter is set.
                    lista!!.sortWith { o1, o2 ->
                        formatter.parse(o1.dataPagamentoSpesa!!)
                            .compareTo(formatter.parse(o2.dataPagamentoSpesa!!))
                    }
                    // Per ordinare in senso inverso
                    lista!!.reverse()
                    // The same list is passed for both list arguments.
                    speseAdapter = SpeseAdapter(requireContext(), lista!!, lista!!, requireActivity())
                    binding.listSpese.adapter = speseAdapter
                    // Attaches the observer that shows or hides emptyText, and sets its state once
                    // for the initial item count.
                    showEmptyView()
                    binding.nomeRicerca.addTextChangedListener(object : TextWatcher {
                        override fun onTextChanged(
                            charSequence: CharSequence,
                            i: Int,
                            i2: Int,
                            i3: Int
                        ) {
                            // Each keystroke filters with the full current text, so an empty
                            // string is passed when the field is cleared.
                            speseAdapter!!.filter.filter(charSequence.toString())
                        }

                        override fun beforeTextChanged(
                            charSequence: CharSequence,
                            i: Int,
                            i2: Int,
                            i3: Int
                        ) {
                        }

                        override fun afterTextChanged(editable: Editable) {}
                    })
                    // Clearing the text also triggers onTextChanged with an empty query. A new
                    // adapter over lista in its current sort order is then installed.
                    binding.pulisciCliente.setOnClickListener {
                        binding.nomeRicerca.setText("")
                        speseAdapter = SpeseAdapter(
                            requireContext(),
                            lista!!,
                            lista!!,
                            requireActivity()
                        )
                        binding.listSpese.adapter = speseAdapter
                        showEmptyView()
                    }
                    // The loader is hidden once the query completes.
                    CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                }.addOnFailureListener { e ->
                    if (!isAdded) return@addOnFailureListener
                    // On failure the loader is hidden and emptyText is shown, so the screen does
                    // not stay blank. The error message is shown as a toast, falling back to the
                    // exception text.
                    CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                    binding.emptyText.visibility = View.VISIBLE
                    Toast.makeText(requireContext(), e.localizedMessage ?: e.toString(), Toast.LENGTH_LONG).show()
                }
            } else {
                goToFragment(Welcome())
            }
        } else {
            CommonMethod.showDialogInternetAbsent(activity as AppCompatActivity, requireContext())
        }
    }

    /**
     * Each call registers one more observer on the current adapter. Only onChanged is handled, so
     * filter results that notify through onChanged toggle emptyText between VISIBLE and GONE.
     */
    private fun showEmptyView() {
        speseAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                val theCount: Int = speseAdapter!!.itemCount
                if (theCount <= 0) {
                    binding.emptyText.visibility = View.VISIBLE
                } else {
                    binding.emptyText.visibility = View.GONE
                }
            }
        })
        binding.emptyText.visibility = if (speseAdapter!!.itemCount <= 0) View.VISIBLE else View.GONE
    }

    private fun setMenu() {
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.main_menu_new_order_help, menu)
            }

            // Returns true for every item, including ids not listed here, so the event is always
            // reported as handled.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                val id = menuItem.itemId
                // The up arrow set in onViewCreated navigates to Home instead of popping the back
                // stack.
                if (id == android.R.id.home) {
                    goToFragment(Home())
                } else if (id == R.id.help) {
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.help)
                        .setMessage(R.string.guida_spese_descr)
                        .setNeutralButton(
                            getText(R.string.okricordo)
                        ) { di: DialogInterface, _: Int ->
                            di.dismiss()
                        }.show()
                } else if (id == R.id.nuovo) {
                    val spesaOperazioni = SpesaOperazioni()
                    val bundle = Bundle()
                    // An empty Spesa with mode "NEW" is passed to SpesaOperazioni under the keys
                    // "spesa" and "mode".
                    bundle.putSerializable("spesa", Spesa())
                    bundle.putString("mode", "NEW")
                    spesaOperazioni.arguments = bundle
                    goToFragment(spesaOperazioni)
                } else if (id == R.id.ordina) {
                    val singleItems = arrayOfNulls<CharSequence>(3)
                    singleItems[0] = getString(R.string.data_pagamento)
                    singleItems[1] = getString(R.string.prezzo_crescente)
                    singleItems[2] = getString(R.string.prezzo_decrescente)

                    val alertBuilder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
                    // Not cancelable, so the dialog closes only through the neutral button. Each
                    // choice is applied at once while the dialog stays open.
                    alertBuilder.setCancelable(false)
                    alertBuilder.setTitle(R.string.ordina)

                    alertBuilder.setSingleChoiceItems(
                        singleItems,
                        checkboxSelected
                    ) { dialog, which ->
                        when (which) {
                            0 -> {
                                // For a single-choice list, checkedItemPosition equals which here;
                                // storing it preselects the same option next time.
                                checkboxSelected = (dialog as AlertDialog).listView.checkedItemPosition

                                // Ordina per data
                                val formatter = SimpleDateFormat("dd/MM/yyyy")
                                lista!!.sortWith { o1, o2 ->
                                    formatter.parse(o1.dataPagamentoSpesa!!).compareTo(formatter.parse(o2.dataPagamentoSpesa!!))
                                }
                                // Per ordinare in senso inverso
                                lista!!.reverse()

                                // A new adapter is set after each sort, so the text in nomeRicerca
                                // is applied to it again.
                                speseAdapter =
                                    SpeseAdapter(
                                        requireContext(),
                                        lista!!,
                                        lista!!,
                                        requireActivity()
                                    )
                                binding.listSpese.adapter = speseAdapter
                                showEmptyView()
                                // Reapplies the search text so the new adapter shows the same
                                // filtered subset as before the sort.
                                speseAdapter!!.filter.filter(binding.nomeRicerca.text.toString())
                            }
                            1 -> {
                                checkboxSelected = (dialog as AlertDialog).listView.checkedItemPosition
                                // Sorts ascending by the integers CommonMethod.extractInt returns.
                                // For example, values 30 and 120 give 30 - 120 = -90, so the 30
                                // entry comes first. Subtraction can overflow for values far apart
                                // in magnitude.
                                lista!!.sortWith { o1, o2 ->
                                    CommonMethod.extractInt(o1?.importoSpesa) - CommonMethod.extractInt(
                                        o2?.importoSpesa
                                    )
                                }
                                speseAdapter =
                                    SpeseAdapter(
                                        requireContext(),
                                        lista!!,
                                        lista!!,
                                        requireActivity()
                                    )
                                binding.listSpese.adapter = speseAdapter
                                showEmptyView()
                                speseAdapter!!.filter.filter(binding.nomeRicerca.text.toString())
                            }
                            2 -> {
                                checkboxSelected = (dialog as AlertDialog).listView.checkedItemPosition
                                lista!!.sortWith { o1, o2 ->
                                    CommonMethod.extractInt(o1?.importoSpesa) - CommonMethod.extractInt(
                                        o2?.importoSpesa
                                    )
                                }
                                // Same ascending sort as option 1, reversed, so with values 30 and
                                // 120 the 120 entry comes first.
                                lista!!.reverse()
                                speseAdapter =
                                    SpeseAdapter(
                                        requireContext(),
                                        lista!!,
                                        lista!!,
                                        requireActivity()
                                    )
                                binding.listSpese.adapter = speseAdapter
                                showEmptyView()
                                speseAdapter!!.filter.filter(binding.nomeRicerca.text.toString())
                            }
                        }
                    }
                    alertBuilder
                        .setNeutralButton(
                            getText(R.string.okricordo)
                        ) { di: DialogInterface, _: Int ->
                            di.dismiss()
                        }
                        .show()
                }
                return true
            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
