/*
 * Shows and saves the free-text note of the client selected in the shared view model. onCreateView
 * registers the toolbar menu and prepares one Snackbar that every message reuses, then
 * onViewCreated sets up the action bar, checks connectivity and fills the note field from the
 * client. Choosing save runs controlli, which writes the whole client object under the signed-in
 * user's "clienti" collection in Firestore and returns to Persona on success.
 */
package com.fenrito.workmanager.view

import android.annotation.SuppressLint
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
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.NotaOperazioniBinding
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.utils.CommonMethod
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotaOperazioni : BaseFragment() {
    /**
     * Firestore handle used only by controlli to write the client document.
     */
    private var dbFirestore: FirebaseFirestore? = FirebaseFirestore.getInstance()

    private var mAuth: FirebaseAuth? = null
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null

    private lateinit var binding: NotaOperazioniBinding

    /**
     * Taken from viewModel.clienteSelezionato in onViewCreated; when it is null, saving only shows
     * the error message.
     */
    private var cliente: Cliente? = null

    /**
     * Created with empty text; each message sets its text just before show, so this one instance
     * serves every notice on the screen.
     */
    private var snackbar: Snackbar? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?)
    : View {
        // The menu is bound to viewLifecycleOwner at RESUMED, so its items and callbacks exist
        // only while this view is resumed.
        setMenu()
        snackbar = Snackbar
            .make(container!!, "", Snackbar.LENGTH_LONG)
        binding = NotaOperazioniBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cliente = viewModel.clienteSelezionato

        (requireActivity() as AppCompatActivity).supportActionBar?.title = getString(R.string.nota_cliente)
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Constants.TAG is a shared value that each screen overwrites with its own name when its
        // view is created.
        Constants.TAG = "NotaOperazioni"

        CommonMethod.setFirebaseAnalytics("NotaOperazioni", "Fragment", context)

        // When offline, mAuth is not set and a dialog is shown instead; this is why controlli
        // falls back to FirebaseAuth.getInstance() when mAuth is null.
        if (CommonMethod.getInternetConnection(requireContext())) {
            mAuth = FirebaseAuth.getInstance()
            mAuthListener = FirebaseAuth.AuthStateListener {
                Constants.isLOGGED = FirebaseAuth.getInstance().currentUser != null
            }
        } else {
            CommonMethod.showDialogInternetAbsent(activity as AppCompatActivity, requireContext())
        }

        // Without a selected client the field is cleared rather than left with earlier text.
        if (cliente != null) {
            binding.valorenote.setText(cliente?.note)
        } else {
            binding.valorenote.setText("")
        }
    }

    // Copies the edited note into the selected client and saves it to Firestore.
    private fun controlli() {
        val imm =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Closes the soft keyboard before any message or navigation follows.
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)

        if (cliente == null) {
            snackbar!!
                .setText(R.string.errore_inserimento).show()
            return
        }
        cliente!!.id_cliente = cliente!!.id_cliente
        cliente!!.nome = cliente!!.nome
        cliente!!.cognome = cliente!!.cognome
        cliente!!.sesso = cliente!!.sesso
        cliente!!.professione = cliente!!.professione
        cliente!!.data_nasc = cliente!!.data_nasc
        cliente!!.nazione_nasc = cliente!!.nazione_nasc
        cliente!!.luogo_nasc = cliente!!.luogo_nasc
        cliente!!.indirizzo = cliente!!.indirizzo
        cliente!!.numero = cliente!!.numero
        cliente!!.cap = cliente!!.cap
        cliente!!.citta = cliente!!.citta
        cliente!!.provincia = cliente!!.provincia
        cliente!!.telefono = cliente!!.telefono
        cliente!!.cellulare = cliente!!.cellulare
        cliente!!.cellulare2 = cliente!!.cellulare2
        cliente!!.email = cliente!!.email
        // Only the note comes from the screen; every other field keeps the value the client
        // already held.
        cliente!!.note = binding.valorenote.text.toString()

        if (CommonMethod.getInternetConnection(requireContext())) {
            // isLOGGED is a shared flag; when it is false the note is not saved and the user is sent
            // to Welcome.
            if (Constants.isLOGGED) {
                (dbFirestore!!.collection("utenti")
                    .document((mAuth ?: FirebaseAuth.getInstance()).currentUser?.uid!!)
                    .collection("clienti")).document(cliente?.id_cliente!!)
                    .set(cliente!!)
                    .addOnSuccessListener {
                        snackbar!!
                            .setText(R.string.inserimento_testo).show()
                        // Navigation happens only on success; on failure the user stays here with
                        // the edited text still in the field.
                        goToFragment(Persona())
                    }
                    .addOnFailureListener {
                        snackbar!!
                            .setText(R.string.errore_inserimento).show()
                    }
            } else {
                // Nothing is written in this branch.
                goToFragment(Welcome())
            }
        } else {
            // Offline, the save is skipped and the edited note remains only on screen.
            CommonMethod.showDialogInternetAbsent(activity as AppCompatActivity, requireContext())
        }
    }

    private fun setMenu() {
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.main_menu_save_home, menu)
            }

            // Every branch returns true, so any item, including unknown ones, counts as handled
            // here.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    android.R.id.home -> {
                        // The up arrow goes through controlloAnnulla with Persona as its target
                        // instead of saving.
                        controlloAnnulla(requireContext(), Persona())
                        true
                    }

                    // R.id.home is the app's own menu item, distinct from android.R.id.home above;
                    // it jumps to Home without saving.
                    R.id.home -> {
                        goToFragment(Home())
                        true
                    }

                    R.id.salva -> {
                        controlli()
                        true
                    }

                    else -> true
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
