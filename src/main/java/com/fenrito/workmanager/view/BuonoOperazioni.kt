/*
 * A fragment form for creating or editing a Buono. onViewCreated reads the Buono and a mode string
 * from the arguments, then fills four text fields, or clears them for "NEW". The toolbar's save
 * item calls controlli. That method validates the name and price, copies the fields into the Buono
 * and writes it to the signed-in user's "buoni" subcollection in Firestore, keyed by its id. The
 * buono, mode and snackbar fields are shared between these steps, so onCreateView and
 * onViewCreated must run before controlli can work.
 */
package com.fenrito.workmanager.view

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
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
import com.fenrito.workmanager.model.Buono
import com.fenrito.workmanager.utils.CommonMethod
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID

@AndroidEntryPoint
class BuonoOperazioni : BaseFragment() {
    /**
     * The item being edited, taken from the arguments. In "NEW" mode controlli replaces it with a
     * fresh Buono before filling it.
     */
    private var buono: Buono? = null
    /**
     * Expected to be "NEW" or "EDIT". Any other value, including null, makes onViewCreated fill
     * the form from buono, and controlli then neither creates a Buono nor picks a result message.
     */
    private var mode: String? = null
    // Entry point nel firebase
    private var dbFirestore: FirebaseFirestore? = null
    /**
     * Built once in onCreateView with empty text and a long duration. Every later message reuses
     * it through setText followed by show.
     */
    private var snackbar: Snackbar? =null
    private lateinit var mAuth: FirebaseAuth
    private lateinit var mAuthListener: FirebaseAuth.AuthStateListener
    // view binding
    private var _binding: com.fenrito.workmanager.databinding.BuonoOperazioniBinding? = null
    /**
     * Asserts that onCreateView has already inflated the layout, so it must not be read before
     * that.
     */
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //se si annulla c'è il controllo e torna direttamente alla fragment buoni
        setMenu()
        //pronto per Snackbar
        snackbar = Snackbar.make(container!!, "", Snackbar.LENGTH_LONG)
        _binding = com.fenrito.workmanager.databinding.BuonoOperazioniBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * The form is shown only when there is a connection and the shared Constants.isLOGGED flag is
     * true. Otherwise the app goes to Welcome or shows the no-connection dialog.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.title = getString(R.string.buoni)
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        Constants.TAG = "BuonoOperazioni"
        CommonMethod.setFirebaseAnalytics("BuonoOperazioni", "Fragment", context)
        if (CommonMethod.getInternetConnection(requireContext())) {
            mAuth = FirebaseAuth.getInstance()
            // The listener only writes Constants.isLOGGED when it is invoked. The check below
            // reads the flag as it already stands.
            mAuthListener = FirebaseAuth.AuthStateListener { //controll utente
                Constants.isLOGGED = FirebaseAuth.getInstance().currentUser != null
            }
            //se è loggato si vede il fragment
            if (Constants.isLOGGED) {
                //recupero buono
                val bundle = arguments
                if (bundle != null) {
                    // In any mode other than "NEW", the bundle must carry a Buono under "buono",
                    // because the edit branch dereferences it with !!.
                    buono = bundle.getSerializable("buono") as Buono?
                    mode = bundle.getString("mode")
                }
                //elaboro buono
                if (mode == "NEW") {
                    binding.valorenome.setText("")
                    binding.valoreprezzo.setText("")
                    binding.valorenote.setText("")
                    binding.valorecodice.setText("")
                } else {
                    // The price is put back into the field exactly as stored, which is the text
                    // returned by calcolaDecimali at save time.
                    binding.valorenome.setText(buono!!.nome_buono)
                    binding.valoreprezzo.setText(buono!!.prezzo_buono)
                    binding.valorenote.setText(buono!!.note_buono)
                    binding.valorecodice.setText(buono!!.codice_buono)
                }
                // parte subito da 0
                binding.valorenome.requestFocus()
                // Puts the cursor at the start of the name field.
                binding.valorenome.setSelection(0)
            } else goToFragment(Welcome()) //fragment di default
        } else CommonMethod.showDialogInternetAbsent(activity as AppCompatActivity, requireContext())
    }
    //controllo l'inserimento dati o la modifica
    fun controlli() {
        // Hides the keyboard first so it does not cover the snackbar that follows.
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().windowToken,0)
        val nome_buono = binding.valorenome.text.toString()
        val prezzo_buono = binding.valoreprezzo.text.toString()
        val note_buono = binding.valorenote.text.toString()
        val codice_buono = binding.valorecodice.text.toString()
        // Name is checked before price, and only the first failing check is reported. Note and
        // code may be left empty.
        if (TextUtils.isEmpty(nome_buono) || nome_buono.equals(null)) {
            snackbar!!.setText(R.string.erroreNome).show()
        } else if (TextUtils.isEmpty(prezzo_buono) || prezzo_buono.equals(null)) {
            snackbar!!.setText(R.string.errorePrezzo).show()
        } else {
            // insert
            if (mode == "NEW") {
                // A random UUID becomes the Firestore document id, so each insert creates a new
                // document.
                buono = Buono()
                //UUID
                buono!!.id_buono = UUID.randomUUID().toString()
            }
            // edit
            if (mode == "EDIT") {
                buono!!.id_buono = buono!!.id_buono
            }
            buono!!.nome_buono = nome_buono
            // The stored price is the result of calcolaDecimali on the raw text, not the typed
            // string itself.
            val prezzo_oggetto_arr = CommonMethod.calcolaDecimali(prezzo_buono)
            buono!!.prezzo_buono = prezzo_oggetto_arr
            buono!!.note_buono = note_buono
            buono!!.codice_buono = codice_buono
            // check internet
            if (CommonMethod.getInternetConnection(requireContext())) {
                if (Constants.isLOGGED) {
                    // Ottengo l'istanza di firebase con auth e firestore
                    mAuth = FirebaseAuth.getInstance()
                    // Path: utenti/{uid}/buoni/{id_buono}. Calling set without merge writes the
                    // whole object, so an edit replaces every field of the existing document.
                    dbFirestore = FirebaseFirestore.getInstance()
                    // Riferimento al documento
                    val documentRefb = dbFirestore!!.collection("utenti").document(
                        mAuth!!.currentUser!!.uid).collection(
                            "buoni").document(buono!!.id_buono!!)
                    // Inserisco o aggiorno le info nel database
                    documentRefb.set(buono!!)
                        .addOnSuccessListener {
                            // Navigates back to the list first, then shows the message on the
                            // snackbar built for this fragment.
                            goToFragment(Buoni())
                            if (mode == "NEW") {
                                snackbar!!.setText(R.string.inserimento_testo).show()
                            } else if (mode == "EDIT") {
                                snackbar!!.setText(R.string.aggiornamento_testo).show()
                            }
                        }
                        .addOnFailureListener {
                            // On failure no navigation happens, so the user stays on the form with
                            // their input and can save again.
                            if (mode == "NEW") {
                                snackbar!!.setText(R.string.errore_inserimento).show()
                            } else if (mode == "EDIT") {
                                snackbar!!.setText(R.string.errore_modifica).show()
                            }
                        }
                } else goToFragment(Welcome()) //fragment di Default
            } else CommonMethod.showDialogInternetAbsent(activity as AppCompatActivity, requireContext()) //no connessione
        }
    }
    //-------------------------------------------MENU---------------------------------
    private fun setMenu() {
        // Bound to viewLifecycleOwner at RESUMED, so the items respond only while this view is
        // resumed and are removed when the view is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.main_menu_save_home, menu)
            }
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    // android.R.id.home is the toolbar up arrow and goes through controlloAnnulla
                    // with Buoni as the target. R.id.home is the app's own menu item and goes
                    // straight to Home.
                    R.id.salva -> controlli()
                    android.R.id.home -> controlloAnnulla(requireContext(), Buoni())
                    R.id.home -> goToFragment(Home())
                }
                // Returns true for every item, including ones not matched above, so this provider
                // consumes them all.
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
