/*
 * Lets the user enter a new invoice or edit an existing one, and saves it to Firestore under the
 * signed-in user's "fatture" subcollection. onViewCreated reads the "mode" and "fattura"
 * arguments, fills the fields in EDIT mode and fills the supplier dropdown from the cached
 * supplier list. The save menu item runs controlli, which checks amount, date and supplier, builds
 * or updates the Fattura and writes it, returning to the invoice list on success. The date field
 * is filled only through a Material date picker.
 */
package com.fenrito.workmanager.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.FatturaOperazioniBinding
import com.fenrito.workmanager.model.Fattura
import com.fenrito.workmanager.model.Fornitore
import com.fenrito.workmanager.utils.CommonMethod
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.UUID

@AndroidEntryPoint
class FatturaOperazioni : BaseFragment() {

    private var dbFirestore: FirebaseFirestore? = null
    private lateinit var snackbar: Snackbar
    private var mAuth: FirebaseAuth? = null
    /**
     * Labels for the supplier spinner: in EDIT mode the invoice's current supplier first, then
     * "---", then each cached supplier's company name.
     */
    private var fornitoriDropDown: MutableList<String?>? = null
    private var aziendaFornitore: String? = null
    private var fattura: Fattura? = null
    private var listaFornitori: List<Fornitore>? = null
    private lateinit var binding: FatturaOperazioniBinding
    /**
     * Read from the arguments and compared against "NEW" and "EDIT" in both onViewCreated and
     * controlli.
     */
    private var mode: String? = null
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setMenu()
        // One Snackbar is anchored on the container here and reused for every message in this
        // screen by calling setText before show.
        snackbar = Snackbar.make(container!!, "", Snackbar.LENGTH_LONG)
        binding = FatturaOperazioniBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).supportActionBar?.title = getString(R.string.fatture)
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Constants.TAG is shared global state, overwritten with this screen's name before it is
        // passed to analytics.
        Constants.TAG = "FatturaOperazioni"
        CommonMethod.setFirebaseAnalytics(Constants.TAG, "Fragment", context)

        if (CommonMethod.getInternetConnection(requireContext())) {
            mAuth = FirebaseAuth.getInstance()
            // The listener would refresh Constants.isLOGGED on auth changes, but the check below
            // reads whatever value Constants already holds.
            mAuthListener = FirebaseAuth.AuthStateListener {
                Constants.isLOGGED = FirebaseAuth.getInstance().currentUser != null
            }
            if (Constants.isLOGGED) {
                if (arguments != null) {
                    fattura = requireArguments().getSerializable("fattura") as Fattura?
                    listaFornitori = Constants.cacheFornitori
                    mode = requireArguments().getString("mode")
                }
                binding.valoredata.setOnClickListener { showDatePicker() }
                if (mode == "EDIT") {
                    binding.valoreimporto.setText(fattura!!.importoFattura)
                    binding.valorenote.setText(fattura!!.noteFattura)
                    binding.valoredata.setText(fattura!!.dataPagamentoFattura)
                }
                fornitoriDropDown = ArrayList()
                // The spinner starts on position 0, so in EDIT mode the current supplier stays
                // selected unless changed. In NEW mode "---" is first, and controlli refuses to
                // save until another entry is picked.
                if (mode == "EDIT") fornitoriDropDown?.add(fattura!!.fornitoreFattura)
                // "---" marks that no supplier has been chosen
                fornitoriDropDown?.add("---")
                for (fornitore in listaFornitori!!) {
                    aziendaFornitore = fornitore.nomeAziendaFornitore
                    fornitoriDropDown?.add(aziendaFornitore)
                }

                val dropArrayAdapter = ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_spinner_dropdown_item,
                    fornitoriDropDown!!
                )
                binding.elencoFornitori.setAdapter(dropArrayAdapter)
            } else {
                goToFragment(Welcome())
            }
        } else {
            CommonMethod.showDialogInternetAbsent(
                activity as AppCompatActivity,
                requireContext()
            )
        }
    }

    /**
     * Hides the keyboard, then checks the amount, the date and the supplier in that order; only
     * the first failing check shows its message.
     */
    fun controlli() {
        val inputManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(
            requireView().windowToken,
            0
        )

        val importoPatrimoniale = binding.valoreimporto.text.toString()
        val noteFattura = binding.valorenote.text.toString()
        val valoredata = binding.valoredata.text.toString()
        val valoreFornitore = binding.elencoFornitori.selectedItem.toString()
        // Only an empty field is rejected here, so text made of spaces passes.
        if (importoPatrimoniale == "" || importoPatrimoniale == null) snackbar.setText(
            R.string.erroreImporto
        ).show() else if (valoredata == "" || valoredata == null) snackbar.setText(R.string.erroreData)
            .show() else {
            if (valoreFornitore != "---") {
                // NEW builds a fresh Fattura with a random UUID. EDIT keeps the object received in
                // the arguments, with its id, so the write below overwrites the same document.
                if (mode == "NEW") {
                    fattura = Fattura()
                    fattura!!.id_fattura = UUID.randomUUID().toString()
                }
                if (mode == "EDIT") fattura!!.id_fattura = fattura!!.id_fattura
                fattura!!.fornitoreFattura = valoreFornitore
                fattura!!.dataPagamentoFattura = valoredata
                fattura!!.importoFattura = CommonMethod.calcolaDecimali(importoPatrimoniale)
                fattura!!.noteFattura = noteFattura
                // Seconds since the epoch as a string, for example 1700000000123 ms becomes
                // "1700000000".
                val timestamp = (System.currentTimeMillis() / 1000).toString()
                fattura!!.timestampPagamentoFattura = timestamp

                dbFirestore = FirebaseFirestore.getInstance()
                // The path is utenti/{uid}/fatture/{id_fattura}. With no signed-in user the chain
                // yields null, and the assertion on the next call throws.
                val documentReference = mAuth!!.currentUser?.uid
                    ?.let { dbFirestore!!.collection("utenti").document(it).collection("fatture") }
                    ?.document(fattura!!.id_fattura!!)
                // set replaces the whole document. On success the screen moves to the invoice list
                // and shows the insert or update text. On failure it stays on the form and shows
                // the matching error.
                documentReference!!.set(fattura!!).addOnSuccessListener {
                    goToFragment(Fatture())
                    if (mode == "NEW") snackbar.setText(R.string.inserimento_testo).show() else if (mode == "EDIT") snackbar.setText(
                        R.string.aggiornamento_testo
                    ).show()
                }.addOnFailureListener {
                    if (mode == "NEW") snackbar.setText(R.string.errore_inserimento).show() else if (mode == "EDIT") snackbar.setText(
                        R.string.errore_modifica
                    ).show()
                }
            } else snackbar.setText(R.string.erroreFornitore).show()
        }
    }

    /**
     * The picker returns the chosen day as UTC midnight in milliseconds. Formatting in UTC keeps
     * that day: in local time at UTC−5 the same instant would print as the previous day.
     */
    private fun showDatePicker() {
        val builder = MaterialDatePicker.Builder.datePicker()
        val picker = builder.build()
        // The picker's own toString serves as its fragment tag.
        picker.show(parentFragmentManager, picker!!.toString());
        picker!!.addOnPositiveButtonClickListener(
            MaterialPickerOnPositiveButtonClickListener { selection ->
                val sdf = SimpleDateFormat("dd/MM/yyyy")
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                val data: String = sdf.format(Date(selection.toLong()))
                binding.valoredata.setText(data)
            }
        )
    }

    private fun setMenu() {
        // Tied to viewLifecycleOwner and RESUMED, so the menu is shown only while this view is
        // resumed and is removed with it.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.main_menu_save_home, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    when (menuItem.itemId) {
                        // R.id.home is the app's own menu item and goes straight to Home.
                        // android.R.id.home is the action-bar up arrow and goes through
                        // controlloAnnulla, with the invoice list as its target.
                        R.id.home -> {
                            goToFragment(Home())
                            return true
                        }

                        android.R.id.home -> {
                            controlloAnnulla(requireContext(), Fatture())
                            return true
                        }

                        R.id.salva -> {
                            controlli()
                            return true
                        }
                    }
                    // Items not matched above are still reported as handled.
                    return true
                }
            }, viewLifecycleOwner, Lifecycle.State.RESUMED
        )
    }
}
