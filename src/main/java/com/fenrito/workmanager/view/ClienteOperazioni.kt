/*
 * Shows, creates or edits one customer record in one of three modes, "NEW", "EDIT" or "VIEW", read
 * from the "mode" argument or else from Constants.modeClienteOperazioni. onViewCreated fills the
 * form from viewModel.clienteSelezionato. The save menu item runs checkFields, which validates the
 * form, copies it into the Cliente and calls viewModel.insertCustomer. The insert LiveData
 * observer then calls upload, which sends any picked image to Firebase Storage and navigates back
 * to Persona or Clienti. Image picking and cropping go through launchers owned by MainActivity,
 * and their results come back through two view-model LiveData streams. The fragment shares state
 * through Constants flags and the view model, and every save or exit path resets that state.
 */
package com.fenrito.workmanager.view

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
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
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import com.fenrito.workmanager.R
import com.fenrito.workmanager.activity.MainActivity
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.ClienteOperazioniBinding
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.utils.CommonMethod
import com.fenrito.workmanager.utils.State
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

/**
 * The edited Cliente and the resolved mode live in fields that the menu provider, the LiveData
 * observers and the save path all read. They must therefore be set in onViewCreated before any
 * menu item or observer can act.
 */
@AndroidEntryPoint
class ClienteOperazioni : BaseFragment() {
    /**
     * Assigned only when a connection is present. upload, download and checkFields all read
     * currentUser?.uid with !!, so they rely on a signed-in user.
     */
    private var mAuth: FirebaseAuth? = null
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null
    private var snackbar: Snackbar? = null
    private var storageReference: StorageReference? = null
    private var storage: FirebaseStorage? = null
    private lateinit var binding: ClienteOperazioniBinding
    /**
     * Holds "NEW", "EDIT" or "VIEW". Any other value leaves the form unfilled but still editable,
     * and its save shows no success or error message.
     */
    private var mode: String? = null
    /**
     * In EDIT and VIEW this is the same object as viewModel.clienteSelezionato, so checkFields
     * changes it in place. In NEW, checkFields replaces it with a fresh Cliente.
     */
    private var cliente: Cliente? = null
    /**
     * setMenu runs here, before the binding exists. The provider reads mode and the binding only
     * later, when the menu is built or an item is tapped.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setMenu()
        // One Snackbar is created per view, attached to the container and reused. Each message
        // calls setText and then show on it, and container!! requires a non-null parent.
        snackbar = Snackbar.make(container!!, "", BaseTransientBottomBar.LENGTH_LONG)
        binding = ClienteOperazioniBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copies the shared selection. The image click handler writes it back before launching the
        // picker, so the choice survives until the fragment is shown again.
        cliente = viewModel.clienteSelezionato
        (requireActivity() as AppCompatActivity?)!!.supportActionBar?.title = getString(R.string.cliente)
        (requireActivity() as AppCompatActivity?)!!.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity?)!!.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        Constants.TAG = "ClienteOperazioni"
        CommonMethod.setFirebaseAnalytics("ClienteOperazioni", "Fragment", context)
        attachObserves()
        // Without a connection, only the absent-internet dialog is shown. No listeners are
        // attached and the form stays unfilled.
        if (CommonMethod.getInternetConnection(requireContext())) {
            mAuth = FirebaseAuth.getInstance()
            mAuthListener = FirebaseAuth.AuthStateListener { Constants.isLOGGED = FirebaseAuth.getInstance().currentUser != null }
            // Reads Constants.isLOGGED as already set elsewhere. The AuthStateListener built on
            // the line above is only stored in a field.
            if (Constants.isLOGGED) {
                val args = arguments
                // An explicit argument wins and is written to Constants.modeClienteOperazioni, so
                // a later instance created without arguments resumes the same mode. For example,
                // args with "EDIT" store "EDIT", and a later null bundle reads "EDIT" back.
                if (args != null) {
                    mode = args.getString("mode")
                    if (mode == null) {
                        mode = Constants.modeClienteOperazioni
                    }
                    Constants.modeClienteOperazioni = mode
                } else {
                    mode = Constants.modeClienteOperazioni
                }
                // Before the gallery pick, the current customer and mode are stored in shared
                // state. Constants.uriFilePath is cleared so an earlier pick is not treated as the
                // new one. cliente!! requires a selected customer.
                binding.imageCustomer.setOnClickListener {
                    viewModel.clienteSelezionato = cliente!!
                    Constants.modeClienteOperazioni = mode
                    Constants.uriFilePath = null
                    val intent = Intent()
                    intent.type = "image/*"
                    intent.action = Intent.ACTION_PICK
                    (requireActivity() as MainActivity).resultTakeImage?.launch(intent)
                }
                // The date field gets its picker and clear gesture in every mode but VIEW.
                if (mode != "VIEW") {
                    // Focus and a caret at position 0 are set before the picker dialog opens.
                    binding.valoredatanascita.setOnClickListener {
                        binding.valoredatanascita.requestFocus()
                        binding.valoredatanascita.setSelection(0)
                        showDatePicker()
                    }
                    // A tap on the right-hand drawable clears the date
                    binding.valoredatanascita.setOnTouchListener { view, event ->
                        if (event.action == MotionEvent.ACTION_UP) {
                            // compoundDrawables[2] is the right-hand drawable. With a width of 400
                            // and a 48-pixel icon, any release at x >= 352 clears the text.
                            // Returning false lets the normal click handling run, so the picker
                            // still opens after the clear.
                            if (event.x >= binding.valoredatanascita.width - binding.valoredatanascita.compoundDrawables[2].bounds.width()
                            ) {
                                binding.valoredatanascita.setText("")
                            }
                        }
                        false
                    }
                }
                // NEW blanks every field. Sex defaults to the first entry of array_sesso.
                if (mode == "NEW") {
                    binding.valorenome.setText("")
                    binding.valorecognome.setText("")
                    var adapter2: ArrayAdapter<String> = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, resources.getStringArray(R.array.array_sesso))
                    binding.valoresesso.setText(adapter2.getItem(0))
                    binding.valoresesso.setAdapter(adapter2)
                    binding.valoreprofessione.setText("")
                    binding.valoredatanascita.setText("")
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
                    binding.valorecodice.setText("")
                    binding.valoretessera.setText("")
                } else if (mode == "EDIT" || mode == "VIEW") {
                    // Clears the insert result held from an earlier save. Otherwise the observer
                    // attached above could receive it and start upload on its own.
                    viewModel.resetInsertCustomer()
                    binding.valorenome.setText(cliente?.nome)
                    binding.valorecognome.setText(cliente?.cognome)
                    // The stored sex is put at position 0 so it shows and is preselected. It may
                    // then appear twice in the list; a customer with no sex stored adds nothing.
                    val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item,
                        ArrayList<String?>(listOf(*resources.getStringArray(R.array.array_sesso)))
                            .also { lista -> cliente?.sesso?.let { lista.add(0, it) } }
                            .toTypedArray()
                    )
                    // Position 0 holds either the stored sex or, when none is stored, the first
                    // array entry.
                    binding.valoresesso.setText(adapter.getItem(0))
                    binding.valoresesso.setAdapter(adapter)
                    binding.valoreprofessione.setText(cliente?.professione)
                    binding.valoredatanascita.setText(cliente?.data_nasc)
                    binding.valorenazionenascita.setText(cliente?.nazione_nasc)
                    binding.valoreluogonascita.setText(cliente?.luogo_nasc)
                    binding.valoreindirizzo.setText(cliente?.indirizzo)
                    binding.valorenumero.setText(cliente?.numero)
                    binding.valorecap.setText(cliente?.cap)
                    binding.valorecitta.setText(cliente?.citta)
                    binding.valoreprovincia.setText(cliente?.provincia)
                    binding.valoretelefono.setText(cliente?.telefono)
                    binding.valorecellulare.setText(cliente?.cellulare)
                    binding.valorecellulare2.setText(cliente?.cellulare2)
                    binding.valoreemail.setText(cliente?.email)
                    binding.valorenote.setText(cliente?.note)
                    binding.valorecodice.setText(cliente?.codice_cliente)
                    binding.valoretessera.setText(cliente?.tessera_fidelity)
                    // The stored image is fetched only when no local pick is pending, so a freshly
                    // picked picture is not overwritten by the remote one.
                    if (cliente?.imageUri != null && Constants.uriFilePath == null) {
                        download()
                    }
                    // VIEW disables every input and the image, so the form is read-only. The menu
                    // for this mode has no save item.
                    if (mode == "VIEW") {
                        binding.valorenome.isEnabled = false
                        binding.valorecognome.isEnabled = false
                        binding.valoresesso.isEnabled = false
                        binding.valoreprofessione.isEnabled = false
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
                        binding.valorecodice.isEnabled = false
                        binding.valoretessera.isEnabled = false
                        binding.imageCustomer.isEnabled = false
                    }
                }
                // Every successful path ends with the caret at the start of the first-name field.
                binding.valorenome.requestFocus()
                binding.valorenome.setSelection(0)
            } else {
                // A user who is not signed in is sent to Welcome instead of seeing the form.
                goToFragment(Welcome())
            }
        } else {
            CommonMethod.showDialogInternetAbsent(getActivity() as AppCompatActivity, requireContext())
        }
    }

    /**
     * All three observers are bound to viewLifecycleOwner, so they stop when this view is
     * destroyed and are attached again with each new view.
     */
    private fun attachObserves() {
        // Loading shows the loader. Success hands off to upload, which handles the image, the
        // navigation and the reset. Failed shows an insert or edit error by mode and hides the
        // loader.
        viewModel.insertClientiLiveData.observe(viewLifecycleOwner) { stateResource ->
            if (stateResource is State.Loading) {
                CommonMethod.showLoader(activity as AppCompatActivity?, requireContext())
            } else if (stateResource is State.Success<*>) {
                upload()
            } else if (stateResource is State.Failed) {
                if (mode == "NEW") {
                    snackbar!!.setText(R.string.errore_inserimento).show()
                } else if (mode == "EDIT") {
                    snackbar!!.setText(R.string.errore_modifica).show()
                }
                CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
            }
        }
        // A picked image arrives here. The value is checked both as a null reference and as the
        // text "null" before use.
        viewModel.getImageLiveData.observe(viewLifecycleOwner, Observer { uri ->
            if (uri != null && uri.toString() != "null") {
                try {
                    if (Constants.uriFilePath != null) {
                        // The crop request asks for a 1:1 aspect ratio and returned data. It is
                        // launched only while uriFilePath is set.
                        val cropIntent = Intent("com.android.camera.action.CROP")
                        cropIntent.setDataAndType(uri, "image/*")
                        cropIntent.putExtra("crop", true)
                        cropIntent.putExtra("aspectX", 1)
                        cropIntent.putExtra("aspectY", 1)
                        cropIntent.putExtra("return-data", true)
                        // The flag is cleared before launching, so repeated deliveries of the same
                        // value start only one crop until some other code sets it again.
                        if (Constants.callOnceTimeGetImage) {
                            Constants.callOnceTimeGetImage = false
                            (requireActivity() as MainActivity).resultCropImage?.launch(cropIntent)
                        }
                    }
                } catch (anfe: ActivityNotFoundException) {
                    // Thrown when no app handles the crop action. A bottom sheet with the crop
                    // error text is shown, and its button only dismisses it.
                    val dialog = BottomSheetDialog(requireContext(), R.style.MyBottomSheetDialogTheme)
                    dialog.setContentView(R.layout.bottom_sheet_text)
                    val text = dialog.findViewById<TextView>(R.id.testo)
                    if (text != null) {
                        text.text = requireContext().getString(R.string.crop_error)
                    }
                    val button = dialog.findViewById<Button>(R.id.prosegui)
                    button?.setOnClickListener { dialog.dismiss() }
                    dialog.show()
                }
            }
        })
        // A crop result is shown with corners rounded at radius 250 and margin 0. The mode is read
        // back from Constants.modeClienteOperazioni, where the image click handler saved it.
        viewModel.cropImageLiveData.observe(viewLifecycleOwner) { uri ->
            if (uri != null && uri.toString() != "null" && Constants.uriFilePath != null) {
                Picasso.get()
                    .load(uri)
                    .transform(RoundedCornersTransformation(250, 0)).centerCrop().fit()
                    .into(binding.imageCustomer)
                mode = Constants.modeClienteOperazioni
            }
        }
    }

    /**
     * Validation order is first name, then surname, then mobile, and only the first empty one is
     * reported. The email check runs separately and can replace that message.
     */
    private fun checkFields() {
        CommonMethod.showLoader(activity as AppCompatActivity?, requireContext())
        // Hides the keyboard so the snackbar and loader are not covered.
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
        var cancel = false
        if (binding.valorenome.text.isNullOrEmpty()) {
            cancel = true
            snackbar!!.setText(R.string.nomevuoto).show()
        } else if (binding.valorecognome.text.isNullOrEmpty()) {
            cancel = true
            snackbar!!.setText(R.string.cognomevuoto).show()
        } else if (binding.valorecellulare.text.isNullOrEmpty()) {
            cancel = true
            snackbar!!.setText(R.string.cellvuoto).show()
        }
        // A non-empty email needs both "@" and ".". "a@b" fails for the missing dot and "ab.c"
        // fails for the missing "@". An empty email skips the check.
        if (binding.valoreemail.text.toString() != "") {
            if (!binding.valoreemail.text.toString().equals(null)) {
                if (binding.valoreemail.text.toString().contains("@")) {
                    if (!binding.valoreemail.text.toString().contains(".")) {
                        snackbar!!.setText(R.string.emailerrata).show()
                        cancel = true
                    }
                } else {
                    snackbar!!.setText(R.string.emailerrata).show()
                    cancel = true
                }
            }
        }
        if (!cancel) {
            CommonMethod.showLoader(activity as AppCompatActivity?, requireContext())
            if (mode == "NEW") {
                // A new customer gets a random UUID. The same id names the storage folder that its
                // profile image is written to and read from.
                cliente = Cliente()
                cliente!!.id_cliente = UUID.randomUUID().toString()
            }
            if (mode == "EDIT" && cliente != null) cliente!!.id_cliente = cliente!!.id_cliente
            // Seconds since the epoch, as text. For example, 12345678 ms becomes "12345".
            val time = (System.currentTimeMillis() / 1000).toString()
            // With a pending pick, imageUri is the gs path ending in /profilo for this user and
            // customer, the same path upload writes. Without one, the existing value is kept.
            val imageUri = if (Constants.uriFilePath != null) {
                "gs://storage-bucket.example/immagini/" + mAuth?.currentUser?.uid!! + "/clienti/" + cliente!!.id_cliente!! + "/profilo"
            } else {
                cliente?.imageUri
            }
            cliente?.nome = binding.valorenome.text.toString()
            cliente?.cognome = binding.valorecognome.text.toString()
            cliente?.sesso = binding.valoresesso.text.toString()
            cliente?.professione = binding.valoreprofessione.text.toString()
            cliente?.data_nasc = binding.valoredatanascita.text.toString()
            cliente?.nazione_nasc = binding.valorenazionenascita.text.toString()
            cliente?.luogo_nasc = binding.valoreluogonascita.text.toString()
            cliente?.indirizzo = binding.valoreindirizzo.text.toString()
            cliente?.numero = binding.valorenumero.text.toString()
            cliente?.cap = binding.valorecap.text.toString()
            cliente?.citta = binding.valorecitta.text.toString()
            cliente?.provincia = binding.valoreprovincia.text.toString()
            cliente?.telefono = binding.valoretelefono.text.toString()
            cliente?.cellulare = binding.valorecellulare.text.toString()
            cliente?.cellulare2 = binding.valorecellulare2.text.toString()
            cliente?.email = binding.valoreemail.text.toString()
            cliente?.note = binding.valorenote.text.toString()
            cliente?.codice_cliente = binding.valorecodice.text.toString()
            cliente?.tessera_fidelity = binding.valoretessera.text.toString()
            // The insertion timestamp is set on NEW, or when it is missing. Edits keep the
            // original time.
            if (mode == "NEW" || cliente?.timestamp_inserimento == null) cliente?.timestamp_inserimento = time
            cliente?.imageUri = imageUri
            // The customer is saved only when online and logged in. The outcome comes back through
            // insertClientiLiveData to the observer in attachObserves.
            if (CommonMethod.getInternetConnection(requireContext())) {
                if (Constants.isLOGGED) {
                    if (cliente != null) {
                        viewModel.insertCustomer(cliente!!)
                    }
                } else {
                    goToFragment(Welcome())
                    CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                }
            } else {
                CommonMethod.showDialogInternetAbsent(getActivity() as AppCompatActivity, requireContext())
            }
        }
        CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
    }

    /**
     * Runs after a successful insert. With a pending image, both the failure and success callbacks
     * navigate back, show a message for the mode, hide the loader and clear the image and all
     * three view-model states. Without an image, only the insert state is reset.
     */
    private fun upload() {
        var uploadTask: UploadTask? = null
        if (Constants.uriFilePath != null) {
            storage = FirebaseStorage.getInstance()
            storageReference = storage?.reference
            // This is the same storage path that checkFields recorded in imageUri and that
            // download reads, derived from the user uid and the customer id.
            val mImageRef = storageReference?.child("immagini/" + mAuth?.currentUser?.uid!! + "/clienti/" + cliente!!.id_cliente!! + "/profilo")
            if (mImageRef != null) {
                uploadTask = mImageRef.putFile(Constants.uriFilePath!!)
            }
            if (uploadTask != null) {
                uploadTask.addOnFailureListener {
                    // fromPersona picks where to return. It is cleared on use, so the next exit
                    // goes to Clienti unless something sets it again.
                    if (Constants.fromPersona) {
                        Constants.fromPersona = false
                        goToFragment(Persona())
                    } else {
                        goToFragment(Clienti())
                    }
                    if (mode == "NEW") {
                        snackbar?.setText(R.string.errore_inserimento_img)?.show()
                    } else if (mode == "EDIT") {
                        snackbar?.setText(R.string.errore_modifica_img)?.show()
                    }
                    CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                    Constants.uriFilePath = null
                    viewModel.resetGetImage()
                    viewModel.resetCropImage()
                    viewModel.resetInsertCustomer()
                }.addOnSuccessListener {
                    if (Constants.fromPersona) {
                        Constants.fromPersona = false
                        goToFragment(Persona())
                    } else {
                        goToFragment(Clienti())
                    }
                    if (mode == "NEW") {
                        snackbar!!.setText(R.string.inserimento_testo).show()
                    } else if (mode == "EDIT") {
                        snackbar!!.setText(R.string.aggiornamento_testo).show()
                    }
                    CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                    Constants.uriFilePath = null
                    viewModel.resetGetImage()
                    viewModel.resetCropImage()
                    viewModel.resetInsertCustomer()
                }
            }
        } else {
            if (Constants.fromPersona) {
                Constants.fromPersona = false
                goToFragment(Persona())
            } else {
                goToFragment(Clienti())
            }
            if (mode == "NEW") {
                snackbar!!.setText(R.string.inserimento_testo).show()
            } else if (mode == "EDIT") {
                snackbar!!.setText(R.string.aggiornamento_testo).show()
            }
            CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
            viewModel.resetInsertCustomer()
        }
    }

    /**
     * Looks up the download URL of the stored profile image and loads it into the avatar with the
     * same rounded crop. The loader is hidden on both success and failure.
     */
    fun download() {
        CommonMethod.showLoader(getActivity() as AppCompatActivity?, requireContext())
        storage = FirebaseStorage.getInstance()
        storageReference = storage?.reference
        val mImageRef = storageReference?.child("immagini/" + mAuth?.currentUser?.uid!! + "/clienti/" + cliente!!.id_cliente!! + "/profilo")
        mImageRef?.downloadUrl?.addOnSuccessListener { uri ->
            Picasso.get()
                .load(uri.toString())
                .transform(RoundedCornersTransformation(250, 0)).centerCrop().fit()
                .into(binding.imageCustomer)
            CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
        }?.addOnFailureListener {
            CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
        }
    }

    /**
     * MaterialDatePicker reports the chosen day as milliseconds at UTC midnight. Formatting in UTC
     * keeps that day; formatting in a zone west of UTC would show the previous day.
     */
    private fun showDatePicker() {
        val builder = MaterialDatePicker.Builder.datePicker()
        val datePicker = builder.build()
        datePicker.show(parentFragmentManager, datePicker.toString())
        // Runs only on the positive button. A cancelled picker leaves the field unchanged.
        datePicker.addOnPositiveButtonClickListener { timestamp ->
            val simpleFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            simpleFormat.timeZone = TimeZone.getTimeZone("UTC")
            val finalDate = simpleFormat.format(Date(timestamp))
            binding.valoredatanascita.setText(finalDate)
        }
    }

    /**
     * The provider is tied to viewLifecycleOwner at RESUMED, so its items exist only while this
     * view is resumed. mode is read each time the menu is built or clicked, not when it is
     * registered.
     */
    private fun setMenu() {
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                if (mode == "VIEW") {
                    menuInflater.inflate(R.menu.main_menu_home, menu)
                } else {
                    menuInflater.inflate(R.menu.main_menu_save_help_home, menu)
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // In VIEW, up returns to Persona or Clienti and the home item goes to Home.
                // Nothing is reset, since nothing was edited.
                if (mode == "VIEW") {
                    if (menuItem.itemId == android.R.id.home) {
                        if (Constants.fromPersona) {
                            Constants.fromPersona = false
                            goToFragment(Persona())
                        } else {
                            goToFragment(Clienti())
                        }
                    } else if (menuItem.itemId == R.id.home) {
                        goToFragment(Home())
                    }
                } else {
                    when (menuItem.itemId) {
                        R.id.help -> {
                            AlertDialog.Builder(context)
                                .setTitle(R.string.help)
                                .setMessage(R.string.guida_inseriscicliente_descr)
                                .setNeutralButton(getText(R.string.okricordo)) { dialog, which -> dialog.dismiss() }
                                .show()
                        }
                        R.id.salva -> {
                            checkFields()
                        }
                        // Up hands the return target to controlloAnnulla. It also clears the
                        // pending image path and the image, crop and insert states, so the next
                        // opening of the form starts clean.
                        android.R.id.home -> {
                            if (Constants.fromPersona) {
                                Constants.fromPersona = false
                                controlloAnnulla(requireContext(), Persona())
                            } else {
                                controlloAnnulla(requireContext(), Clienti())
                            }
                            Constants.uriFilePath = null
                            viewModel.resetGetImage()
                            viewModel.resetCropImage()
                            viewModel.resetInsertCustomer()
                        }
                        R.id.home -> {
                            goToFragment(Home())
                            Constants.uriFilePath = null
                            viewModel.resetGetImage()
                            viewModel.resetCropImage()
                            viewModel.resetInsertCustomer()
                        }
                    }
                }
                // Returns true for every item, including ids not matched above, so the selection
                // is always treated as handled here.
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
