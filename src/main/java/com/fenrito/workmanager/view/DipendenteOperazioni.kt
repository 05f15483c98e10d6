/*
 * Shows one employee record for creating, editing or viewing it. A mode string of NEW, EDIT or
 * VIEW comes from the arguments or from Constants.modeClienteOperazioni and decides whether the
 * form is cleared, filled from the Dipendente, or filled and locked. Saving runs controlli, which
 * validates the form, copies it into the Dipendente and writes it to Firestore under the signed-in
 * user; only after that write succeeds does upload send any picked profile image to Firebase
 * Storage and return to the employee list. A picked photo comes back from launchers owned by
 * MainActivity through two view-model LiveData streams, and a non-null Constants.uriFilePath marks
 * that a new image is pending.
 */
package com.fenrito.workmanager.view

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import com.fenrito.workmanager.R
import com.fenrito.workmanager.activity.MainActivity
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.DipendenteOperazioniBinding
import com.fenrito.workmanager.model.Dipendente
import com.fenrito.workmanager.utils.CommonMethod
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

/**
 * Keeps state partly in its own fields and partly in Constants and the BaseFragment view model, so
 * an image round trip through MainActivity can restore the same record and mode.
 */
@AndroidEntryPoint
class DipendenteOperazioni : BaseFragment() {

    /**
     * Record on screen. It comes from viewModel.dipendenteSelezionato or the "dipendente"
     * argument, and a NEW save replaces it with a fresh instance that has a new UUID.
     */
    private var dipendente: Dipendente? = null
    /**
     * Inflated in onCreateView; every other method reads the form through it, so none may run
     * before the view exists.
     */
    private lateinit var binding: DipendenteOperazioniBinding
    /**
     * Set only when a connection is found in onViewCreated. Every storage and Firestore path reads
     * its current user's uid with !!, so those paths need a signed-in user.
     */
    private var mAuth: FirebaseAuth? = null
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null
    private var dbFirestore: FirebaseFirestore? = null
    private var storage: FirebaseStorage? = null
    private var storageReference: StorageReference? = null
    /**
     * Chooses which field receives the picker result: "datanascita" selects the birth date, and
     * any other value selects the hiring date.
     */
    private var fromQualeData: String? = null
    /**
     * One snackbar is reused by every message, so each setText replaces the text shown before.
     */
    private var snackbar: Snackbar? = null
    /**
     * Holds "NEW", "EDIT" or "VIEW". The menu, the save path and the result messages read it; any
     * other value gets no mode-specific text.
     */
    private var mode: String? = null

    /**
     * Needs a non-null container because the snackbar is anchored to it. The menu provider is
     * registered here, but its items appear only once the view lifecycle reaches RESUMED.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        setMenu()

        snackbar = Snackbar.make(container!!,"",Snackbar.LENGTH_LONG)
        binding = DipendenteOperazioniBinding.inflate(layoutInflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view-model record is the default; when arguments are present, the argument record
        // replaces it below.
        dipendente = viewModel.dipendenteSelezionato
        (requireActivity() as AppCompatActivity).supportActionBar?.title = getString(R.string.dipendenti)
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        Constants.TAG = "DipendenteOperazioni"
        CommonMethod.setFirebaseAnalytics("DipendenteOperazioni","Fragment",context)

        attachObserves()

        // Without a connection nothing else is set up: no listeners, no field values, only the
        // dialog about the missing connection.
        if(CommonMethod.getInternetConnection(requireContext())) {
            mAuth = FirebaseAuth.getInstance()
            mAuthListener = FirebaseAuth.AuthStateListener {
                Constants.isLOGGED = FirebaseAuth.getInstance().currentUser != null
            }
            // Constants.isLOGGED is a shared flag read as it stands. When it is false the user is
            // sent to Welcome and the form stays empty.
            if (Constants.isLOGGED) {

                if (arguments != null) {
                    dipendente = arguments?.getSerializable("dipendente") as Dipendente?
                    mode = arguments?.getString("mode")
                    // A missing "mode" argument falls back to the stored mode. The result is
                    // written back to Constants, so a later onViewCreated without arguments
                    // restores the same mode.
                    mode = mode ?: Constants.modeClienteOperazioni
                    Constants.modeClienteOperazioni = mode
                }else{
                    mode = Constants.modeClienteOperazioni
                }

                // Before the picker launches, the record and the mode are kept in the view model
                // and Constants. uriFilePath is cleared, so the observers, which need a non-null
                // uriFilePath, act only after a new path is stored.
                binding.imageEmployee.setOnClickListener {
                    viewModel.dipendenteSelezionato = dipendente!!
                    Constants.modeClienteOperazioni=mode
                    Constants.uriFilePath = null
                    val intent = Intent()
                    intent.type = "image/*"
                    intent.action = Intent.ACTION_PICK
                    (requireActivity() as MainActivity).resultTakeImage?.launch(intent)
                }

                // Date fields open the picker only outside VIEW; in VIEW they are also disabled
                // further down.
                if(mode != "VIEW") {

                    binding.valoredatanascita.setOnClickListener {
                        fromQualeData = "datanascita"
                        showDatePicker()
                    }
                    binding.valoredataassunzione.setOnClickListener {
                        fromQualeData = "dataassunzione"
                        showDatePicker()
                    }

                    // tapping the trailing icon clears the date
                    binding.valoredatanascita.setOnTouchListener { v, event ->
                        run {
                            if (event.action === MotionEvent.ACTION_UP) {
                                // compoundDrawables[2] is the right-hand drawable. For example,
                                // with a width of 600 px and a 48 px icon, an ACTION_UP at x of
                                // 552 or more clears the text. Returning false leaves the event
                                // unconsumed, so the click listener still runs and the picker
                                // opens as well.
                                if (event.x >= binding.valoredatanascita.width - binding.valoredatanascita.compoundDrawables[2].bounds.width()) {
                                    binding.valoredatanascita.setText("")
                                }
                            }
                        }
                        false
                    }
                    binding.valoredataassunzione.setOnTouchListener { v, event ->
                        run {
                            if (event.action === MotionEvent.ACTION_UP) {
                                // Same right-edge rule as the birth-date field, applied to the
                                // hiring date.
                                if (event.x >= binding.valoredataassunzione.width - binding.valoredataassunzione.compoundDrawables[2].bounds.width()) {
                                    binding.valoredataassunzione.setText("")
                                }
                            }
                        }
                        false
                    }

                }

                // NEW clears every field and preselects the first entry of array_sesso as the sex
                // value.
                if (mode == "NEW") {

                    binding.valorenome.setText("")
                    binding.valorecognome.setText("")
                    val arraySesso = resources.getStringArray(R.array.array_sesso)
                    val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, arraySesso)
                    binding.valoresesso.setText(adapter.getItem(0))
                    binding.valoresesso.setAdapter(adapter)
                    binding.valoredatanascita.setText("")
                    binding.valoredataassunzione.setText("")
                    binding.valorenazionenascita.setText("")
                    binding.valoreluogonascita.setText("")
                    binding.valoreindirizzo.setText("")
                    binding.valorenumero.setText("")
                    binding.valorecap.setText("")
                    binding.valorecitta.setText("")
                    binding.valoreprovincia.setText("")
                    binding.valoretelefono.setText("")
                    binding.valorecellulare.setText("")
                    binding.valorecellulare2.setText("")
                    binding.valoreemail.setText("")
                    binding.valorenote.setText("")
                    binding.valorecontratto.setText("")
                    binding.valoreruolo.setText("")
                    binding.valoremensilita.setText("")
                    binding.valorelivello.setText("")
                    binding.valorestipendiolordo.setText("")
                    binding.valorestipendionetto.setText("")

                } else if(mode == "EDIT" || mode == "VIEW") {

                    binding.valorenome.setText(dipendente?.nomeDipendente)
                    binding.valorecognome.setText(dipendente?.cognomeDipendente)
                    val arraySesso =resources.getStringArray(R.array.array_sesso)
                    val listaSesso: MutableList<String?> = arraySesso.toMutableList()
                    // A null sessoDipendente is skipped. The stored value goes to index
                    // 0 so getItem(0) shows it as the current choice; it may repeat an entry
                    // already in the array.
                    dipendente?.sessoDipendente?.let {
                        listaSesso.add(0, it)
                    }

                    val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, listaSesso.toTypedArray())
                    binding.valoresesso.setText(adapter.getItem(0))
                    binding.valoresesso.setAdapter(adapter)
                    // EDIT and VIEW copy each stored property into its field, dates as the text
                    // the picker produced when they were saved.
                    binding.valoredataassunzione.setText(dipendente?.dataAssunzioneDipendente)
                    binding.valoredatanascita.setText(dipendente?.dataNascDipendente)
                    binding.valorenazionenascita.setText(dipendente?.nazioneNascDipendente)
                    binding.valoreluogonascita.setText(dipendente?.luogoNascDipendente)
                    binding.valoreindirizzo.setText(dipendente?.indirizzoDipendente)
                    binding.valorenumero.setText(dipendente?.numeroDipendente)
                    binding.valorecap.setText(dipendente?.capDipendente)
                    binding.valorecitta.setText(dipendente?.cittaDipendente)
                    binding.valoreprovincia.setText(dipendente?.provinciaDipendente)
                    binding.valoretelefono.setText(dipendente?.telefonoDipendente)
                    binding.valorecellulare.setText(dipendente?.cellulareDipendente)
                    binding.valorecellulare2.setText(dipendente?.cellulare2Dipendente)
                    binding.valoreemail.setText(dipendente?.emailDipendente)
                    binding.valorenote.setText(dipendente?.noteDipendente)
                    binding.valorecontratto.setText(dipendente?.contrattoDipendente)
                    binding.valoreruolo.setText(dipendente?.ruoloDipendente)
                    binding.valoremensilita.setText(dipendente?.mensilitaDipendente)
                    binding.valorelivello.setText(dipendente?.livelloDipendente)
                    binding.valorestipendiolordo.setText(dipendente?.stipendioMensileLordo)
                    binding.valorestipendionetto.setText(dipendente?.stipendioMensileNetto)

                    // The stored photo is loaded only when no new image is pending, so a freshly
                    // cropped photo shown by the observer is not overwritten by the saved one.
                    if (dipendente?.imageUri != null && Constants.uriFilePath == null) {
                        download()
                    }

                    // VIEW disables every input and the photo, so neither the picker nor the date
                    // listeners can fire.
                    if (mode=="VIEW") {
                        binding.valorenome.isEnabled = false
                        binding.valorecognome.isEnabled = false
                        binding.valoresesso.isEnabled = false
                        binding.valoredataassunzione.isEnabled = false
                        binding.valoredatanascita.isEnabled = false
                        binding.valorenazionenascita.isEnabled = false
                        binding.valoreluogonascita.isEnabled = false
                        binding.valoreindirizzo.isEnabled = false
                        binding.valorenumero.isEnabled = false
                        binding.valorecap.isEnabled = false
                        binding.valorecitta.isEnabled = false
                        binding.valoreprovincia.isEnabled = false
                        binding.valoretelefono.isEnabled = false
                        binding.valorecellulare.isEnabled = false
                        binding.valorecellulare2.isEnabled = false
                        binding.valoreemail.isEnabled = false
                        binding.valorenote.isEnabled = false
                        binding.imageEmployee.isEnabled = false
                        binding.valorecontratto.isEnabled = false
                        binding.valoreruolo.isEnabled = false
                        binding.valoremensilita.isEnabled = false
                        binding.valorelivello.isEnabled = false
                        binding.valorestipendiolordo.isEnabled = false
                        binding.valorestipendionetto.isEnabled = false
                    }
                }
                // Focus starts on the name field with the cursor placed at position 0.
                binding.valorenome.requestFocus()
                binding.valorenome.setSelection(0)
            } else {
                goToFragment(Welcome())
            }
        }else{
            CommonMethod.showDialogInternetAbsent(activity as AppCompatActivity,requireContext())
        }
    }

    /**
     * Handles two steps of the photo round trip: a picked image URI starts a square crop request,
     * and the cropped result is drawn into the photo view. Both skip values while uriFilePath is
     * null, which is how stale LiveData values are ignored after a reset.
     */
    private fun attachObserves() {
        viewModel.getImageLiveData.observe(viewLifecycleOwner) {
            if (it != null && "$it" != "null" && Constants.uriFilePath != null) {
                try {
                    // aspectX and aspectY of 1 ask for a square crop, and return-data asks for the
                    // result inside the returned intent.
                    val intent = Intent("com.android.camera.action.CROP")
                    intent.setDataAndType(it, "image/*")
                    intent.putExtra("crop", true)
                    intent.putExtra("aspectX", 1)
                    intent.putExtra("aspectY", 1)
                    intent.putExtra("return-data", true)
                    // This flag lets only the first delivery of a picked image launch the crop; it
                    // is cleared here before the launch.
                    if (Constants.callOnceTimeGetImage) {
                        Constants.callOnceTimeGetImage = false
                        (requireActivity() as MainActivity).resultCropImage?.launch(intent)
                    }
                } catch (e: ActivityNotFoundException) {

                    // When no activity handles the crop action, a bottom sheet shows crop_error
                    // with one button that only dismisses it, and no photo is set.
                    val dialogb = BottomSheetDialog(requireContext(), R.style.MyBottomSheetDialogTheme)
                    dialogb.setContentView(R.layout.bottom_sheet_text)
                    val testod: TextView? = dialogb.findViewById(R.id.testo)
                    testod?.text = requireContext().getString(R.string.crop_error)
                    val btnd: Button? = dialogb.findViewById(R.id.prosegui)
                    btnd?.setOnClickListener {
                        dialogb.dismiss()
                    }
                    dialogb.show()

                }
            }
        }
        viewModel.cropImageLiveData.observe(viewLifecycleOwner) {
            if (it != null && "$it" != "null" && Constants.uriFilePath != null) {
                // fit and centerCrop size the image to the photo view, then
                // RoundedCornersTransformation(250, 0) rounds its corners with a 250 px radius and
                // no margin.
                Picasso.get().load(it)
                    .transform(RoundedCornersTransformation(250, 0))
                    .centerCrop()
                    .fit()
                    .into(binding.imageEmployee)
                // Mode is reloaded from Constants, where the photo click stored it before
                // launching the picker.
                mode = Constants.modeClienteOperazioni
            }
        }
    }

    /**
     * Handles save: it validates, fills dipendente from the form, then writes it. The loader shown
     * below is hidden on every later exit, either here, in controlliOnFailure, or in upload.
     */
    private fun controlli() {

        // The keyboard is hidden first, whether or not validation then passes.
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)

        var iserror = false
        val nomeDipendente = binding.valorenome.text.toString()
        val cognomeDipendente = binding.valorecognome.text.toString()
        val sessoDipendente = binding.valoresesso.text.toString()
        val dataassunzoneDipendente = binding.valoredataassunzione.text.toString()
        val datanascDipendente = binding.valoredatanascita.text.toString()
        val nazionenascDipendente = binding.valorenazionenascita.text.toString()
        val luogonascDipendente = binding.valoreluogonascita.text.toString()
        val indirizzoDipendente = binding.valoreindirizzo.text.toString()
        val numeroDipendente = binding.valorenumero.text.toString()
        val capDipendente = binding.valorecap.text.toString()
        val cittaDipendente = binding.valorecitta.text.toString()
        val provinciaDipendente = binding.valoreprovincia.text.toString()
        val telefonoDipendente = binding.valoretelefono.text.toString()
        val cellulareDipendente = binding.valorecellulare.text.toString()
        val cellulare2Dipendente = binding.valorecellulare2.text.toString()
        val emailDipendente = binding.valoreemail.text.toString()
        val noteDipendente = binding.valorenote.text.toString()
        val ruoloDipendente = binding.valoreruolo.text.toString()
        val livelloDipendente = binding.valorelivello.text.toString()
        val mensilitaDipendente = binding.valoremensilita.text.toString()
        val contrattoDipendente = binding.valorecontratto.text.toString()
        val stipendioMensileDipendenteNetto = binding.valorestipendionetto.text.toString()
        val stipendioMensileDipendenteLordo = binding.valorestipendiolordo.text.toString()

        // Name, surname, hiring date, birth date and first mobile number are required. Every check
        // runs, and each failure overwrites the shared snackbar text, so only the last failing
        // message stays visible.
        if (nomeDipendente.equals("") || nomeDipendente.equals(null)) {
            snackbar!!.setText(R.string.nomevuoto).show()
            iserror = true
        }
        if (cognomeDipendente.equals("") || cognomeDipendente.equals(null)) {
            snackbar!!.setText(R.string.cognomevuoto).show()
            iserror = true
        }
        if (dataassunzoneDipendente.equals("") || dataassunzoneDipendente.equals(null)) {
            snackbar!!.setText(R.string.dataassunzionevuota).show()
            iserror = true
        }
        if (datanascDipendente.equals("") || datanascDipendente.equals(null)) {
            snackbar!!.setText(R.string.datanascitavuota).show()
            iserror = true
        }
        if (cellulareDipendente.equals("") || cellulareDipendente.equals(null)) {
            snackbar!!.setText(R.string.cellvuoto).show()
            iserror = true
        }
        // an empty e-mail is allowed, a filled one must look like an address
        if (emailDipendente.equals("") || emailDipendente.equals(null)) {
        } else if (emailDipendente.contains("@") == false || emailDipendente.contains(".") == false) {
            // The check only needs both characters somewhere in the text: "a.b@c" passes and "a@b"
            // fails.
            snackbar!!.setText(R.string.emailerrata).show()
            iserror = true
        }

        if (iserror == false) {
            CommonMethod.showLoader(activity as AppCompatActivity?,requireContext())
            // NEW gets a random UUID, which becomes both the Firestore document id and the folder
            // name in storage.
            if (mode == "NEW") {
                dipendente = Dipendente()
                dipendente?.id_dipendente = UUID.randomUUID().toString()
            }

            if (mode == "EDIT") {
                if (dipendente != null) {
                    dipendente?.id_dipendente = dipendente?.id_dipendente
                }
            }

            // Seconds since the epoch as text; integer division drops the milliseconds, so
            // 12345678 ms gives "12345".
            val timestamp_inserimento = "" + System.currentTimeMillis() / 1000
            var imageuri: String? = ""
            // With an image pending, the stored reference is built from the uid and the employee
            // id and matches the path upload writes. Otherwise the record keeps its old imageUri,
            // which may be null.
            if (Constants.uriFilePath != null) {
                imageuri = "gs://storage-bucket.example/immagini/" + mAuth?.currentUser?.uid!! + "/dipendenti/" + dipendente!!.id_dipendente!! + "/profilo"
            } else {
                imageuri = dipendente?.imageUri
            }

            dipendente?.nomeDipendente = nomeDipendente
            dipendente?.cognomeDipendente = cognomeDipendente
            dipendente?.sessoDipendente = sessoDipendente
            dipendente?.dataAssunzioneDipendente = dataassunzoneDipendente
            dipendente?.dataNascDipendente = datanascDipendente
            dipendente?.nazioneNascDipendente = nazionenascDipendente
            dipendente?.luogoNascDipendente = luogonascDipendente
            dipendente?.indirizzoDipendente = indirizzoDipendente
            dipendente?.numeroDipendente = numeroDipendente
            dipendente?.capDipendente = capDipendente
            dipendente?.cittaDipendente = cittaDipendente
            dipendente?.provinciaDipendente = provinciaDipendente
            dipendente?.telefonoDipendente = telefonoDipendente
            dipendente?.cellulareDipendente = cellulareDipendente
            dipendente?.cellulare2Dipendente = cellulare2Dipendente
            dipendente?.emailDipendente = emailDipendente
            dipendente?.noteDipendente = noteDipendente
            // Existing records keep their first insertion time; only NEW records, or records
            // without one, get the current value.
            if (mode == "NEW" || dipendente?.timestampInserimento == null) {
                dipendente?.timestampInserimento = timestamp_inserimento
            }
            dipendente?.imageUri = imageuri
            dipendente?.ruoloDipendente = ruoloDipendente
            dipendente?.contrattoDipendente = contrattoDipendente
            dipendente?.livelloDipendente = livelloDipendente
            dipendente?.mensilitaDipendente = mensilitaDipendente
            dipendente?.stipendioMensileNetto = stipendioMensileDipendenteNetto
            dipendente?.stipendioMensileLordo = stipendioMensileDipendenteLordo

            // Connection and login are checked again at save time, and both failing branches hide
            // the loader that was just shown.
            if(CommonMethod.getInternetConnection(requireContext())) {
                if (Constants.isLOGGED) {
                    dbFirestore =
                        FirebaseFirestore.getInstance() //restituisce la connessione al database, centralizzato
                    // set replaces the whole document at utenti/<uid>/dipendenti/<id>: a NEW save
                    // creates it and an EDIT overwrites every field. upload runs only after this
                    // write succeeds.
                    dbFirestore!!.collection("utenti").document(mAuth?.currentUser?.uid!!).collection("dipendenti")
                        .document(dipendente!!.id_dipendente!!)
                        .set(dipendente!!)
                        .addOnSuccessListener { documentReference ->
                            upload()
                        }
                        .addOnFailureListener { e ->
                            controlliOnFailure(e)
                        }

                } else {
                    goToFragment(Welcome())
                    CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                }

            }else{
                CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                CommonMethod.showDialogInternetAbsent(activity as AppCompatActivity,requireContext())
            }
        }
    }

    /**
     * Shows the insert or update error for the current mode, then hides the loader. The screen
     * stays open with the values the user entered.
     */
    private fun controlliOnFailure(it: Exception) {
        if (mode == "NEW") {
            snackbar!!.setText(R.string.errore_inserimento).show()
        } else if (mode == "EDIT") {
            snackbar!!.setText(R.string.errore_modifica).show()
        }
        CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
    }

    /**
     * Runs as the second save step, only after the Firestore write: it sends a pending image, then
     * in every branch returns to Dipendenti with a message for the mode and hides the loader.
     */
    private fun upload() {

        if (Constants.uriFilePath != null) {
            storage = FirebaseStorage.getInstance()
            storageReference = storage!!.reference
        }

        //upload image
        var uploadTask: UploadTask? = null
        if (Constants.uriFilePath != null) {
            // The path equals the one controlli stored in imageUri, so the record and the file
            // refer to the same object; putFile starts the upload at once.
            uploadTask = storageReference?.child(
                "immagini/" + mAuth?.currentUser?.uid!! + "/dipendenti/" + dipendente!!.id_dipendente!! + "/profilo"
            )?.putFile(
                Constants.uriFilePath!!
            )
        }

        // uploadTask is non-null only when an image was pending, because storageReference is set
        // under that same condition.
        if (uploadTask != null) {
            // The record is already saved, so an image failure still returns to the list, only
            // with an image-specific message. Both outcomes clear uriFilePath and the view-model
            // images, so the next screen starts with no pending photo.
            uploadTask.addOnFailureListener {
                //ERRORE CARICAMENTO IMMAGINE
                goToFragment(Dipendenti())
                if (mode == "NEW") {
                    snackbar?.setText(R.string.errore_inserimento_img)?.show()
                } else if (mode == "EDIT") {
                    snackbar?.setText(R.string.errore_modifica_img)?.show()
                }
                CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                Constants.uriFilePath = null
                viewModel.resetGetImage()
                viewModel.resetCropImage()
            }.addOnSuccessListener { taskSnapshot ->
                goToFragment(Dipendenti())
                if (mode == "NEW") {
                    snackbar!!.setText(R.string.inserimento_testo).show()
                } else if (mode == "EDIT") {
                    snackbar!!.setText(R.string.aggiornamento_testo).show()
                }
                CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                Constants.uriFilePath = null
                viewModel.resetGetImage()
                viewModel.resetCropImage()
            }
        }else if (Constants.uriFilePath == null) {
            // No image pending: return with the normal success message for the mode.
            goToFragment(Dipendenti())
            if (mode == "NEW") {
                snackbar!!.setText(R.string.inserimento_testo).show()
            } else if (mode == "EDIT") {
                snackbar!!.setText(R.string.aggiornamento_testo).show()
            }
            CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
        }
    }

    /**
     * Shows the loader, asks Storage for a download URL for the profile path built from the uid
     * and employee id rather than from imageUri, and lets Picasso draw it. Success and failure
     * both hide the loader.
     */
    fun download() {
        CommonMethod.showLoader(activity as AppCompatActivity?,requireContext())
        storage = FirebaseStorage.getInstance()
        storageReference = storage!!.reference
        val httpsReference = storageReference?.child(
            "immagini/" + mAuth?.currentUser?.uid!! + "/dipendenti/" + dipendente!!.id_dipendente!! + "/profilo"
        )
        if (httpsReference != null) {
            httpsReference.downloadUrl?.addOnSuccessListener {
                Picasso.get().load(it.toString())
                    .transform(RoundedCornersTransformation(250, 0))
                    .centerCrop()
                    .fit()
                    .into(binding.imageEmployee)
                CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
            }?.addOnFailureListener {
                CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
            }
        }
    }

    private fun showDatePicker() {
        val builder = MaterialDatePicker.Builder.datePicker()
        val datePicker = builder.build()
        // The listener is attached right after show; the dialog delivers the positive click later,
        // so the selection still arrives.
        datePicker.show(parentFragmentManager, datePicker.toString())
        datePicker.addOnPositiveButtonClickListener { // Respond to positive button click.
            val sdf = SimpleDateFormat("dd/MM/yyyy")
            // The picker reports the chosen day as UTC milliseconds at midnight. Formatting in UTC
            // keeps that calendar day, which a zone west of UTC would move back by one. For
            // example, day five of month three shows as 05/03 followed by the year.
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val data = sdf.format(Date(it))
            // fromQualeData is set by the tapped field's click listener just before the picker
            // opens.
            if (fromQualeData == "datanascita") {
                binding.valoredatanascita.setText(data)
            } else {
                binding.valoredataassunzione.setText(data)
            }
        }
    }

    /**
     * The provider is tied to viewLifecycleOwner at RESUMED, so its items appear after
     * onViewCreated has set mode and are removed together with the view.
     */
    private fun setMenu(){
        val menuHost: MenuHost = requireActivity()

        menuHost.addMenuProvider(object : MenuProvider{
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // VIEW gets only the home menu; the other modes also get save and help.
                if (mode == "VIEW") {
                    menuInflater.inflate(R.menu.main_menu_home, menu)
                } else {
                    menuInflater.inflate(R.menu.main_menu_save_help_home, menu)
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // In VIEW the up arrow goes straight to the list. The other modes pass it through
                // controlloAnnulla and drop any pending image.
                if (mode == "VIEW") {
                    when (menuItem.getItemId()) {
                        android.R.id.home -> {
                            goToFragment(Dipendenti())
                            return true
                        }
                        R.id.home -> {
                            goToFragment(Home())
                            return true
                        }
                    }
                } else {
                    when (menuItem.getItemId()) {
                        android.R.id.home -> {
                            // This case has no return of its own and reaches the final return
                            // true.
                            controlloAnnulla(requireContext(),Dipendenti())
                            Constants.uriFilePath = null
                            viewModel.resetGetImage()
                            viewModel.resetCropImage()
                        }
                        R.id.salva -> {
                            // Save only starts controlli; navigation happens later in the
                            // Firestore and Storage callbacks.
                            controlli()
                            return true
                        }
                        R.id.home -> {
                            goToFragment(Home())
                            Constants.uriFilePath = null
                            viewModel.resetGetImage()
                            viewModel.resetCropImage()
                            return true
                        }
                        R.id.help -> {
                            val builder1 = AlertDialog.Builder(requireContext())
                            builder1.setTitle(R.string.help)
                            builder1.setMessage(R.string.guida_dipendenti_descr)
                            builder1.setNeutralButton(getText(R.string.okricordo)) { dialog1, id -> dialog1.dismiss() }
                            val alert11 = builder1.create()
                            alert11.show()
                            return true
                        }
                    }
                }
                // Every item is reported as consumed, whether a case above handled it or not.
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

    }
}
