/*
 * Shows a form for creating or editing a Premio and saves it in Firestore under the signed-in
 * user's "premi" subcollection. The "mode" and "premio" arguments, read in onViewCreated, decide
 * whether the fields start empty ("NEW") or are filled from the passed object. The save item of
 * the menu registered by setMenu calls controlli. controlli checks the name, copies the fields
 * into premio and writes the document, then opens Premi on success. The fields premio, mode,
 * binding and snackbar are shared across these steps.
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
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuth.AuthStateListener
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.PremioOperazioniBinding
import com.fenrito.workmanager.model.Premio
import com.fenrito.workmanager.utils.CommonMethod.Companion.calcolaDecimali
import com.fenrito.workmanager.utils.CommonMethod.Companion.getInternetConnection
import com.fenrito.workmanager.utils.CommonMethod.Companion.setFirebaseAnalytics
import com.fenrito.workmanager.utils.CommonMethod.Companion.showDialogInternetAbsent
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.UUID

/**
 * Permette di effettuare le operazioni di aggiunta e modifica dei premi
 */
@AndroidEntryPoint
class PremioOperazioni : BaseFragment() {

    /**
     * The object being edited. In "NEW" mode controlli replaces it with a fresh Premio on every
     * save.
     */
    private var premio: Premio? = null
    private lateinit var binding: PremioOperazioniBinding
    /**
     * Holds "NEW" or "EDIT" from the arguments. Any other value, including null, takes the
     * fill-from-object branch, so a premio argument is then required.
     */
    private var mode: String? = null
    private lateinit var dbFirestore: FirebaseFirestore
    /**
     * Created once against the container and reused for every message on this screen.
     */
    private lateinit var snackbar: Snackbar
    private var mAuth: FirebaseAuth? = null
    private var mAuthListener: AuthStateListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setMenu()
        snackbar = Snackbar.make(container!!, "", Snackbar.LENGTH_LONG)
        binding = PremioOperazioniBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.title = getString(R.string.premi)
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        Constants.TAG = "PremioOperazioni"
        Constants.TAG = "PremioOperazioni"
        setFirebaseAnalytics("PremioOperazioni", "Fragment", context)
        // Auth is only set up when a connection exists. When mAuth stays null, controlli falls
        // back to FirebaseAuth.getInstance().
        if (getInternetConnection(requireContext())) {
            mAuth = FirebaseAuth.getInstance()
            mAuthListener = AuthStateListener {
                val utente: FirebaseUser? = FirebaseAuth.getInstance().currentUser
                Constants.isLOGGED = utente != null
            }
        } else {
            showDialogInternetAbsent(requireActivity() as AppCompatActivity, requireContext())
        }
        if (arguments != null) {
            // The premio argument is read as Serializable and cast, so callers must pass a Premio
            // under the key "premio".
            premio = requireArguments().getSerializable("premio") as Premio?
            mode = requireArguments().getString("mode")
        }

        // The new-item branch clears the other fields but leaves the note field as the layout
        // created it.
        if (mode == "NEW") {
            binding.valorenome.setText("")
            binding.valorevalore.setText("")
            binding.valorescadenza.setText("")
            binding.valorefidelitynecessari.setText("")
            binding.valorefidelitysottrarre.setText("")
            binding.valorecodice.setText("")
            binding.valorenome.setText("") //nome causa tastiera
        } else {
            // The edit branch copies every stored field into the form, including the note.
            binding.valorenome.setText(premio!!.nome_premio)
            binding.valorevalore.setText(premio!!.valore_premio)
            binding.valorescadenza.setText(premio!!.scadenza_premio)
            binding.valorefidelitynecessari.setText(premio!!.punti_fidelity_da_raggiungere)
            binding.valorefidelitysottrarre.setText(premio!!.punti_fidelity_da_sottrarre)
            binding.valorecodice.setText(premio!!.codice_premio)
            binding.valorenote.setText(premio!!.note_premio)
        }
        // The expiry field gets its text from the date picker rather than from typing.
        binding.valorescadenza.setOnClickListener { v -> showDatePicker() }
        binding.valorenome.requestFocus()
        binding.valorenome.setSelection(0)
    }

    /**
     * Controlla che il nome non sia vuoto e salva il premio su Firestore
     */
    fun controlli() {
        // The keyboard is hidden first so it does not cover the snackbar messages that follow.
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
        //step 1. nome non vuoto
        if (binding.valorenome.text.toString().isEmpty()) {
            snackbar.setText(R.string.erroreNome).show()
            return
        }

        // Each save in "NEW" mode creates a new random id. The Firestore document is keyed by this
        // id, so each save writes a separate document.
        if (mode == "NEW") {
            premio = Premio()
            premio!!.id_premio = UUID.randomUUID().toString()
        }
        if (mode == "EDIT") {
            premio!!.id_premio = premio!!.id_premio
        }
        premio!!.nome_premio = binding.valorenome.text.toString()
        // The value text is passed through calcolaDecimali before storing, rather than kept as
        // typed.
        premio!!.valore_premio = calcolaDecimali(binding.valorevalore.text.toString())
        premio!!.scadenza_premio = binding.valorescadenza.text.toString()
        // Empty fidelity fields are stored as the string "0". For example, a blank "necessari"
        // field saves "0", while "150" is saved unchanged.
        if (binding.valorefidelitynecessari.text.toString().length > 0) {
            premio!!.punti_fidelity_da_raggiungere = binding.valorefidelitynecessari.text.toString()
        } else {
            premio!!.punti_fidelity_da_raggiungere = "0"
        }
        if (binding.valorefidelitysottrarre.text.toString().length > 0) {
            premio!!.punti_fidelity_da_sottrarre = binding.valorefidelitysottrarre.text.toString()
        } else {
            premio!!.punti_fidelity_da_sottrarre = "0"
        }
        premio!!.codice_premio = binding.valorecodice.text.toString()
        premio!!.note_premio = binding.valorenote.text.toString()
        dbFirestore = FirebaseFirestore.getInstance()
        // userId is null when no user is signed in.
        val userId = (mAuth ?: FirebaseAuth.getInstance()).currentUser?.uid
        // With no signed-in user, the write is skipped and the mode-specific error message is
        // shown instead.
        if (userId == null) {
            snackbar.setText(if (mode == "EDIT") R.string.errore_modifica else R.string.errore_inserimento).show()
            return
        }
        // The document path is utenti/{uid}/premi/{id_premio}. set replaces the whole document, so
        // an edit overwrites every field with the form contents.
        dbFirestore.collection("utenti")
                .document(userId!!)
                .collection("premi")
                .document(premio!!.id_premio!!)
                .set(premio!!)
                .addOnSuccessListener {
                    // On success the screen navigates to the list first, then shows a message
                    // chosen by mode.
                    goToFragment(Premi())
                    if (mode == "NEW") {
                        snackbar.setText(R.string.inserimento_testo).show()
                    } else if (mode == "EDIT") {
                        snackbar.setText(R.string.aggiornamento_testo).show()
                    }
                }.addOnFailureListener {
                    if (mode == "NEW") {
                        snackbar.setText(R.string.errore_inserimento).show()
                    } else if (mode == "EDIT") {
                        snackbar.setText(R.string.errore_modifica).show()
                    }
                }
    }

    /**
     * Mostra il DatePicker per la data di scadenza
     */
    private fun showDatePicker() {
        val builder = MaterialDatePicker.Builder.datePicker()
        val picker: MaterialDatePicker<Long> = builder.build()
        picker.show(parentFragmentManager, picker.toString())
        picker.addOnPositiveButtonClickListener(MaterialPickerOnPositiveButtonClickListener<Long> {
            // The picker reports the chosen day as milliseconds at UTC midnight. Formatting in UTC
            // keeps that same calendar day, written day first as dd/MM/yyyy. A local time zone
            // west of UTC would show the previous day.
            val dateFormat = SimpleDateFormat("dd/MM/yyyy")
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val data = dateFormat.format(Date(it))
            binding.valorescadenza.setText(data)
        })
    }

    /**
     * Inflate menu salva/home
     */
    private fun setMenu() {
        // The provider is bound to viewLifecycleOwner at RESUMED. The menu therefore appears only
        // while this view is resumed and is removed when the view is destroyed.
        requireActivity().addMenuProvider(object: MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.main_menu_save_home, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    // android.R.id.home is the action bar's up arrow and goes through
                    // controlloAnnulla with Premi as the destination. R.id.home is a separate menu
                    // item that opens Home.
                    android.R.id.home -> controlloAnnulla(requireContext(), Premi())
                    R.id.salva -> controlli()
                    R.id.home -> goToFragment(Home())
                }
                // true is returned for every item, including ones not matched above, so the
                // selection is always reported as handled.
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

}
