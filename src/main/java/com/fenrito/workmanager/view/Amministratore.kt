/*
 * Runs an admin screen that guards app sections behind a PIN stored in Firestore at
 * utenti/{uid}/amministratore. Three containers, step1, step2 and step3, are shown one at a time:
 * step1 creates a PIN when no admin document exists, step2 offers section editing, PIN change and
 * PIN deletion once one exists, and step3 holds two lists for moving section names between enabled
 * and disabled. Every gated action first asks for the fingerprint when both the shared
 * biometricSuccess flag and the "check_impronta" preference are true, and otherwise, or after a
 * biometric error, falls back to a PIN dialog. The action field carries which flow is waiting
 * across the asynchronous biometric callback. Each write replaces the whole admin document, so the
 * admin field is the in-memory copy that later writes build on.
 */
package com.fenrito.workmanager.view

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.chaos.view.PinView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.constants.Constants.TAG
import com.fenrito.workmanager.constants.Constants.biometricSuccess
import com.fenrito.workmanager.constants.Constants.isLOGGED
import com.fenrito.workmanager.databinding.AmministratoreBinding
import com.fenrito.workmanager.model.Admin
import com.fenrito.workmanager.utils.CommonMethod.Companion.getInternetConnection
import com.fenrito.workmanager.utils.CommonMethod.Companion.setFirebaseAnalytics
import com.fenrito.workmanager.utils.CommonMethod.Companion.showDialogInternetAbsent
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.Executor

/**
 * Hilt entry point; the fragment keeps its Firestore document in admin and switches between the
 * three step containers according to what that document holds.
 */
@AndroidEntryPoint
class Amministratore: BaseFragment() {

    /**
     * Set only when a connection is present, so the many mAuth!! calls in click handlers rely on
     * those handlers having been attached in the same connected branch.
     */
    private var mAuth: FirebaseAuth? = null
    /**
     * Reassigned with FirebaseFirestore.getInstance() before each read or write, so every call
     * works on the current instance.
     */
    private var dbFirestore: FirebaseFirestore? = null
    /**
     * Built in onViewCreated to set isLOGGED from the current user on auth changes; nothing shown
     * here passes it to mAuth.
     */
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null
    /**
     * lateinit and created in onCreateView, so every setText(...).show() below reuses one Snackbar
     * and a newer message replaces the text of an older one.
     */
    private lateinit var snackbar: Snackbar

    /**
     * Starts empty and is replaced by the first fetched document or a freshly built one; pin,
     * listaAbilitati and listaDisabilitati are read from it by the dialogs and by preparoStep3.
     */
    private var admin: Admin = Admin()
    private lateinit var binding: AmministratoreBinding

    /**
     * Working copies of the enabled and disabled section names; preparoStep3 fills them by
     * splitting the stored strings, item clicks move names between them, and the save button joins
     * them back into comma-separated strings.
     */
    private val nomiAbilitati = ArrayList<String>()
    private val nomiDisabilitati = ArrayList<String>()

    /**
     * lateinit trio set by authenticationCallbak, which runs before any click listener is
     * attached, so the biometric calls in those listeners always find them initialised.
     */
    lateinit var executor: Executor
    lateinit var biometricPrompt: BiometricPrompt
    lateinit var promptInfo: BiometricPrompt.PromptInfo
    /**
     * Holds EDIT_SECTION or DELETE_PIN while the fingerprint prompt is open; the callbacks read it
     * to decide whether to open section editing or delete the PIN, and a null value makes them do
     * nothing.
     */
    private var action: String? = null
    companion object {
        private const val EDIT_SECTION = "EDIT_SECTION"
        private const val DELETE_PIN = "DELETE_PIN"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setMenu()
        // container!! means this fragment must be attached to a parent ViewGroup; the Snackbar is
        // anchored to that container, not to the inflated root.
        snackbar = Snackbar.make(container!!,"", Snackbar.LENGTH_LONG)
        binding = AmministratoreBinding.inflate(layoutInflater,container,false)
        return binding.root
    }

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        //GESTIONE BARRA DEL TITOLO IN ALTO
        (requireActivity() as AppCompatActivity).supportActionBar?.title = getString(R.string.amministratore)
        //GESTIONE BARRA DEL TITOLO IN ALTO
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        //GESTIONE BARRA DEL TITOLO IN ALTO
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Overwrites the shared TAG constant, so anything reading TAG afterwards sees this
        // screen's name.
        TAG = "Amministratore"
        setFirebaseAnalytics("Amministratore", "Fragment", context)

        // Must run before the listeners below because they call
        // biometricPrompt.authenticate(promptInfo) on lateinit fields this sets up.
        authenticationCallbak()

        // Without a connection no listener is attached and only the offline dialog is shown, so
        // every button on the layout stays inert.
        if(getInternetConnection(requireContext()))
        {

            //FIREBASE AUTENTICAZIONE-
            mAuth = FirebaseAuth.getInstance()

            // Sets isLOGGED to true only when FirebaseAuth reports a current user, false
            // otherwise.
            mAuthListener = FirebaseAuth.AuthStateListener {
                if(FirebaseAuth.getInstance().currentUser!=null)
                {
                    isLOGGED = true
                }else{
                    isLOGGED = false
                }
            }
            //VERIFICA CHE L'UTENTE SIA LOGGATo
            if(isLOGGED)
            {
                //FIRESTORE
                dbFirestore = FirebaseFirestore.getInstance()
                // Reads the whole amministratore subcollection under the user's document; an empty
                // result means no PIN yet, and otherwise only the first document is used.
                dbFirestore!!.collection("utenti")
                    .document(mAuth!!.currentUser!!.uid) //VERIFICA L'UTENTE CORRENTE!!!
                    .collection("amministratore").get().addOnSuccessListener { list ->
                        val listaAdmin = ArrayList<Admin>()
                        // Converts each snapshot to an Admin with Firestore's object mapping.
                        for(snapshot in list)
                        {
                            listaAdmin.add(snapshot.toObject(Admin::class.java))
                        }
                        // Empty subcollection: show step1 so the user can create a PIN.
                        if(listaAdmin.size == 0) //NON ESISTE
                        {
                            binding.step1.visibility = VISIBLE
                            binding.step2.visibility = GONE
                            binding.step3.visibility = GONE
                        }else
                        {
                            // A document exists, so keep it as the working copy and show step2
                            // (edit sections, change PIN, delete PIN).
                            admin = listaAdmin[0] //IL PIN è GIA STATO INSERITO
                            binding.step1.visibility = GONE
                            binding.step2.visibility = VISIBLE
                            binding.step3.visibility = GONE
                        }
                }
                //FIRESTORE

                //STEP1 => INSERISCI PIN
                binding.btnprocedi.setOnClickListener {
                    // Both fields are read as plain strings; the PIN is stored as that text, not
                    // as a number.
                    val pin1 = binding.valorepin.text.toString()
                    val pin2 = binding.valorereinseriscipin.text.toString()
                    // Empty is checked first: with both empty the user sees errpinvuoto, not a
                    // mismatch message.
                    if(pin1!="" && pin2!="")
                    {
                    // Only identical entries pass; for example "1234" and "1243" show errmatchpin
                    // and nothing is written.
                    if(pin1 == pin2)
                        {
                            //CODICE PER NUOVO PIN
                            admin = Admin()
                            // A new Admin is built rather than reusing the fetched one, so a PIN
                            // created here always starts from the defaults set below.
                            admin.id_amministratore = mAuth!!.currentUser!!.uid
                            admin.pin = pin1
                            admin.pinPresente = "1"
                            // New PINs start with every section in this comma-separated list
                            // enabled and none disabled; preparoStep3 later splits this string on
                            // commas.
                            admin.listaAbilitati = "Clienti,Calendario,Promemorie,Documenti,Fidelity,Trattamenti,Promozioni,Prodotti,Buoni,Premi,Fornitori,Fatture,Spese,Incassi,Dipendenti,Turni,Notifiche,Liste,Statistiche,Report,Calcolatrice,Negozi,Account,Impostazioni,Guida,Informazioni,Rubrica"
                            // Left empty so preparoStep3's isNotEmpty check skips splitting it,
                            // which would otherwise yield a single blank name.
                            admin.listaDisabilitati = ""
                            dbFirestore = FirebaseFirestore.getInstance()
                            // The document id is the user's uid, so set() creates or fully
                            // replaces that user's single admin document.
                            dbFirestore!!.collection("utenti").document(mAuth!!.currentUser!!.uid)
                                .collection("amministratore").document(mAuth!!.currentUser!!.uid).set(admin)
                                .addOnSuccessListener {
                                    //REFRESH
                                    preparoStep3()

                                    // Only after a successful write are the lists filled by
                                    // preparoStep3 and step3 shown, so the user can adjust
                                    // sections straight away.
                                    binding.step1.visibility = GONE
                                    binding.step2.visibility = GONE
                                    binding.step3.visibility = VISIBLE
                                    // Shown once the write has succeeded; a failure shows
                                    // errore_inserimento instead.
                                    snackbar.setText(R.string.inserimento_testo).show()
                                }.addOnFailureListener {
                                    snackbar.setText(R.string.errore_inserimento).show()
                                }
                        }else{
                            snackbar.setText(R.string.errmatchpin).show()
                        }
                    }else{
                        snackbar.setText(R.string.errpinvuoto).show()
                    }
                }
                //STEP1 => INSERISCI PIN

                //STEP2 => MODIFICA SEZIONI ABILITATE
                binding.btnsezioni.setOnClickListener {
                    // Activity-scoped preferences from getPreferences, so "check_impronta" is read
                    // from this activity's own preference file.
                    val prefs: SharedPreferences = requireActivity().getPreferences(Context.MODE_PRIVATE)
                    val authImpronta = prefs.getBoolean("check_impronta",false)
                    // Fingerprint is offered only when both the shared biometricSuccess flag and
                    // the saved preference are true; otherwise the PIN dialog opens directly.
                    if(biometricSuccess && authImpronta) {
                        // Stored before authenticate so the asynchronous callback knows to
                        // continue with section editing.
                        action = EDIT_SECTION
                        biometricPrompt.authenticate(promptInfo)
                    } else {
                        editSection()
                    }
                }
                //STEP2 => MODIFICA SEZIONI ABILITATE

                //STEP1-2-3 => MODIFICA PIN
                binding.btnmodifica.setOnClickListener {

                    // Custom dialog asking for the current PIN and a new one; the typed old PIN
                    // must equal admin.pin before anything is written.
                    val alertBuilder = AlertDialog.Builder(requireContext())
                    val view: View = layoutInflater.inflate(R.layout.admin_edit_pin_dialog,null,false)
                    val titolo: TextView = view.findViewById(R.id.title)
                    val pinvecchio: PinView = view.findViewById(R.id.oldPinValue)
                    val pinnuovo: PinView = view.findViewById(R.id.newPinValue)
                    val buttonAnnulla: Button = view.findViewById(R.id.annulla_btn)
                    val buttonInvia: Button = view.findViewById(R.id.conferma_btn)
                    val vecchioVisibility: ImageView = view.findViewById(R.id.pin_old_visibility)
                    val nuovoVisibility: ImageView = view.findViewById(R.id.pin_new_visibility)

                    // Focus goes to the old-PIN box, and both boxes start masked.
                    pinvecchio.requestFocus()
                    pinvecchio.setPasswordHidden(true)
                    pinnuovo.setPasswordHidden(true)

                    titolo.text = requireContext().getString(R.string.admin_titolo_popup_modifica)

                    // Not cancelable, so back or outside taps never close it; only the two buttons
                    // do.
                    alertBuilder.setCancelable(false)
                    alertBuilder.setOnCancelListener { }
                    alertBuilder.setView(view)
                    // show() returns the dialog, which the button listeners use to dismiss it.
                    val alertDialog: AlertDialog = alertBuilder.show()

                    // Each eye icon toggles masking only for its own box.
                    vecchioVisibility.setOnClickListener {
                        pinvecchio.setPasswordHidden(!pinvecchio.isPasswordHidden)
                    }

                    nuovoVisibility.setOnClickListener {
                        pinnuovo.setPasswordHidden(!pinnuovo.isPasswordHidden)
                    }

                    buttonInvia.setOnClickListener {
                        // Compared as text against the stored PIN; "1234" typed against a stored
                        // "1234" passes, while "01234" does not.
                        if(pinvecchio.text.toString() == admin.pin.toString())
                        {
                            // isBlank also rejects spaces only; the dialog stays open in this case
                            // so the user can retype.
                            if(pinnuovo.text.toString().isBlank())
                            {
                                snackbar.setText(R.string.errnewpin).show()
                                val inputMethodManager: InputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                inputMethodManager.hideSoftInputFromWindow(requireView().windowToken,0)
                            }else{
                                //CODICE PER NUOVO PIN
                                admin.id_amministratore = mAuth!!.currentUser!!.uid
                                // Only the PIN changes; the section lists from the loaded document
                                // are written back as they were, since set() replaces the whole
                                // document.
                                admin.pin = pinnuovo.text.toString()
                                admin.pinPresente = "1"
                                admin.listaAbilitati = admin.listaAbilitati
                                admin.listaDisabilitati = admin.listaDisabilitati
                                dbFirestore = FirebaseFirestore.getInstance()
                                dbFirestore!!.collection("utenti").document(mAuth!!.currentUser!!.uid)
                                    .collection("amministratore").document(mAuth!!.currentUser!!.uid).set(admin)
                                    .addOnSuccessListener {
                                        // The write completes asynchronously; if the fragment has
                                        // been detached in the meantime, touching binding or the
                                        // Snackbar is skipped.
                                        if (!isAdded) return@addOnSuccessListener
                                        binding.step1.visibility = GONE
                                        binding.step2.visibility = VISIBLE
                                        binding.step3.visibility = GONE
                                        snackbar.setText(R.string.pinmodificato).show()
                                        //REFRESH
                                        goToFragment(Amministratore())
                                        snackbar.setText(R.string.aggiornamento_testo).show()
                                    }.addOnFailureListener {
                                        if (!isAdded) return@addOnFailureListener
                                        snackbar.setText(R.string.errore_modifica).show()
                                    }

                                // Dismissed right after the write is started, without waiting for
                                // its result.
                                alertDialog.dismiss()
                                //CHIUDO LA TASTIERA
                                val inputMethodManager: InputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                inputMethodManager.hideSoftInputFromWindow(requireView().windowToken,0)
                            }
                        }else{
                            snackbar.setText(R.string.errpin).show()
                            //CHIUDO LA TASTIERA
                            val inputMethodManager: InputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            inputMethodManager.hideSoftInputFromWindow(requireView().windowToken,0)
                        }
                    }

                    // Cancel closes the dialog and passes a new Amministratore to goToFragment,
                    // then hides the keyboard.
                    buttonAnnulla.setOnClickListener {
                        alertDialog.dismiss()
                        goToFragment(Amministratore())
                        //CHIUDO LA TASTIERA
                        val inputMethodManager: InputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(requireView().windowToken,0)
                    }
                }
                //STEP1-2-3 => MODIFICA PIN

                //STEP3 => ELIMINA PIN
                binding.btnelimina.setOnClickListener {
                    //RICHIEDO SE VOGLIO CONFERMARE O ANNULLARE
                    AlertDialog.Builder(requireContext()).setCancelable(false)
                            .setTitle(R.string.admin_titolo_popup_elimina)
                            .setMessage(R.string.admin_testo_popup_elimina)
                            .setPositiveButton(getText(R.string.admin_ok_popup_elimina)) { _: DialogInterface, _: Int ->
                                //AVVIO IL DIALOG PER L'INSERIMENTO DEL PIN
                                val prefs: SharedPreferences = requireActivity().getPreferences(Context.MODE_PRIVATE)
                                // Same gate as section editing: fingerprint only when both the
                                // flag and the preference are set.
                                val authImpronta = prefs.getBoolean("check_impronta",false)
                                if(biometricSuccess && authImpronta) {
                                    // Marks the pending flow so onAuthenticationSucceeded deletes
                                    // the document without asking for the PIN.
                                    action = DELETE_PIN
                                    biometricPrompt.authenticate(promptInfo)
                                } else{
                                    // Without biometrics the PIN must be typed before deletion.
                                    deletePIN()
                                }
                            }.setNegativeButton(getText(R.string.admin_ok_popup_annulla_modifica)) { dialogInterface, _ ->
                                dialogInterface.dismiss()
                                // Declining the confirmation passes a new Amministratore to
                                // goToFragment and hides the keyboard.
                                goToFragment(Amministratore())
                                //CHIUDO LA TASTIERA
                                val inputMethodManager: InputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                inputMethodManager.hideSoftInputFromWindow(requireView().windowToken,0)
                            }.show()
                }
                //STEP3 => ELIMINA PIN

                //STEP3 => SALVA
                binding.btnsalva.setOnClickListener {
                    // Joins the enabled names with commas between them and none at the ends; for
                    // example ["Clienti","Turni"] gives "Clienti,Turni" and an empty list gives
                    // "".
                    var sAbilitati=""
                    val nAbilitati = nomiAbilitati.size
                    for (i in 0 until nAbilitati) {
                        sAbilitati += nomiAbilitati[i]
                        if(i<nomiAbilitati.size-1){
                            sAbilitati += ","
                        }
                    }
                    // Same join for the disabled names, so preparoStep3 can split both strings
                    // back the same way.
                    var sDisabilitati=""
                    val nDisabilitati = nomiDisabilitati.size
                    for (i in 0 until nDisabilitati) {
                        sDisabilitati += nomiDisabilitati[i]
                        if(i<nomiDisabilitati.size-1){
                            sDisabilitati += ","
                        }
                    }

                    //SALVO LE SEZIONI
                    admin.id_amministratore = mAuth!!.currentUser!!.uid
                    // The existing PIN is kept while both section strings are replaced with what
                    // the user arranged in step3.
                    admin.pin = admin.pin
                    admin.pinPresente = "1"
                    admin.listaAbilitati = sAbilitati
                    admin.listaDisabilitati = sDisabilitati
                    dbFirestore = FirebaseFirestore.getInstance()
                    // set() replaces the whole document under the uid, so the saved record holds
                    // exactly these fields.
                    dbFirestore!!.collection("utenti").document(mAuth!!.currentUser!!.uid)
                            .collection("amministratore").document(mAuth!!.currentUser!!.uid).set(admin)
                            .addOnSuccessListener {
                                // Skips UI updates if the fragment is no longer attached when
                                // Firestore answers.
                                if (!isAdded) return@addOnSuccessListener
                                binding.step1.visibility = GONE
                                binding.step2.visibility = VISIBLE
                                binding.step3.visibility = GONE
                                snackbar.setText(R.string.sezioni_modificate).show()
                                //REFRESH
                                goToFragment(Amministratore())
                                snackbar.setText(R.string.aggiornamento_testo).show()
                            }.addOnFailureListener {
                                if (!isAdded) return@addOnFailureListener
                                snackbar.setText(R.string.errore_modifica).show()
                            }
                }
                //STEP3 => SALVA
            }else{
                // Not logged in: passes a new Welcome to goToFragment instead of showing any step.
                goToFragment(Welcome())
            }
        }else
        {
            // Offline: only the shared no-internet dialog is shown.
            showDialogInternetAbsent(activity as AppCompatActivity, requireContext()) }
    }

    /**
     * Fills the two name lists from the stored strings, binds them to the two ListViews, and wires
     * taps so a tapped name moves to the other list.
     */
    private fun preparoStep3(){
        val pattern = ","
        val regex = pattern.toRegex()
        // Splitting "" on a comma yields one empty string, so empty lists are skipped to avoid
        // adding a blank entry.
        if(admin.listaAbilitati!!.isNotEmpty()) {
            // A plain comma split: "Clienti,Turni" gives "Clienti" and "Turni".
            regex.split(admin.listaAbilitati!!).map {
                nomiAbilitati.add(it)
            }
        }
        if(admin.listaDisabilitati!!.isNotEmpty()) {
            regex.split(admin.listaDisabilitati!!).map {
                nomiDisabilitati.add(it)
            }
        }
        // Each adapter is backed by its ArrayList directly, so changes to nomiAbilitati or
        // nomiDisabilitati show after notifyDataSetChanged.
        val adapterAbilitati = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, nomiAbilitati)
        val adapterDisabilitati = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, nomiDisabilitati)
        binding.listaAbilitati.adapter = adapterAbilitati
        binding.listaDisabilitati.adapter = adapterDisabilitati
        // A tap on an enabled name removes it at that position and appends it to the end of the
        // disabled list.
        binding.listaAbilitati.setOnItemClickListener { _, _, itemPosition, _ ->
            val selected = nomiAbilitati[itemPosition]
            nomiAbilitati.removeAt(itemPosition)
            nomiDisabilitati.add(selected)
            // Both adapters are notified because both lists changed.
            adapterAbilitati.notifyDataSetChanged()
            adapterDisabilitati.notifyDataSetChanged()

            // The heights are recalculated because the ListViews are sized to their full content,
            // not scrolled.
            justifyListViewHeightBasedOnChildren(binding.listaAbilitati)
            justifyListViewHeightBasedOnChildren(binding.listaDisabilitati)
        }
        // Mirror of the handler above: a disabled name moves back to the end of the enabled list.
        binding.listaDisabilitati.setOnItemClickListener { _, _, itemPosition, _ ->
            val selected = nomiDisabilitati[itemPosition]
            nomiDisabilitati.removeAt(itemPosition)
            nomiAbilitati.add(selected)
            adapterAbilitati.notifyDataSetChanged()
            adapterDisabilitati.notifyDataSetChanged()

            justifyListViewHeightBasedOnChildren(binding.listaAbilitati)
            justifyListViewHeightBasedOnChildren(binding.listaDisabilitati)
        }
        // Initial sizing once the adapters are set.
        justifyListViewHeightBasedOnChildren(binding.listaAbilitati)
        justifyListViewHeightBasedOnChildren(binding.listaDisabilitati)
    }

    /**
     * Asks for the PIN before section editing; a match fills the lists and shows step3, anything
     * else shows errpin and passes a new Amministratore to goToFragment.
     */
    @SuppressLint("InflateParams")
    private fun editSection(){
            val alertBuilder = AlertDialog.Builder(requireContext())
            val view: View = layoutInflater.inflate(R.layout.admin_dialog,null,false)
            val title: TextView = view.findViewById(R.id.title)
            val pinView: PinView = view.findViewById(R.id.pinView)
            val buttonCancel: Button = view.findViewById(R.id.annulla_btn)
            val buttonConfirm: Button = view.findViewById(R.id.conferma_btn)
            val pinVisibility: ImageView = view.findViewById(R.id.pin_visibility)
            // Focus goes to the PIN box, which starts masked; the eye icon toggles masking.
            pinView.requestFocus()
            pinView.setPasswordHidden(true)

            title.text = requireContext().getString(R.string.admin_titolo_popup_inserisci)

            // Not cancelable, so the dialog closes only through its two buttons.
            alertBuilder.setCancelable(false)
            alertBuilder.setOnCancelListener { }
            alertBuilder.setView(view)
            val alertDialog: AlertDialog = alertBuilder.show()

            pinVisibility.setOnClickListener {
                pinView.setPasswordHidden(!pinView.isPasswordHidden)
            }

            // Text compare against the stored PIN; a match runs preparoStep3 before showing step3
            // so the lists are filled.
            buttonConfirm.setOnClickListener {
                val pin = pinView.text.toString()
                if(pin == admin.pin.toString()) {
                    preparoStep3()
                    binding.step1.visibility = GONE
                    binding.step2.visibility = GONE
                    binding.step3.visibility = VISIBLE
                    alertDialog.dismiss()
                }else{
                    // Wrong PIN shows errpin, closes the dialog and passes a new Amministratore to
                    // goToFragment, then hides the keyboard.
                    snackbar.setText(R.string.errpin).show()
                    alertDialog.dismiss()
                    goToFragment(Amministratore())
                    //CHIUDO LA TASTIERA
                    val inputMethodManager: InputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(requireView().windowToken,0)
                }
            }

            // Cancel closes the dialog, passes a new Amministratore to goToFragment and hides the
            // keyboard.
            buttonCancel.setOnClickListener {
                alertDialog.dismiss()
                goToFragment(Amministratore())
                //CHIUDO LA TASTIERA
                val inputMethodManager: InputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(requireView().windowToken,0)
            }
    }

    /**
     * Asks for the PIN and, on a match, deletes the user's admin document, after which step1 is
     * shown to create a new PIN.
     */
    @SuppressLint("InflateParams")
    private fun deletePIN(){
            val alertBuilder = AlertDialog.Builder(requireContext())
            val view: View = layoutInflater.inflate(R.layout.admin_dialog,null,false)
            val title: TextView = view.findViewById(R.id.title)
            val pinView: PinView = view.findViewById(R.id.pinView)
            val buttonCancel: Button = view.findViewById(R.id.annulla_btn)
            val buttonConfirm: Button = view.findViewById(R.id.conferma_btn)
            val pinVisibility: ImageView = view.findViewById(R.id.pin_visibility)
            pinView.requestFocus()
            pinView.setPasswordHidden(true)

            title.text = requireContext().getString(R.string.admin_titolo_popup_inserisci)

            alertBuilder.setCancelable(false)
            alertBuilder.setOnCancelListener { }
            alertBuilder.setView(view)
            val alertDialog: AlertDialog = alertBuilder.show()

            pinVisibility.setOnClickListener {
                pinView.setPasswordHidden(!pinView.isPasswordHidden)
            }

            buttonConfirm.setOnClickListener {
                val pin = pinView.text.toString()
                // Same text comparison as in editSection; only a match reaches the delete call.
                if(pin == admin.pin.toString())
                {
                    //PRENDO L'AMMINISTRATORE CORRENTE
                    admin.id_amministratore = mAuth!!.currentUser!!.uid
                    dbFirestore = FirebaseFirestore.getInstance()
                    // Deletes utenti/{uid}/amministratore/{uid}, the same document every write in
                    // this class targets.
                    dbFirestore!!.collection("utenti")
                            .document(mAuth!!.currentUser!!.uid) //VERIFICA L'UTENTE CORRENTE!!!
                            .collection("amministratore").document(mAuth!!.currentUser!!.uid).delete().addOnSuccessListener {
                                // Skips UI work if the fragment was detached while the delete ran.
                                if (!isAdded) return@addOnSuccessListener
                                // With no document left, step1 is shown so a new PIN can be
                                // created.
                                binding.step1.visibility = VISIBLE
                                binding.step2.visibility = GONE
                                binding.step3.visibility = GONE
                                //REFRESH
                                goToFragment(Amministratore())
                                snackbar.setText(R.string.eliminazione_testo).show()
                            }.addOnFailureListener {
                                if (!isAdded) return@addOnFailureListener
                                snackbar.setText(R.string.errore_elimina).show()
                            }

                    // Dismissed as soon as the delete is started, before its result arrives.
                    alertDialog.dismiss()
                    //CHIUDO LA TASTIERA
                    val inputMethodManager: InputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(requireView().windowToken,0)
                }else
                {
                    // Wrong PIN: nothing is deleted; the screen shows errpin and passes a new
                    // Amministratore to goToFragment.
                    snackbar.setText(R.string.errpin).show()
                    alertDialog.dismiss()
                    goToFragment(Amministratore())
                    //CHIUDO LA TASTIERA
                    val inputMethodManager: InputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(requireView().windowToken,0)
                }
            }

            // Cancel closes the dialog without deleting anything.
            buttonCancel.setOnClickListener {
                alertDialog.dismiss()
                goToFragment(Amministratore())
                //CHIUDO LA TASTIERA
                val inputMethodManager: InputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(requireView().windowToken,0)
            }
    }

    /**
     * Builds the fingerprint prompt and its callback; the callback continues whichever flow action
     * names, so action must be set before authenticate is called.
     */
    private fun authenticationCallbak(){
        // Main-thread executor, so the callbacks below can touch views and the binding directly.
        executor = ContextCompat.getMainExecutor(requireContext())
        biometricPrompt =  BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                // BiometricPrompt error codes are positive, so this covers cancellation and the
                // negative button (ERROR_NEGATIVE_BUTTON); either way the user falls back to the
                // PIN dialog of the pending flow.
                if(errorCode > 0){
                    if(action == EDIT_SECTION) {
                        editSection()
                    }else if(action == DELETE_PIN){
                        deletePIN()
                    }
                }
            }

            // On success the PIN is not asked: section editing shows step3 straight away and
            // deletion runs at once.
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                if(action == EDIT_SECTION) {
                    // Filled before step3 becomes visible, as in editSection.
                    preparoStep3()
                    binding.step1.visibility = GONE
                    binding.step2.visibility = GONE
                    binding.step3.visibility = VISIBLE
                } else if(action == DELETE_PIN){
                    //PRENDO L'AMMINISTRATORE CORRENTE
                    admin.id_amministratore = mAuth!!.currentUser!!.uid
                    dbFirestore = FirebaseFirestore.getInstance()
                    // Same delete as in deletePIN, with the fingerprint in place of the typed PIN.
                    dbFirestore!!.collection("utenti")
                            .document(mAuth!!.currentUser!!.uid) //VERIFICA L'UTENTE CORRENTE!!!
                            .collection("amministratore").document(mAuth!!.currentUser!!.uid).delete().addOnSuccessListener {
                                // Skips UI work if the fragment was detached before Firestore
                                // answered.
                                if (!isAdded) return@addOnSuccessListener
                                binding.step1.visibility = VISIBLE
                                binding.step2.visibility = GONE
                                binding.step3.visibility = GONE
                                //REFRESH
                                goToFragment(Amministratore())
                                snackbar.setText(R.string.eliminazione_testo).show()
                            }.addOnFailureListener {
                                if (!isAdded) return@addOnFailureListener
                                snackbar.setText(R.string.errore_elimina).show()
                            }

                    //CHIUDO LA TASTIERA
                    val inputMethodManager: InputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(requireView().windowToken,0)
                }
            }

            // Called for a fingerprint that is read but not recognised; the prompt stays open, so
            // only a toast is shown and action is left unchanged.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                Toast.makeText(requireContext(), requireContext().getString(R.string.biometric_auth_failed), Toast.LENGTH_SHORT).show()
            }
        })

        // A negative button text is required when device credentials are not allowed; here it is
        // the button that leads to the PIN fallback through onAuthenticationError.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(requireContext().getString(R.string.biometric_title))
                .setSubtitle(requireContext().getString(R.string.biometric_description))
                .setNegativeButtonText(requireContext().getString(R.string.biometric_accedi_con_pin))
                .build()
    }

    /**
     * Sizes a ListView to show every row by measuring each one, so the lists sit fully expanded
     * inside the layout instead of scrolling on their own.
     */
    private fun justifyListViewHeightBasedOnChildren(listView: ListView) {
        // Without an adapter there is nothing to measure, so the height is left as it is.
        val adapter: ListAdapter = listView.adapter ?: return
        val vg: ViewGroup = listView
        var totalHeight = 0
        for (i in 0 until adapter.count) {
            // Each row is built fresh with no recycled view and measured with measure(0, 0), which
            // is an unspecified spec, so it reports its natural height.
            val listItem: View = adapter.getView(i, null, vg)
            listItem.measure(0, 0)
            totalHeight += listItem.measuredHeight
        }
        val par = listView.layoutParams
        // Rows plus 50 plus a divider between each pair; for example 3 rows of 48 px with 2 px
        // dividers give 144 + 50 + 4 = 198, and an empty adapter gives 50 minus one divider
        // height.
        par.height = totalHeight + 50 + listView.dividerHeight * (adapter.count - 1)
        listView.layoutParams = par
        // Setting new layoutParams and requesting layout makes the height apply on the next pass.
        listView.requestLayout()
    }

    /**
     * Adds the help menu and handles Up and help through a MenuProvider bound to the view
     * lifecycle, so it is active only while the view is at least RESUMED and goes away with the
     * view.
     */
    private fun setMenu(){
        requireActivity().addMenuProvider(object: MenuProvider{
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.main_menu_help, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when(menuItem.itemId)
                {
                    // Respond to the action bar's Up/Home button
                    android.R.id.home -> {
                        // Up passes a new Home to goToFragment.
                        goToFragment(Home())
                    }
                    // Help opens a dialog with this screen's guide text and a single button that
                    // closes it.
                    R.id.help ->{
                        //AVVISO GUIDA
                        AlertDialog.Builder(requireContext())
                            .setTitle(R.string.help)
                            .setMessage(R.string.guida_amministratore_descr)
                            .setNeutralButton(getText(R.string.okricordo)) { dialogInterface, _ ->
                                dialogInterface.dismiss()
                            }.show()
                    }else ->{
                        // Every branch, this one included, returns true, so this provider reports
                        // each menu item it sees as handled.
                        return true
                }
                }

                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
