/*
 * Creates or edits a Trattamento record and saves it to Firestore. onViewCreated reads the record
 * and a mode string from the arguments, then fills six text fields: it leaves them empty for "NEW"
 * and copies them from the record otherwise. It does this only when there is a connection and
 * Constants.isLOGGED is true; otherwise it shows the Welcome screen or a no-internet dialog. The
 * save menu item calls controlli, which validates the fields, copies them into the record, writes
 * it under utenti/{uid}/trattamenti/{id} and moves to Trattamenti on success. The mode and
 * trattamento fields, set in onViewCreated, drive both the create-or-update choice and the
 * messages.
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
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuth.AuthStateListener
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.TrattamentoOperazioniBinding
import com.fenrito.workmanager.model.Trattamento
import com.fenrito.workmanager.utils.CommonMethod
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID

@AndroidEntryPoint
class TrattamentoOperazioni : BaseFragment() {
    /**
     * Holds "NEW" or "EDIT" from the arguments. Any other value, including null, leaves the
     * Firestore success and failure callbacks silent.
     */
    private var mode: String? = null
    /**
     * Replaced by a fresh instance in controlli for "NEW". Otherwise it must arrive in the
     * arguments, because the edit paths dereference it with !!.
     */
    private var trattamento: Trattamento? = null
    /**
     * Set only on the connected path of onViewCreated. controlli treats null as no connection and
     * stops early.
     */
    private var mAuth: FirebaseAuth? = null
    private lateinit var dbFirestore: FirebaseFirestore
    private var mAuthListener: AuthStateListener? = null
    private lateinit var binding: TrattamentoOperazioniBinding
    /**
     * One indefinite Snackbar is reused for every message, with its text swapped by setText before
     * each show.
     */
    private var snackbar: Snackbar? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The menu is tied to viewLifecycleOwner at RESUMED, so its items work only while the view
        // is resumed and are removed with the view.
        setMenu()
        // Built on the parent container, so onCreateView needs a non-null container.
        snackbar = Snackbar.make(container!!, "", Snackbar.LENGTH_INDEFINITE)
        binding = TrattamentoOperazioniBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.title =
            getString(R.string.trattamento)
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        //////////// GOOGLE ANALYTICS ///////////
        Constants.TAG = "TrattamentoOperazioni"
        // Constants.TAG is a shared global, overwritten just above and then used as the screen
        // name for analytics.
        CommonMethod.setFirebaseAnalytics(Constants.TAG, "Fragment", context)
        if (CommonMethod.getInternetConnection(requireContext())) {
            mAuth = FirebaseAuth.getInstance()
            // This listener only sets Constants.isLOGGED to whether a current user exists. The
            // check below reads the flag as it stands at that moment.
            mAuthListener =
                AuthStateListener { Constants.isLOGGED = FirebaseAuth.getInstance().currentUser != null }
            if (Constants.isLOGGED) {
                val bundle = arguments
                if (bundle != null) {
                    // A missing key gives null here, as the cast is to a nullable type.
                    trattamento = bundle.getSerializable("trattamento") as Trattamento?
                    mode = bundle.getString("mode")
                }
                // mode.equals is safe on a null mode and returns false. A null mode therefore
                // takes the edit branch, which needs trattamento.
                if (mode.equals("NEW")) {
                    binding.valorenome.setText("")
                    binding.valoreprezzo.setText("")
                    binding.valoredurata.setText("")
                    binding.valorefidelity.setText("")
                    binding.valorecodice.setText("")
                    binding.valorenote.setText("")
                } else {
                    binding.valorenome.setText(trattamento!!.nome_trattamento)
                    binding.valoreprezzo.setText(trattamento!!.prezzo_trattamento)
                    binding.valoredurata.setText(trattamento!!.durata_trattamento)
                    binding.valorefidelity.setText(trattamento!!.fidelity_points_trattamento)
                    binding.valorecodice.setText(trattamento!!.codice_trattamento)
                    binding.valorenote.setText(trattamento!!.note_trattamento)
                }
                // Puts the cursor at the start of the name field.
                binding.valorenome.requestFocus()
                binding.valorenome.setSelection(0)
            } else {
                goToFragment(Welcome())
            }
        } else {
            CommonMethod.showDialogInternetAbsent(requireActivity() as AppCompatActivity, requireContext())
        }
    }

    /**
     * Hides the soft keyboard, then runs the checks and the save. Nothing is written when a
     * required field is empty or mAuth is null.
     */
    fun controlli() {
        //Chiudo la tastiera logica
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
        if (mAuth == null) {
            CommonMethod.showDialogInternetAbsent(requireActivity() as AppCompatActivity, requireContext())
            return
        }
        //Controlli di sicurezza obbligatori
        val nome_trattamento = binding.valorenome.text.toString()
        val prezzo_trattamento = binding.valoreprezzo.text.toString()
        val durata_trattamento = binding.valoredurata.text.toString()
        val fidelity_points_trattamento = binding.valorefidelity.text.toString()
        val codice_trattamento = binding.valorecodice.text.toString()
        val note_trattamento = binding.valorenote.text.toString()

        // Name, price and duration are checked in that order, and only the first empty one is
        // reported. Only "" counts as empty, so a value such as " " passes.
        if ((nome_trattamento == "") || (nome_trattamento.equals(null))) {
            snackbar!!.setText(R.string.erroreNome).show()
        } else if ((prezzo_trattamento == "") || (prezzo_trattamento.equals(null))) {
            snackbar!!.setText(R.string.errorePrezzo).show()
        } else if ((durata_trattamento == "") || (durata_trattamento.equals(null))) {
            snackbar!!.setText(R.string.erroreDurata).show()
        } else {
            // A new random UUID becomes both the id and the document key. Every save in NEW mode
            // therefore writes a separate document, even if the same data is saved twice.
            if (mode.equals("NEW")) {
                trattamento = Trattamento()
                trattamento!!.id_trattamento = UUID.randomUUID().toString()
            }
            if (mode.equals("EDIT")) {
                trattamento!!.id_trattamento = trattamento!!.id_trattamento
            }
            trattamento!!.nome_trattamento = nome_trattamento
            // Price goes through CommonMethod.calcolaDecimali before it is stored, while duration
            // is stored exactly as typed.
            trattamento!!.prezzo_trattamento = CommonMethod.calcolaDecimali(prezzo_trattamento)
            trattamento!!.durata_trattamento = durata_trattamento
            // An empty fidelity field is stored as "0". Code and notes are stored as typed, even
            // when empty.
            if (fidelity_points_trattamento.isNotEmpty()) {
                trattamento!!.fidelity_points_trattamento = fidelity_points_trattamento
            } else {
                trattamento!!.fidelity_points_trattamento = "0"
            }
            trattamento!!.codice_trattamento = codice_trattamento
            trattamento!!.note_trattamento = note_trattamento
            dbFirestore = FirebaseFirestore.getInstance()
            // set replaces the whole document, so EDIT overwrites every field of the document with
            // the same id. The uid!! requires a signed-in user at this point.
            dbFirestore.collection("utenti")
                .document(mAuth?.currentUser?.uid!!)
                .collection("trattamenti")
                .document(trattamento!!.id_trattamento!!).set(
                    trattamento!!
                )
                .addOnSuccessListener {
                    // Navigation runs before the confirmation shows. The snackbar still belongs to
                    // this fragment's container.
                    goToFragment(Trattamenti())
                    if (mode.equals("NEW")) {
                        snackbar!!.setText(R.string.inserimento_testo)
                            .show()
                    } else if (mode.equals("EDIT")) {
                        snackbar!!.setText(R.string.aggiornamento_testo)
                            .show()
                    }
                }.addOnFailureListener {
                    // On failure the screen stays as it is, so the user can save again.
                    if (mode.equals("NEW")) {
                        snackbar!!.setText(R.string.errore_inserimento)
                            .show()
                    } else if (mode.equals("EDIT")) {
                        snackbar!!.setText(R.string.errore_modifica)
                            .show()
                    }
                }
        }
    }

    private fun setMenu() {
        requireActivity().addMenuProvider(object : MenuProvider {

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.main_menu_save_home, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    // The toolbar up arrow goes through controlloAnnulla with Trattamenti as its
                    // target instead of navigating straight away.
                    android.R.id.home -> {
                        controlloAnnulla(requireContext(), Trattamenti())
                        return true
                    }
                    // R.id.home is the app's own menu item, distinct from android.R.id.home above.
                    R.id.home -> {
                        goToFragment(Home())
                        return true
                    }
                    R.id.salva -> {
                        controlli()
                        return true
                    }
                }
                // Returns true for unlisted items too, so every selection reaching this provider
                // is reported as handled.
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
