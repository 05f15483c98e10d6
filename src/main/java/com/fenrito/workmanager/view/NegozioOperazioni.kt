/*
 * Edits a shop record (Negozio), either a new one or an existing one, covering contact fields, a
 * weekly timetable and a profile image. onViewCreated takes the shop from the view-model or from
 * the fragment arguments, fills or clears the form according to the "NEW"/"EDIT" mode, and wires
 * the image and timetable controls. Picking an image goes through MainActivity's result launchers,
 * and the results come back as view-model LiveData that attachObserves turns into a crop request
 * and then a preview. The save menu item runs controlli, which builds the Negozio and writes it to
 * Firestore; upload then sends any picked image to Firebase Storage and navigates to Negozi. The
 * global flags uriFilePath, modeClienteOperazioni, callOnceTimeGetImage and isLOGGED in Constants
 * carry state across that activity round trip.
 */
package com.fenrito.workmanager.view

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context.INPUT_METHOD_SERVICE
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.fenrito.workmanager.R
import com.fenrito.workmanager.activity.MainActivity
import com.fenrito.workmanager.constants.Constants.TAG
import com.fenrito.workmanager.constants.Constants.callOnceTimeGetImage
import com.fenrito.workmanager.constants.Constants.isLOGGED
import com.fenrito.workmanager.constants.Constants.modeClienteOperazioni
import com.fenrito.workmanager.constants.Constants.uriFilePath
import com.fenrito.workmanager.databinding.NegozioOperazioniBinding
import com.fenrito.workmanager.model.Negozio
import com.fenrito.workmanager.utils.CommonMethod
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

/**
 * Hilt injection point for this fragment. viewModel, goToFragment and controlloAnnulla are used
 * throughout the class but are not declared in it.
 */
@AndroidEntryPoint
class NegozioOperazioni : BaseFragment() {

    /**
     * The shop being edited. It starts as an empty Negozio, is replaced by the view-model's
     * selected shop and then by the "negozio" argument, and controlli swaps in a fresh Negozio in
     * NEW mode. Most accesses use !!, so every code path that reaches them expects a non-null
     * value here.
     */
    private var datiNegozio: Negozio? = Negozio()
    /**
     * Assigned only when onViewCreated runs while online. controlli creates it on demand if it is
     * still null, and the storage paths read the current user's uid through it.
     */
    private var mAuth: FirebaseAuth? = null
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null
    /**
     * Created eagerly and obtained again in controlli just before each write, so both references
     * point to the same default Firestore instance.
     */
    private var dbFirestore: FirebaseFirestore = FirebaseFirestore.getInstance()
    /**
     * Together with storageReference, obtained again on every upload and download rather than once
     * per fragment.
     */
    private var storage: FirebaseStorage? = null
    private var storageReference: StorageReference? = null
    /**
     * Expected to be "NEW" or "EDIT". Kotlin's nullable equals returns false for a null mode, so a
     * null mode fills the form the EDIT way but shows neither the insert message nor the update
     * message.
     */
    private var mode: String? = null
    /**
     * Set in onCreateView, so everything in onViewCreated, the listeners and the network callbacks
     * rely on the view having been inflated first.
     */
    private lateinit var binding: NegozioOperazioniBinding
    /**
     * A single Snackbar that is reused; each message replaces its text with setText before show.
     */
    private var snackbar: Snackbar? = null

    /**
     * Registers the options menu before inflating the layout. The menu provider is bound to
     * viewLifecycleOwner, so it lives and dies with this view.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        //MENU UI
        setMenu()

        // Anchored to the parent container with empty text; later save and upload callbacks only
        // change the text and show it.
        snackbar = Snackbar.make(container!!, "", Snackbar.LENGTH_LONG)
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = NegozioOperazioniBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Runs setup in a fixed order: title and analytics, then the image observers, and then, only
     * when online and logged in, the arguments, the listeners and the form contents.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //TITOLO ACTION BAR E COMPORTAMENTO BOTTONE BACK
        datiNegozio = viewModel.negozioSelezionato
        (requireActivity() as AppCompatActivity).supportActionBar?.setTitle(getString(R.string.datinegozio))
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Writes this screen's name into the shared global TAG that other code reads.
        TAG = "NegozioOperazioni"
        // Logs the screen name and the "Fragment" type to analytics through the shared helper.
        CommonMethod.setFirebaseAnalytics(
            "NegozioOperazioni",
            "Fragment",
            context
        )

        //OSSERVATORI DELLE IMMAGINI
        attachObserves()

        // Without a connection none of the listeners below are attached and the form stays as
        // inflated. Only the offline dialog is shown.
        if (CommonMethod.getInternetConnection(requireContext())) {
            mAuth = FirebaseAuth.getInstance()
            mAuthListener = FirebaseAuth.AuthStateListener {
                isLOGGED = FirebaseAuth.getInstance().currentUser != null
            }

            // isLOGGED is a global flag read as it stands at this moment. When it is false the
            // user is sent to Welcome instead of seeing the form.
            if (isLOGGED) {
                //PRELEVA L'OGGETTO NEGOZIO E LA MODALITA'
                if (arguments != null) {
                    // Arguments take precedence over the view-model's selected shop. The "negozio"
                    // entry is expected to be a serialized Negozio, and "mode" is expected to hold
                    // the NEW/EDIT flag.
                    datiNegozio = arguments?.getSerializable("negozio") as Negozio?
                    mode = arguments?.getString("mode")
                }

                // Before the picker opens, the shop and the mode are stored outside the fragment,
                // because the result is delivered through the activity's launcher and read back by
                // the observers. Clearing uriFilePath first means the observers ignore images
                // until a new path is set, so an earlier selection is not cropped again.
                binding.imageShop.setOnClickListener {
                    //SALVA LA VARIABILE
                    viewModel.negozioSelezionato = datiNegozio!!
                    // This saved mode is copied back into mode by the crop observer once the
                    // cropped image arrives.
                    modeClienteOperazioni = mode
                    uriFilePath = null
                    val intentImage = Intent()
                    intentImage.type = "image/*"
                    intentImage.action = Intent.ACTION_PICK
                    (requireActivity() as MainActivity).resultTakeImage?.launch(intentImage)
                }

                //ORE
                binding.orarioLuMattDalleValore.setOnClickListener {
                    // Every day has four time fields: morning from, morning to, afternoon from and
                    // afternoon to. Each of the 28 fields (7 days × 4) opens the same picker,
                    // which writes back into the field it was handed.
                    showTimePicker(
                        binding.orarioLuMattDalleValore
                    )
                }
                binding.orarioLuMattAlleValore.setOnClickListener {
                    showTimePicker(
                        binding.orarioLuMattAlleValore
                    )
                }
                binding.orarioLuPomDalleValore.setOnClickListener {
                    showTimePicker(
                        binding.orarioLuPomDalleValore
                    )
                }
                binding.orarioLuPomAlleValore.setOnClickListener {
                    showTimePicker(
                        binding.orarioLuPomAlleValore
                    )
                }

                binding.orarioMaMattDalleValore.setOnClickListener {
                    showTimePicker(
                        binding.orarioMaMattDalleValore
                    )
                }
                binding.orarioMaMattAlleValore.setOnClickListener {
                    showTimePicker(
                        binding.orarioMaMattAlleValore
                    )
                }
                binding.orarioMaPomDalleValore.setOnClickListener {
                    showTimePicker(
                        binding.orarioMaPomDalleValore
                    )
                }
                binding.orarioMaPomAlleValore.setOnClickListener {
                    showTimePicker(
                        binding.orarioMaPomAlleValore
                    )
                }

                binding.orarioMeMattDalleValore.setOnClickListener {
                    showTimePicker(
                        binding.orarioMeMattDalleValore
                    )
                }
                binding.orarioMeMattAlleValore.setOnClickListener {
                    showTimePicker(
                        binding.orarioMeMattAlleValore
                    )
                }
                binding.orarioMePomDalleValore.setOnClickListener {
                    showTimePicker(
                        binding.orarioMePomDalleValore
                    )
                }
                binding.orarioMePomAlleValore.setOnClickListener {
                    showTimePicker(
                        binding.orarioMePomAlleValore
                    )
                }

                binding.orarioGiMattDalleValore.setOnClickListener {
                    showTimePicker(
                        binding.orarioGiMattDalleValore
                    )
                }
                binding.orarioGiMattAlleValore.setOnClickListener {
                    showTimePicker(
                        binding.orarioGiMattAlleValore
                    )
                }
                binding.orarioGiPomDalleValore.setOnClickListener {
                    showTimePicker(
                        binding.orarioGiPomDalleValore
                    )
                }
                binding.orarioGiPomAlleValore.setOnClickListener {
                    showTimePicker(
                        binding.orarioGiPomAlleValore
                    )
                }

                binding.orarioVeMattDalleValore.setOnClickListener {
                    showTimePicker(
                        binding.orarioVeMattDalleValore
                    )
                }
                binding.orarioVeMattAlleValore.setOnClickListener {
                    showTimePicker(
                        binding.orarioVeMattAlleValore
                    )
                }
                binding.orarioVePomDalleValore.setOnClickListener {
                    showTimePicker(
                        binding.orarioVePomDalleValore
                    )
                }
                binding.orarioVePomAlleValore.setOnClickListener {
                    showTimePicker(
                        binding.orarioVePomAlleValore
                    )
                }

                binding.orarioSaMattDalleValore.setOnClickListener {
                    showTimePicker(
                        binding.orarioSaMattDalleValore
                    )
                }
                binding.orarioSaMattAlleValore.setOnClickListener {
                    showTimePicker(
                        binding.orarioSaMattAlleValore
                    )
                }
                binding.orarioSaPomDalleValore.setOnClickListener {
                    showTimePicker(
                        binding.orarioSaPomDalleValore
                    )
                }
                binding.orarioSaPomAlleValore.setOnClickListener {
                    showTimePicker(
                        binding.orarioSaPomAlleValore
                    )
                }

                binding.orarioDoMattDalleValore.setOnClickListener {
                    showTimePicker(
                        binding.orarioDoMattDalleValore
                    )
                }
                binding.orarioDoMattAlleValore.setOnClickListener {
                    showTimePicker(
                        binding.orarioDoMattAlleValore
                    )
                }
                binding.orarioDoPomDalleValore.setOnClickListener {
                    showTimePicker(
                        binding.orarioDoPomDalleValore
                    )
                }
                binding.orarioDoPomAlleValore.setOnClickListener {
                    showTimePicker(
                        binding.orarioDoPomAlleValore
                    )
                }

                // Tapping a day's continuous-hours switch flips the enabled state of that day's
                // morning-to and afternoon-from containers, leaving only the morning-from and
                // afternoon-to fields usable. The switch flips the current state instead of
                // reading isChecked, so checked and disabled stay in step only if they matched
                // when the form loaded.
                binding.valoreLuOrario.setOnClickListener {
                    binding.orarioLuMattAlleVal.isEnabled = !binding.orarioLuMattAlleVal.isEnabled
                    binding.orarioLuPomDalleVal.isEnabled = !binding.orarioLuPomDalleVal.isEnabled
                }
                binding.valoreMaOrario.setOnClickListener {
                    binding.orarioMaMattAlleVal.isEnabled = !binding.orarioMaMattAlleVal.isEnabled
                    binding.orarioMaPomDalleVal.isEnabled = !binding.orarioMaPomDalleVal.isEnabled
                }
                binding.valoreMeOrario.setOnClickListener {
                    binding.orarioMeMattAlleVal.isEnabled = !binding.orarioMeMattAlleVal.isEnabled
                    binding.orarioMePomDalleVal.isEnabled = !binding.orarioMePomDalleVal.isEnabled
                }
                binding.valoreGiOrario.setOnClickListener {
                    binding.orarioGiMattAlleVal.isEnabled = !binding.orarioGiMattAlleVal.isEnabled
                    binding.orarioGiPomDalleVal.isEnabled = !binding.orarioGiPomDalleVal.isEnabled
                }
                binding.valoreVeOrario.setOnClickListener {
                    binding.orarioVeMattAlleVal.isEnabled = !binding.orarioVeMattAlleVal.isEnabled
                    binding.orarioVePomDalleVal.isEnabled = !binding.orarioVePomDalleVal.isEnabled
                }
                binding.valoreSaOrario.setOnClickListener {
                    binding.orarioSaMattAlleVal.isEnabled = !binding.orarioSaMattAlleVal.isEnabled
                    binding.orarioSaPomDalleVal.isEnabled = !binding.orarioSaPomDalleVal.isEnabled
                }
                binding.valoreDoOrario.setOnClickListener {
                    binding.orarioDoMattAlleVal.isEnabled = !binding.orarioDoMattAlleVal.isEnabled
                    binding.orarioDoPomDalleVal.isEnabled = !binding.orarioDoPomDalleVal.isEnabled
                }

                // NEW clears every text field, switch and time field. The enabled state of the
                // time containers is left as inflated, so with all switches off the usual start
                // state has every field enabled.
                if (mode.equals("NEW")) {
                    binding.valorenome.setText("")
                    binding.valoreindirizzo.setText("")
                    binding.valorenumero.setText("")
                    binding.valorecap.setText("")
                    binding.valorecitta.setText("")
                    binding.valoreprovincia.setText("")
                    binding.valoretelefono.setText("")
                    binding.valorecellulare.setText("")
                    binding.valoreemail.setText("")
                    binding.valoreLuOpen.isChecked = false
                    binding.valoreLuOrario.isChecked = false
                    binding.valoreMaOpen.isChecked = false
                    binding.valoreMaOrario.isChecked = false
                    binding.valoreMeOpen.isChecked = false
                    binding.valoreMeOrario.isChecked = false
                    binding.valoreGiOpen.isChecked = false
                    binding.valoreGiOrario.isChecked = false
                    binding.valoreVeOpen.isChecked = false
                    binding.valoreVeOrario.isChecked = false
                    binding.valoreSaOpen.isChecked = false
                    binding.valoreSaOrario.isChecked = false
                    binding.valoreDoOpen.isChecked = false
                    binding.valoreDoOrario.isChecked = false
                    binding.orarioLuMattDalleValore.setText("")
                    binding.orarioLuMattAlleValore.setText("")
                    binding.orarioLuPomDalleValore.setText("")
                    binding.orarioLuPomAlleValore.setText("")
                    binding.orarioMaMattDalleValore.setText("")
                    binding.orarioMaMattAlleValore.setText("")
                    binding.orarioMaPomDalleValore.setText("")
                    binding.orarioMaPomAlleValore.setText("")
                    binding.orarioMeMattDalleValore.setText("")
                    binding.orarioMeMattAlleValore.setText("")
                    binding.orarioMePomDalleValore.setText("")
                    binding.orarioMePomAlleValore.setText("")
                    binding.orarioGiMattDalleValore.setText("")
                    binding.orarioGiMattAlleValore.setText("")
                    binding.orarioGiPomDalleValore.setText("")
                    binding.orarioGiPomAlleValore.setText("")
                    binding.orarioVeMattDalleValore.setText("")
                    binding.orarioVeMattAlleValore.setText("")
                    binding.orarioVePomDalleValore.setText("")
                    binding.orarioVePomAlleValore.setText("")
                    binding.orarioSaMattDalleValore.setText("")
                    binding.orarioSaMattAlleValore.setText("")
                    binding.orarioSaPomDalleValore.setText("")
                    binding.orarioSaPomAlleValore.setText("")
                    binding.orarioDoMattDalleValore.setText("")
                    binding.orarioDoMattAlleValore.setText("")
                    binding.orarioDoPomDalleValore.setText("")
                    binding.orarioDoPomAlleValore.setText("")
                } else {
                    // Copies the stored shop into the form. Nullable Boolean flags are compared
                    // with true, so a missing flag shows as unchecked.
                    binding.valorenome.setText(datiNegozio!!.nome_negozio)
                    binding.valoreindirizzo.setText(
                        datiNegozio!!.indirizzo_negozio
                    )
                    binding.valorenumero.setText(
                        datiNegozio!!.numero_negozio
                    )
                    binding.valorecap.setText(datiNegozio!!.cap_negozio)
                    binding.valorecitta.setText(
                        datiNegozio!!.citta_negozio
                    )
                    binding.valoreprovincia.setText(
                        datiNegozio!!.provincia_negozio
                    )
                    binding.valoretelefono.setText(
                        datiNegozio!!.telefono_fisso_negozio
                    )
                    binding.valorecellulare.setText(
                        datiNegozio!!.telefono_mobile_negozio
                    )
                    binding.valoreemail.setText(datiNegozio!!.email_negozio)
                    binding.valoreLuOpen.isChecked = datiNegozio!!.isOpenLun == true
                    binding.valoreLuOrario.isChecked = datiNegozio!!.isContinuatoLun == true
                    binding.valoreMaOpen.isChecked = datiNegozio!!.isOpenMar == true
                    binding.valoreMaOrario.isChecked = datiNegozio!!.isContinuatoMar == true
                    binding.valoreMeOpen.isChecked = datiNegozio!!.isOpenMer == true
                    binding.valoreMeOrario.isChecked = datiNegozio!!.isContinuatoMer == true
                    binding.valoreGiOpen.isChecked = datiNegozio!!.isOpenGio == true
                    binding.valoreGiOrario.isChecked = datiNegozio!!.isContinuatoGio == true
                    binding.valoreVeOpen.isChecked = datiNegozio!!.isOpenVen == true
                    binding.valoreVeOrario.isChecked = datiNegozio!!.isContinuatoVen == true
                    binding.valoreSaOpen.isChecked = datiNegozio!!.isOpenSab == true
                    binding.valoreSaOrario.isChecked = datiNegozio!!.isContinuatoSab == true
                    binding.valoreDoOpen.isChecked = datiNegozio!!.isOpenDom == true
                    binding.valoreDoOrario.isChecked = datiNegozio!!.isContinuatoDom == true

                    //VISUALIZZAZIONE PER ORARIO CONTINUATO UNA SOLA PARTE DEL SELECT DELL'ORARIO
                    if (binding.valoreLuOrario.isChecked) {
                        binding.orarioLuMattAlleVal.isEnabled = false
                        binding.orarioLuPomDalleVal.isEnabled = false
                    }
                    if (binding.valoreMaOrario.isChecked) {
                        binding.orarioMaMattAlleVal.isEnabled = false
                        binding.orarioMaPomDalleVal.isEnabled = false
                    }
                    if (binding.valoreMeOrario.isChecked) {
                        binding.orarioMeMattAlleVal.isEnabled = false
                        binding.orarioMePomDalleVal.isEnabled = false
                    }
                    if (binding.valoreGiOrario.isChecked) {
                        binding.orarioGiMattAlleVal.isEnabled = false
                        binding.orarioGiPomDalleVal.isEnabled = false
                    }
                    if (binding.valoreVeOrario.isChecked) {
                        binding.orarioVeMattAlleVal.isEnabled = false
                        binding.orarioVePomDalleVal.isEnabled = false
                    }
                    if (binding.valoreSaOrario.isChecked) {
                        binding.orarioSaMattAlleVal.isEnabled = false
                        binding.orarioSaPomDalleVal.isEnabled = false
                    }
                    if (binding.valoreDoOrario.isChecked) {
                        binding.orarioDoMattAlleVal.isEnabled = false
                        binding.orarioDoPomDalleVal.isEnabled = false
                    }

                    // Times are stored as plain strings, for example "08:30", and are written back
                    // unchanged without any parsing.
                    binding.orarioLuMattDalleValore.setText(datiNegozio!!.lunediDalleAM)
                    binding.orarioLuMattAlleValore.setText(datiNegozio!!.lunediAlleAM)
                    binding.orarioLuPomDalleValore.setText(datiNegozio!!.lunediDallePM)
                    binding.orarioLuPomAlleValore.setText(datiNegozio!!.lunediAllePM)
                    binding.orarioMaMattDalleValore.setText(datiNegozio!!.martediDalleAM)
                    binding.orarioMaMattAlleValore.setText(datiNegozio!!.martediAlleAM)
                    binding.orarioMaPomDalleValore.setText(datiNegozio!!.martediDallePM)
                    binding.orarioMaPomAlleValore.setText(datiNegozio!!.martediAllePM)
                    binding.orarioMeMattDalleValore.setText(datiNegozio!!.mercolediDalleAM)
                    binding.orarioMeMattAlleValore.setText(datiNegozio!!.mercolediAlleAM)
                    binding.orarioMePomDalleValore.setText(datiNegozio!!.mercolediDallePM)
                    binding.orarioMePomAlleValore.setText(datiNegozio!!.mercolediAllePM)
                    binding.orarioGiMattDalleValore.setText(datiNegozio!!.giovediDalleAM)
                    binding.orarioGiMattAlleValore.setText(datiNegozio!!.giovediAlleAM)
                    binding.orarioGiPomDalleValore.setText(datiNegozio!!.giovediDallePM)
                    binding.orarioGiPomAlleValore.setText(datiNegozio!!.giovediAllePM)
                    binding.orarioVeMattDalleValore.setText(datiNegozio!!.venerdiDalleAM)
                    binding.orarioVeMattAlleValore.setText(datiNegozio!!.venerdiAlleAM)
                    binding.orarioVePomDalleValore.setText(datiNegozio!!.venerdiDallePM)
                    binding.orarioVePomAlleValore.setText(datiNegozio!!.venerdiAllePM)
                    binding.orarioSaMattDalleValore.setText(datiNegozio!!.sabatoDalleAM)
                    binding.orarioSaMattAlleValore.setText(datiNegozio!!.sabatoAlleAM)
                    binding.orarioSaPomDalleValore.setText(datiNegozio!!.sabatoDallePM)
                    binding.orarioSaPomAlleValore.setText(datiNegozio!!.sabatoAllePM)
                    binding.orarioDoMattDalleValore.setText(datiNegozio!!.domenicaDalleAM)
                    binding.orarioDoMattAlleValore.setText(datiNegozio!!.domenicaAlleAM)
                    binding.orarioDoPomDalleValore.setText(datiNegozio!!.domenicaDallePM)
                    binding.orarioDoPomAlleValore.setText(datiNegozio!!.domenicaAllePM)

                    //SCARICA L'IMMAGINE
                    if (datiNegozio?.imageUri != null && uriFilePath == null) {
                        download()
                    }
                }
                // Puts focus on the name field, the one field controlli requires, with the cursor
                // at the start.
                binding.valorenome.requestFocus()
                binding.valorenome.setSelection(0)
            } else {
                // Not logged in: the form is not set up and the user goes to Welcome.
                goToFragment(Welcome())
            }
        } else {
            // Offline: a dialog reports the missing connection and the form keeps its inflated
            // state.
            CommonMethod.showDialogInternetAbsent(activity as AppCompatActivity, requireContext())
        }

    }


    //feture image
    private fun attachObserves() {
        // Receives the picked image from the view-model. A value whose text is "null" counts as no
        // image, and nothing happens unless uriFilePath is set, so a stale LiveData value does not
        // start a crop.
        viewModel.getImageLiveData.observe(viewLifecycleOwner) { image ->
            try {
                if (image != null && image.toString() != "null") {
                    if (uriFilePath != null) {
                        // Asks for a square crop (aspectX = aspectY = 1) with the result returned
                        // as data. If no installed app handles this action, launch throws
                        // ActivityNotFoundException, which is caught below.
                        val intent = Intent("com.android.camera.action.CROP")
                        intent.setDataAndType(image, "image/*")
                        intent.putExtra("crop", true)
                        intent.putExtra("aspectX", 1)
                        intent.putExtra("aspectY", 1)
                        intent.putExtra("return-data", true)
                        // LiveData delivers its latest value again to a new observer, for example
                        // after the view is recreated. Clearing this global flag before launching
                        // ensures one pick starts only one crop.
                        if (callOnceTimeGetImage) {
                            callOnceTimeGetImage = false
                            (requireActivity() as MainActivity).resultCropImage?.launch(intent)
                        }
                    }
                }
            } catch (anfe: ActivityNotFoundException) {
                // When no crop app is available, a bottom sheet shows the crop_error text with a
                // button that only dismisses it. The picked image is not previewed in that case.
                val bottomSheetDialog =
                    BottomSheetDialog(requireContext(), R.style.MyBottomSheetDialogTheme)
                bottomSheetDialog.setContentView(R.layout.bottom_sheet_text)
                val txt = bottomSheetDialog.findViewById<TextView>(R.id.testo)
                txt?.text = requireContext().getString(R.string.crop_error)
                val btn = bottomSheetDialog.findViewById<Button>(R.id.prosegui)
                btn?.setOnClickListener { bottomSheetDialog.dismiss() }
                bottomSheetDialog.show()
            }
        }
        // Shows the cropped image only while a pick is pending. It also restores the mode saved
        // when the image was tapped, so a later save uses the right NEW/EDIT messages.
        viewModel.cropImageLiveData.observe(viewLifecycleOwner) { cropimage ->
            if (cropimage != null && cropimage.toString() != "null") {
                if (uriFilePath != null) {
                    // Corner radius 250 px with margin 0. fit() scales the image to the measured
                    // size of imageShop, and centerCrop() fills it without distortion.
                    Picasso.get().load(cropimage)
                        .transform(RoundedCornersTransformation(250, 0))
                        .centerCrop().fit().into(binding.imageShop)
                    mode = modeClienteOperazioni
                }
            }
        }
    }


    /**
     * The save path. It hides the keyboard, snapshots the form, requires a name, copies every
     * field into datiNegozio and writes it to Firestore. A successful write chains into upload.
     */
    private fun controlli() {
        val inputMethodManager =
            requireActivity().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the soft keyboard through the fragment view's window token, so the Snackbar
        // messages that follow are not covered.
        inputMethodManager.hideSoftInputFromWindow(requireView().windowToken, 0)
        // The save time in whole seconds as a string. For example, 1700000000123 ms becomes
        // "1700000000" because the integer division drops the last three digits.
        val codiceString = (System.currentTimeMillis() / 1000).toString()
        val valorenome = binding.valorenome.text.toString()
        val valoreindirizzo = binding.valoreindirizzo.text.toString()
        val valorenumero = binding.valorenumero.text.toString()
        val valorecap = binding.valorecap.text.toString()
        val valorecitta = binding.valorecitta.text.toString()
        val valoreprovincia = binding.valoreprovincia.text.toString()
        val valoretelefono = binding.valoretelefono.text.toString()
        val valorecellulare = binding.valorecellulare.text.toString()
        val valoreemail = binding.valoreemail.text.toString()
        // The name is the only required field. A blank name shows nome_negozio_obbligatorio, and
        // nothing is built or saved.
        if (!valorenome.equals(null) && valorenome != "") {
            // In NEW mode the loaded object is replaced by a fresh Negozio, so nothing from an
            // earlier shop carries over into the new record.
            if (mode.equals("NEW")) datiNegozio =
                Negozio()
            if (mode.equals("NEW"))
                // A random UUID becomes the document id and the folder name for the image in
                // Storage.
                datiNegozio!!.id_negozio = UUID.randomUUID().toString()
            if (mode.equals("EDIT"))
                datiNegozio!!.id_negozio = datiNegozio!!.id_negozio

            // With a pending pick, the image reference is the Storage location that upload writes
            // to, built from the user's uid and the shop id and ending in "/profilo". Otherwise
            // the existing imageUri is kept. A shop with neither gets null.
            var uriImg: String? = null
            if (uriFilePath != null)
                uriImg =
                    "gs://app-bucket.example/immagini/" + mAuth?.currentUser?.uid!! + "/negozi/" + datiNegozio!!.id_negozio!! + "/profilo"
            else if (datiNegozio?.imageUri != null)
                uriImg = datiNegozio?.imageUri

            // Every form value is copied, including empty strings, so clearing a field in the form
            // also clears it in the stored record.
            datiNegozio!!.nome_negozio = valorenome
            datiNegozio!!.indirizzo_negozio = valoreindirizzo
            datiNegozio!!.numero_negozio = valorenumero
            datiNegozio!!.cap_negozio = valorecap
            datiNegozio!!.citta_negozio = valorecitta
            datiNegozio!!.provincia_negozio = valoreprovincia
            datiNegozio!!.telefono_fisso_negozio = valoretelefono
            datiNegozio!!.telefono_mobile_negozio = valorecellulare
            datiNegozio!!.email_negozio = valoreemail
            datiNegozio!!.imageUri = uriImg
            // The timestamp is refreshed on every save, edits included, not only when the shop is
            // created.
            datiNegozio!!.timestampInserimento = codiceString
            // For each day: the open flag, the continuous flag and the four time strings. Disabled
            // time fields are still read and saved with whatever text they hold.
            datiNegozio!!.isOpenLun = binding.valoreLuOpen.isChecked
            datiNegozio!!.isContinuatoLun = binding.valoreLuOrario.isChecked
            datiNegozio!!.lunediDalleAM = binding.orarioLuMattDalleValore.text.toString()
            datiNegozio!!.lunediAlleAM = binding.orarioLuMattAlleValore.text.toString()
            datiNegozio!!.lunediDallePM = binding.orarioLuPomDalleValore.text.toString()
            datiNegozio!!.lunediAllePM = binding.orarioLuPomAlleValore.text.toString()
            datiNegozio!!.isOpenMar = binding.valoreMaOpen.isChecked
            datiNegozio!!.isContinuatoMar = binding.valoreMaOrario.isChecked
            datiNegozio!!.martediDalleAM = binding.orarioMaMattDalleValore.text.toString()
            datiNegozio!!.martediAlleAM = binding.orarioMaMattAlleValore.text.toString()
            datiNegozio!!.martediDallePM = binding.orarioMaPomDalleValore.text.toString()
            datiNegozio!!.martediAllePM = binding.orarioMaPomAlleValore.text.toString()
            datiNegozio!!.isOpenMer = binding.valoreMeOpen.isChecked
            datiNegozio!!.isContinuatoMer = binding.valoreMeOrario.isChecked
            datiNegozio!!.mercolediDalleAM = binding.orarioMeMattDalleValore.text.toString()
            datiNegozio!!.mercolediAlleAM = binding.orarioMeMattAlleValore.text.toString()
            datiNegozio!!.mercolediDallePM = binding.orarioMePomDalleValore.text.toString()
            datiNegozio!!.mercolediAllePM = binding.orarioMePomAlleValore.text.toString()
            datiNegozio!!.isOpenGio = binding.valoreGiOpen.isChecked
            datiNegozio!!.isContinuatoGio = binding.valoreGiOrario.isChecked
            datiNegozio!!.giovediDalleAM = binding.orarioGiMattDalleValore.text.toString()
            datiNegozio!!.giovediAlleAM = binding.orarioGiMattAlleValore.text.toString()
            datiNegozio!!.giovediDallePM = binding.orarioGiPomDalleValore.text.toString()
            datiNegozio!!.giovediAllePM = binding.orarioGiPomAlleValore.text.toString()
            datiNegozio!!.isOpenVen = binding.valoreVeOpen.isChecked
            datiNegozio!!.isContinuatoVen = binding.valoreVeOrario.isChecked
            datiNegozio!!.venerdiDalleAM = binding.orarioVeMattDalleValore.text.toString()
            datiNegozio!!.venerdiAlleAM = binding.orarioVeMattAlleValore.text.toString()
            datiNegozio!!.venerdiDallePM = binding.orarioVePomDalleValore.text.toString()
            datiNegozio!!.venerdiAllePM = binding.orarioVePomAlleValore.text.toString()
            datiNegozio!!.isOpenSab = binding.valoreSaOpen.isChecked
            datiNegozio!!.isContinuatoSab = binding.valoreSaOrario.isChecked
            datiNegozio!!.sabatoDalleAM = binding.orarioSaMattDalleValore.text.toString()
            datiNegozio!!.sabatoAlleAM = binding.orarioSaMattAlleValore.text.toString()
            datiNegozio!!.sabatoDallePM = binding.orarioSaPomDalleValore.text.toString()
            datiNegozio!!.sabatoAllePM = binding.orarioSaPomAlleValore.text.toString()
            datiNegozio!!.isOpenDom = binding.valoreDoOpen.isChecked
            datiNegozio!!.isContinuatoDom = binding.valoreDoOrario.isChecked
            datiNegozio!!.domenicaDalleAM = binding.orarioDoMattDalleValore.text.toString()
            datiNegozio!!.domenicaAlleAM = binding.orarioDoMattAlleValore.text.toString()
            datiNegozio!!.domenicaDallePM = binding.orarioDoPomDalleValore.text.toString()
            datiNegozio!!.domenicaAllePM = binding.orarioDoPomAlleValore.text.toString()

            // Connectivity and login are checked again at save time, because they may have changed
            // since the form was opened.
            if (CommonMethod.getInternetConnection(requireContext())) {
                if (isLOGGED) {
                    if (mAuth == null) mAuth = FirebaseAuth.getInstance()
                    dbFirestore = FirebaseFirestore.getInstance()
                    // The document path is utenti/{uid}/negozi/{id_negozio}, so each user's shops
                    // live under that user's own document.
                    val reference =
                        dbFirestore.collection(
                            "utenti"
                        ).document(
                            mAuth?.currentUser?.uid!!
                        ).collection("negozi").document(
                            datiNegozio!!.id_negozio!!
                        )
                    // set writes the whole Negozio to the document, replacing what was there.
                    // upload runs only after a successful write, so a failed write never uploads
                    // the image and leaves the user on the form with a mode-specific error.
                    reference
                        .set(datiNegozio!!)
                        .addOnSuccessListener { upload() }.addOnFailureListener {
                            if (mode.equals("NEW"))
                                snackbar!!.setText(R.string.errore_inserimento).show()
                            else if (mode.equals("EDIT"))
                                snackbar!!.setText(R.string.errore_modifica).show()
                        }
                } else {
                    goToFragment(Welcome())
                }
            } else
                CommonMethod.showDialogInternetAbsent(
                    activity as AppCompatActivity,
                    requireContext()
                )
        } else snackbar!!.setText(R.string.nome_negozio_obbligatorio).show()
    }


    /**
     * UPLOAD AND DOWNLOAD STORAGE
     */
    private fun upload() {
        // With a pending image, it is uploaded to the same path the saved imageUri names. Success
        // and failure both navigate to Negozi, show a mode-specific message, hide the loader and
        // clear the pending image state.
        if (uriFilePath != null) {
            storage = FirebaseStorage.getInstance()
            storageReference = storage?.reference
            val uploadtask =
                storageReference?.child("immagini/" + mAuth?.currentUser?.uid!! + "/negozi/" + datiNegozio!!.id_negozio!! + "/profilo")
                    ?.putFile(uriFilePath!!)
            uploadtask?.addOnFailureListener {
                goToFragment(Negozi())
                if (mode.equals("NEW"))
                    snackbar?.setText(R.string.errore_inserimento_img)?.show()
                else if (mode.equals("EDIT"))
                    snackbar?.setText(R.string.errore_modifica_img)?.show()
                CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                // Clearing uriFilePath and both view-model images keeps the observers from
                // re-cropping or re-previewing this image the next time the form opens.
                uriFilePath = null
                viewModel.resetGetImage()
                viewModel.resetCropImage()
            }?.addOnSuccessListener {
                goToFragment(Negozi())
                if (mode.equals("NEW"))
                    snackbar!!.setText(R.string.inserimento_testo).show()
                else if (mode.equals("EDIT"))
                    snackbar!!.setText(R.string.aggiornamento_testo).show()
                CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                uriFilePath = null
                viewModel.resetGetImage()
                viewModel.resetCropImage()
            }
        } else {
            // Nothing to upload: it goes straight to the shop list with the insert or update
            // message.
            goToFragment(Negozi())
            if (mode.equals("NEW"))
                snackbar!!.setText(R.string.inserimento_testo).show()
            else if (mode.equals("EDIT"))
                snackbar!!.setText(R.string.aggiornamento_testo).show()
            CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
        }
    }

    /**
     * Resolves a download URL for the shop's profile image under the current user's path and loads
     * it into imageShop. The loader is shown first and hidden on either outcome.
     */
    fun download() {
        CommonMethod.showLoader(activity as AppCompatActivity?, requireContext())
        storage = FirebaseStorage.getInstance()
        storageReference = storage?.reference
        val storageRefDwnload =
            storageReference?.child("immagini/" + mAuth?.currentUser?.uid!! + "/negozi/" + datiNegozio!!.id_negozio!! + "/profilo")
        // The URL is requested asynchronously. Only when it arrives does Picasso fetch the image
        // itself and apply the same rounded transformation as the crop preview.
        val downloadPath = storageRefDwnload?.downloadUrl
        downloadPath?.addOnSuccessListener { urlDownload ->
            Picasso.get()
                .load(urlDownload.toString())
                .transform(RoundedCornersTransformation(250, 0))
                .centerCrop().fit().into(binding.imageShop)
            CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
        }?.addOnFailureListener {
            CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
        }
    }


    /**
     * Shows a 24h time picker and writes the chosen time as HH:mm into the given field.
     */
    private fun showTimePicker(date: EditText) {
        // The picker uses 24-hour format, so the hour is 0 to 23 and no AM/PM handling is needed.
        val picker = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_24H)
            .build()
        // The picker's own toString is used as the fragment tag.
        picker.show(parentFragmentManager, picker.toString())
        // Runs only when the user confirms. Cancelling leaves the field's previous text unchanged.
        picker.addOnPositiveButtonClickListener {
            // Single-digit values get a leading zero. Example: hour 7 and minute 5 become "07:05",
            // while hour 14 and minute 30 stay "14:30".
            val startHour =
                if (picker.hour.toString().length == 1) "0" + picker.hour.toString() else picker.hour
            val startMinute =
                if (picker.minute.toString().length == 1) "0" + picker.minute.toString() else picker.minute.toString()
            val data = "$startHour:$startMinute"
            date.setText(data)
        }
    }

    /**
     * Adds the save/help/home menu through MenuHost. Because it is tied to viewLifecycleOwner at
     * RESUMED, the items appear only while this view is resumed and are removed when the view is
     * destroyed.
     */
    private fun setMenu() {
        //MENU UI
        val menuHost: MenuHost = requireActivity()
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.main_menu_save_help_home, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    // The action-bar up arrow passes Negozi to controlloAnnulla and then drops any
                    // pending image so it does not carry over to another form.
                    android.R.id.home -> {
                        controlloAnnulla(requireContext(), Negozi())
                        uriFilePath = null
                        viewModel.resetGetImage()
                        viewModel.resetCropImage()
                    }
                    // Shows the screen's help text in a dialog whose single neutral button only
                    // dismisses it.
                    R.id.help ->
                        AlertDialog.Builder(requireContext()).setTitle(R.string.help).setMessage(
                            R.string.guida_datinegozio_descr
                        )
                            .setNeutralButton(getText(R.string.okricordo)) { dialog, _ ->
                                dialog.dismiss()
                            }
                            .show()
                    // Save runs validation and persistence through controlli.
                    R.id.salva -> controlli()
                    // The app's own home item, separate from the android.R.id.home up arrow. It
                    // goes to Home and discards the pending image state the same way.
                    R.id.home -> {
                        goToFragment(com.fenrito.workmanager.view.Home())
                        uriFilePath = null
                        viewModel.resetGetImage()
                        viewModel.resetCropImage()
                    }
                }
                // Returns true for every item, including ids not matched above, so this provider
                // reports each menu selection as handled.
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

}
