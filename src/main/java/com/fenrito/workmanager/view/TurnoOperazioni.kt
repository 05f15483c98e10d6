/*
 * Lets a signed-in user create or edit a weekly work schedule and saves it to Firestore. For each
 * day of the week the schedule records whether the day is worked, whether the hours are
 * continuous, and morning and afternoon from/to times; it also records an employee, a store and a
 * note. onViewCreated reads the mode and any existing Turno from the arguments, wires 28 time
 * pickers and 7 continuous-hours toggles, fills the form, and builds the employee and store
 * spinners from the shared caches. The save menu item calls controlli, which copies every widget
 * back into a Turno, writes it under the current user's turni collection and then navigates to
 * Turni.
 */
package com.fenrito.workmanager.view

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.constants.Constants.TAG
import com.fenrito.workmanager.constants.Constants.cacheDipendenti
import com.fenrito.workmanager.constants.Constants.cacheNegozi
import com.fenrito.workmanager.constants.Constants.isLOGGED
import com.fenrito.workmanager.databinding.TurnoOperazioniBinding
import com.fenrito.workmanager.model.Dipendente
import com.fenrito.workmanager.model.Negozio
import com.fenrito.workmanager.model.Turno
import com.fenrito.workmanager.utils.CommonMethod
import com.fenrito.workmanager.utils.CommonMethod.Companion.setFirebaseAnalytics
import com.fenrito.workmanager.utils.CommonMethod.Companion.showDialogInternetAbsent
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID

@AndroidEntryPoint
class TurnoOperazioni : BaseFragment() {
    /**
     * View binding for the form; it is assigned in onCreateView and dereferenced with !!
     * everywhere else, so no handler may run before inflation.
     */
    private var binding: TurnoOperazioniBinding? = null

    /**
     * Read from the "mode" argument and compared against "NEW" and "EDIT"; it decides how the form
     * is filled, how the spinners are seeded and whether controlli creates a new Turno or updates
     * the existing one.
     */
    private var mode: String? = null
    /**
     * Comes from the "turno" argument when editing; in NEW mode controlli replaces it with a fresh
     * instance before filling it from the form.
     */
    private var turno: Turno? = null

    /**
     * Assigned only inside controlli, just before the write.
     */
    private var dbFirestore: FirebaseFirestore? = null

    /**
     * Assigned only on the online branch of onViewCreated; controlli dereferences it with !!, so
     * saving depends on that branch having run.
     */
    private var mAuth: FirebaseAuth? = null

    private var mAuthListener: FirebaseAuth.AuthStateListener? = null

    /**
     * Created once in onCreateView on the container view and reused for every message; each
     * message is shown by changing the text and calling show again.
     */
    private var snackbar: Snackbar? = null

    /**
     * Snapshot of the shared employee cache, taken once when the view is created; later changes to
     * the cache are not seen here.
     */
    private var listaDipendenti: List<Dipendente>? = null
    /**
     * Spinner items: in EDIT mode the stored employee first, then the "---" placeholder, then one
     * "name surname" entry per cached employee.
     */
    private var dipendentiDropDown: MutableList<String>? = null
    /**
     * Reused as a scratch variable while the dropdown is built, so after onViewCreated it holds
     * the last employee name added, not the one selected.
     */
    private var dipendenteTurno: String? = null

    /**
     * Snapshot of the shared store cache, taken once at view creation like listaDipendenti.
     */
    private var listaNegozi: List<Negozio>? = null
    /**
     * Spinner items built the same way as dipendentiDropDown: stored store (EDIT only, if
     * non-empty), then "---", then every cached store name.
     */
    private var negoziDropDown: MutableList<String>? = null
    /**
     * Scratch variable for the store loop, so after onViewCreated it holds the last store name
     * listed.
     */
    private var negozioTurno: String? = null

    /**
     * Installs the menu and creates the snackbar before inflating the binding; the container is
     * force-unwrapped, so this fragment must be placed inside a parent view.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The menu provider is tied to viewLifecycleOwner, so it is added here and is removed by
        // the framework when this view is destroyed.
        setMenu()
        snackbar = Snackbar.make(container!!, "", Snackbar.LENGTH_LONG)

        binding = TurnoOperazioniBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    /**
     * Order matters: arguments and caches are read first, then listeners are attached, then
     * widgets are filled, and the spinners are built last because their first entry depends on
     * mode and turno.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All of the action bar calls below assume the host activity is an AppCompatActivity; the
        // cast is force-unwrapped.
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity?)!!.supportActionBar?.title = getString(R.string.turni)
        (activity as AppCompatActivity?)!!.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (activity as AppCompatActivity?)!!.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // TAG is a shared mutable constant, so it now names this screen for any code that reads it
        // later.
        TAG = "TurnoOperazioni"
        // At this point context is the fragment's nullable property, because the local val
        // declared on the next line is not yet in scope.
        setFirebaseAnalytics("TurnoOperazioni", "Fragment", context)

        val context = requireContext()
        // With no connection, nothing below is wired or filled and only the dialog is shown, so
        // the pickers, toggles and spinners stay inert.
        if (CommonMethod.getInternetConnection(context)) {
            mAuth = FirebaseAuth.getInstance()
            // The listener only computes the flag from the current user; the decision on the next
            // line reads whatever value isLOGGED already holds.
            mAuthListener = FirebaseAuth.AuthStateListener {
                isLOGGED =
                    FirebaseAuth.getInstance().currentUser != null
            }
            // A false flag skips the whole form setup and leaves for the Welcome screen.
            if (isLOGGED) {
                val bundle = arguments
                if (bundle != null) {
                    // The Turno travels as a Serializable in the arguments; in any mode other than
                    // "NEW" it must be present, because the fill branch below force-unwraps it.
                    turno = bundle.getSerializable("turno") as Turno?
                    mode = bundle.getString("mode")
                    // The lists are only taken when arguments exist; without arguments both stay
                    // null and the spinners hold just the "---" entry.
                    listaDipendenti = cacheDipendenti
                    listaNegozi = cacheNegozi
                }
                // Each of the 28 time fields (7 days, morning and afternoon, from and to) opens
                // the same 24-hour picker, which writes the chosen time into the field that was
                // tapped.
                binding!!.orarioLuMattDalleValore.setOnClickListener { v: View ->
                    showTimePicker(
                        binding!!.orarioLuMattDalleValore
                    )
                }
                binding!!.orarioLuMattAlleValore.setOnClickListener { v: View ->
                    showTimePicker(
                        binding!!.orarioLuMattAlleValore
                    )
                }
                binding!!.orarioLuPomDalleValore.setOnClickListener { v: View ->
                    showTimePicker(
                        binding!!.orarioLuPomDalleValore
                    )
                }
                binding!!.orarioLuPomAlleValore.setOnClickListener { v: View ->
                    showTimePicker(
                        binding!!.orarioLuPomAlleValore
                    )
                }
                binding!!.orarioMaMattDalleValore.setOnClickListener { v: View ->
                    showTimePicker(
                        binding!!.orarioMaMattDalleValore
                    )
                }
                binding!!.orarioMaMattAlleValore.setOnClickListener { v: View ->
                    showTimePicker(
                        binding!!.orarioMaMattAlleValore
                    )
                }
                binding!!.orarioMaPomDalleValore.setOnClickListener { v: View ->
                    showTimePicker(
                        binding!!.orarioMaPomDalleValore
                    )
                }
                binding!!.orarioMaPomAlleValore.setOnClickListener { v: View ->
                    showTimePicker(
                        binding!!.orarioMaPomAlleValore
                    )
                }
                binding!!.orarioMeMattDalleValore.setOnClickListener { v: View ->
                    showTimePicker(
                        binding!!.orarioMeMattDalleValore
                    )
                }
                binding!!.orarioMeMattAlleValore.setOnClickListener { v: View ->
                    showTimePicker(
                        binding!!.orarioMeMattAlleValore
                    )
                }
                binding!!.orarioMePomDalleValore.setOnClickListener { v: View ->
                    showTimePicker(
                        binding!!.orarioMePomDalleValore
                    )
                }
                binding!!.orarioMePomAlleValore.setOnClickListener { v: View ->
                    showTimePicker(
                        binding!!.orarioMePomAlleValore
                    )
                }
                binding!!.orarioGiMattDalleValore.setOnClickListener { v: View ->
                    showTimePicker(
                        binding!!.orarioGiMattDalleValore
                    )
                }
                binding!!.orarioGiMattAlleValore.setOnClickListener { v: View ->
                    showTimePicker(
                        binding!!.orarioGiMattAlleValore
                    )
                }
                binding!!.orarioGiPomDalleValore.setOnClickListener { v: View ->
                    showTimePicker(
                        binding!!.orarioGiPomDalleValore
                    )
                }
                binding!!.orarioGiPomAlleValore.setOnClickListener { v: View ->
                    showTimePicker(
                        binding!!.orarioGiPomAlleValore
                    )
                }
                binding!!.orarioVeMattDalleValore.setOnClickListener { v: View ->
                    showTimePicker(
                        binding!!.orarioVeMattDalleValore
                    )
                }
                binding!!.orarioVeMattAlleValore.setOnClickListener { v: View ->
                    showTimePicker(
                        binding!!.orarioVeMattAlleValore
                    )
                }
                binding!!.orarioVePomDalleValore.setOnClickListener { v: View ->
                    showTimePicker(
                        binding!!.orarioVePomDalleValore
                    )
                }
                binding!!.orarioVePomAlleValore.setOnClickListener { v: View ->
                    showTimePicker(
                        binding!!.orarioVePomAlleValore
                    )
                }
                binding!!.orarioSaMattDalleValore.setOnClickListener { v: View ->
                    showTimePicker(
                        binding!!.orarioSaMattDalleValore
                    )
                }
                binding!!.orarioSaMattAlleValore.setOnClickListener { v: View ->
                    showTimePicker(
                        binding!!.orarioSaMattAlleValore
                    )
                }
                binding!!.orarioSaPomDalleValore.setOnClickListener { v: View ->
                    showTimePicker(
                        binding!!.orarioSaPomDalleValore
                    )
                }
                binding!!.orarioSaPomAlleValore.setOnClickListener { v: View ->
                    showTimePicker(
                        binding!!.orarioSaPomAlleValore
                    )
                }
                binding!!.orarioDoMattDalleValore.setOnClickListener { v: View ->
                    showTimePicker(
                        binding!!.orarioDoMattDalleValore
                    )
                }
                binding!!.orarioDoMattAlleValore.setOnClickListener { v: View ->
                    showTimePicker(
                        binding!!.orarioDoMattAlleValore
                    )
                }
                binding!!.orarioDoPomDalleValore.setOnClickListener { v: View ->
                    showTimePicker(
                        binding!!.orarioDoPomDalleValore
                    )
                }
                binding!!.orarioDoPomAlleValore.setOnClickListener { v: View ->
                    showTimePicker(
                        binding!!.orarioDoPomAlleValore
                    )
                }
                // The continuous-hours checkbox flips the enabled state of the morning end field
                // and the afternoon start field, the two times that mark the break. It flips
                // rather than reads isChecked, so it stays in step only while the enabled state
                // matches the box; the edit branch below sets that up explicitly.
                binding!!.valoreLuOrario.setOnClickListener {
                    binding!!.orarioLuMattAlleVal.isEnabled = !binding!!.orarioLuMattAlleVal.isEnabled
                    binding!!.orarioLuPomDalleVal.isEnabled = !binding!!.orarioLuPomDalleVal.isEnabled
                }
                binding!!.valoreMaOrario.setOnClickListener {
                    binding!!.orarioMaMattAlleVal.isEnabled = !binding!!.orarioMaMattAlleVal.isEnabled
                    binding!!.orarioMaPomDalleVal.isEnabled = !binding!!.orarioMaPomDalleVal.isEnabled
                }
                binding!!.valoreMeOrario.setOnClickListener {
                    binding!!.orarioMeMattAlleVal.isEnabled = !binding!!.orarioMeMattAlleVal.isEnabled
                    binding!!.orarioMePomDalleVal.isEnabled = !binding!!.orarioMePomDalleVal.isEnabled
                }
                binding!!.valoreGiOrario.setOnClickListener {
                    binding!!.orarioGiMattAlleVal.isEnabled = !binding!!.orarioGiMattAlleVal.isEnabled
                    binding!!.orarioGiPomDalleVal.isEnabled = !binding!!.orarioGiPomDalleVal.isEnabled
                }
                binding!!.valoreVeOrario.setOnClickListener {
                    binding!!.orarioVeMattAlleVal.isEnabled = !binding!!.orarioVeMattAlleVal.isEnabled
                    binding!!.orarioVePomDalleVal.isEnabled = !binding!!.orarioVePomDalleVal.isEnabled
                }
                binding!!.valoreSaOrario.setOnClickListener {
                    binding!!.orarioSaMattAlleVal.isEnabled = !binding!!.orarioSaMattAlleVal.isEnabled
                    binding!!.orarioSaPomDalleVal.isEnabled = !binding!!.orarioSaPomDalleVal.isEnabled
                }
                binding!!.valoreDoOrario.setOnClickListener {
                    binding!!.orarioDoMattAlleVal.isEnabled = !binding!!.orarioDoMattAlleVal.isEnabled
                    binding!!.orarioDoPomDalleVal.isEnabled = !binding!!.orarioDoPomDalleVal.isEnabled
                }
                // NEW mode clears every checkbox, every time field and the note, so no leftover
                // widget state reaches a new schedule.
                if (mode == "NEW") {
                    binding!!.valorenote.setText("")

                    binding!!.valoreLuOpen.isChecked = false
                    binding!!.valoreLuOrario.isChecked = false
                    binding!!.valoreMaOpen.isChecked = false
                    binding!!.valoreMaOrario.isChecked = false
                    binding!!.valoreMeOpen.isChecked = false
                    binding!!.valoreMeOrario.isChecked = false
                    binding!!.valoreGiOpen.isChecked = false
                    binding!!.valoreGiOrario.isChecked = false
                    binding!!.valoreVeOpen.isChecked = false
                    binding!!.valoreVeOrario.isChecked = false
                    binding!!.valoreSaOpen.isChecked = false
                    binding!!.valoreSaOrario.isChecked = false
                    binding!!.valoreDoOpen.isChecked = false
                    binding!!.valoreDoOrario.isChecked = false

                    binding!!.orarioLuMattDalleValore.setText("")
                    binding!!.orarioLuMattAlleValore.setText("")
                    binding!!.orarioLuPomDalleValore.setText("")
                    binding!!.orarioLuPomAlleValore.setText("")

                    binding!!.orarioMaMattDalleValore.setText("")
                    binding!!.orarioMaMattAlleValore.setText("")
                    binding!!.orarioMaPomDalleValore.setText("")
                    binding!!.orarioMaPomAlleValore.setText("")

                    binding!!.orarioMeMattDalleValore.setText("")
                    binding!!.orarioMeMattAlleValore.setText("")
                    binding!!.orarioMePomDalleValore.setText("")
                    binding!!.orarioMePomAlleValore.setText("")

                    binding!!.orarioGiMattDalleValore.setText("")
                    binding!!.orarioGiMattAlleValore.setText("")
                    binding!!.orarioGiPomDalleValore.setText("")
                    binding!!.orarioGiPomAlleValore.setText("")

                    binding!!.orarioVeMattDalleValore.setText("")
                    binding!!.orarioVeMattAlleValore.setText("")
                    binding!!.orarioVePomDalleValore.setText("")
                    binding!!.orarioVePomAlleValore.setText("")

                    binding!!.orarioSaMattDalleValore.setText("")
                    binding!!.orarioSaMattAlleValore.setText("")
                    binding!!.orarioSaPomDalleValore.setText("")
                    binding!!.orarioSaPomAlleValore.setText("")

                    binding!!.orarioDoMattDalleValore.setText("")
                    binding!!.orarioDoMattAlleValore.setText("")
                    binding!!.orarioDoPomDalleValore.setText("")
                    binding!!.orarioDoPomAlleValore.setText("")
                } else {
                    // Comparing with true leaves a box unchecked when the stored flag is null.
                    binding!!.valoreLuOpen.isChecked = turno!!.isLavorativoLun == true
                    binding!!.valoreLuOrario.isChecked = turno!!.isContinuatoLun == true
                    binding!!.valoreMaOpen.isChecked = turno!!.isLavorativoMar == true
                    binding!!.valoreMaOrario.isChecked = turno!!.isContinuatoMar == true
                    binding!!.valoreMeOpen.isChecked = turno!!.isLavorativoMer == true
                    binding!!.valoreMeOrario.isChecked = turno!!.isContinuatoMer == true
                    binding!!.valoreGiOpen.isChecked = turno!!.isLavorativoGio == true
                    binding!!.valoreGiOrario.isChecked = turno!!.isContinuatoGio == true
                    binding!!.valoreVeOpen.isChecked = turno!!.isLavorativoVen == true
                    binding!!.valoreVeOrario.isChecked = turno!!.isContinuatoVen == true
                    binding!!.valoreSaOpen.isChecked = turno!!.isLavorativoSab == true
                    binding!!.valoreSaOrario.isChecked = turno!!.isContinuatoSab == true
                    binding!!.valoreDoOpen.isChecked = turno!!.isLavorativoDom == true
                    binding!!.valoreDoOrario.isChecked = turno!!.isContinuatoDom == true

                    // Setting isChecked in code does not fire the click listeners above, so the
                    // break fields of days saved as continuous have to be disabled here; this
                    // keeps the flip logic aligned with the checkbox.
                    if (binding!!.valoreLuOrario.isChecked) {
                        binding!!.orarioLuMattAlleVal.isEnabled = false
                        binding!!.orarioLuPomDalleVal.isEnabled = false
                    }
                    if (binding!!.valoreMaOrario.isChecked) {
                        binding!!.orarioMaMattAlleVal.isEnabled = false
                        binding!!.orarioMaPomDalleVal.isEnabled = false
                    }
                    if (binding!!.valoreMeOrario.isChecked) {
                        binding!!.orarioMeMattAlleVal.isEnabled = false
                        binding!!.orarioMePomDalleVal.isEnabled = false
                    }
                    if (binding!!.valoreGiOrario.isChecked) {
                        binding!!.orarioGiMattAlleVal.isEnabled = false
                        binding!!.orarioGiPomDalleVal.isEnabled = false
                    }
                    if (binding!!.valoreVeOrario.isChecked) {
                        binding!!.orarioVeMattAlleVal.isEnabled = false
                        binding!!.orarioVePomDalleVal.isEnabled = false
                    }
                    if (binding!!.valoreSaOrario.isChecked) {
                        binding!!.orarioSaMattAlleVal.isEnabled = false
                        binding!!.orarioSaPomDalleVal.isEnabled = false
                    }
                    if (binding!!.valoreDoOrario.isChecked) {
                        binding!!.orarioDoMattAlleVal.isEnabled = false
                        binding!!.orarioDoPomDalleVal.isEnabled = false
                    }

                    // Stored times are copied into the fields as they are; the fields do not check
                    // the format.
                    binding!!.orarioLuMattDalleValore.setText(turno!!.lunediDalleAM)
                    binding!!.orarioLuMattAlleValore.setText(turno!!.lunediAlleAM)
                    binding!!.orarioLuPomDalleValore.setText(turno!!.lunediDallePM)
                    binding!!.orarioLuPomAlleValore.setText(turno!!.lunediAllePM)

                    binding!!.orarioMaMattDalleValore.setText(turno!!.martediDalleAM)
                    binding!!.orarioMaMattAlleValore.setText(turno!!.martediAlleAM)
                    binding!!.orarioMaPomDalleValore.setText(turno!!.martediDallePM)
                    binding!!.orarioMaPomAlleValore.setText(turno!!.martediAllePM)

                    binding!!.orarioMeMattDalleValore.setText(turno!!.mercolediDalleAM)
                    binding!!.orarioMeMattAlleValore.setText(turno!!.mercolediAlleAM)
                    binding!!.orarioMePomDalleValore.setText(turno!!.mercolediDallePM)
                    binding!!.orarioMePomAlleValore.setText(turno!!.mercolediAllePM)

                    binding!!.orarioGiMattDalleValore.setText(turno!!.giovediDalleAM)
                    binding!!.orarioGiMattAlleValore.setText(turno!!.giovediAlleAM)
                    binding!!.orarioGiPomDalleValore.setText(turno!!.giovediDallePM)
                    binding!!.orarioGiPomAlleValore.setText(turno!!.giovediAllePM)

                    binding!!.orarioVeMattDalleValore.setText(turno!!.venerdiDalleAM)
                    binding!!.orarioVeMattAlleValore.setText(turno!!.venerdiAlleAM)
                    binding!!.orarioVePomDalleValore.setText(turno!!.venerdiDallePM)
                    binding!!.orarioVePomAlleValore.setText(turno!!.venerdiAllePM)

                    binding!!.orarioSaMattDalleValore.setText(turno!!.sabatoDalleAM)
                    binding!!.orarioSaMattAlleValore.setText(turno!!.sabatoAlleAM)
                    binding!!.orarioSaPomDalleValore.setText(turno!!.sabatoDallePM)
                    binding!!.orarioSaPomAlleValore.setText(turno!!.sabatoAllePM)

                    binding!!.orarioDoMattDalleValore.setText(turno!!.domenicaDalleAM)
                    binding!!.orarioDoMattAlleValore.setText(turno!!.domenicaAlleAM)
                    binding!!.orarioDoPomDalleValore.setText(turno!!.domenicaDallePM)
                    binding!!.orarioDoPomAlleValore.setText(turno!!.domenicaAllePM)

                    // The note is filled last; NEW mode cleared it at the top of the other branch.
                    binding!!.valorenote.setText(turno!!.noteTurno)
                }

                // A fresh list is built each time the view is created, so entries never pile up
                // across view recreations.
                dipendentiDropDown = ArrayList()

                // Putting the stored employee first makes it the spinner's initial selection. For
                // example, a Turno with employee "X Y" and a cache of two employees gives ["X Y",
                // "---", "X Y", "W Z"], and a save without touching the spinner keeps "X Y".
                if (mode == "EDIT") {
                    if (turno?.dipendenteTurno != null) {
                        dipendentiDropDown?.add(turno!!.dipendenteTurno!!)
                    }
                }

                // "---" is the sentinel controlli rejects; in NEW mode it is the first entry, so
                // the user must choose an employee before saving succeeds.
                dipendentiDropDown?.add("---")
                // An empty or null cache leaves the placeholder as the only choice, which makes
                // saving impossible until the cache has entries.
                if (listaDipendenti != null && listaDipendenti!!.isNotEmpty()) {
                    for (i in listaDipendenti!!) {
                        // The label is built as first name, a space, then surname; controlli
                        // stores this label string, not an employee id.
                        dipendenteTurno =
                            i.nomeDipendente + " " + i.cognomeDipendente
                        dipendentiDropDown?.add(dipendenteTurno!!)
                    }
                }

                // The adapter wraps the list built above; the spinner's selected item is later
                // read back as a plain string.
                val adapter1 =
                    ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_spinner_dropdown_item,
                        dipendentiDropDown!!
                    )
                adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding!!.elencoDipendenti.adapter = adapter1

                // Store choices are built like the employee list, but the stored store is only
                // added when it is non-empty.
                negoziDropDown = ArrayList()

                if (mode == "EDIT") {
                    if (turno?.negozioTurno != null && turno?.negozioTurno!!.isNotEmpty()) {
                        negoziDropDown?.add(turno!!.negozioTurno!!)
                    }
                }

                // For stores "---" is not rejected by controlli, so a schedule can be saved with
                // "---" as its store.
                negoziDropDown?.add("---")
                if (listaNegozi != null && listaNegozi!!.isNotEmpty()) {
                    for (i in listaNegozi!!) {
                        negozioTurno =
                            i.nome_negozio
                        negoziDropDown?.add(negozioTurno!!)
                    }
                }

                val adapter2 =
                    ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_spinner_dropdown_item,
                        negoziDropDown!!
                    )
                adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding!!.elencoNegozi.adapter = adapter2

            } else {
                // The user is treated as signed out and sent to the Welcome screen; the form is
                // left unfilled.
                goToFragment(Welcome())
            }
        } else {
            // The offline dialog receives the activity, under the same AppCompatActivity
            // assumption used for the action bar.
            showDialogInternetAbsent(
                (activity as AppCompatActivity?)!!,
                requireContext()
            )
        }
    }

    /**
     * Save handler behind the menu's save item. It validates only the employee choice, copies
     * every widget into turno and writes it to Firestore. It needs mode, mAuth and the snackbar
     * set, and in EDIT mode the existing turno.
     */
    fun controlli() {
        // Hides the keyboard before reading the fields; requireView throws if the fragment no
        // longer has a view.
        val imm = requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
        val note = binding!!.valorenote.text.toString()

        val nomeEcognomeDipendente = binding!!.elencoDipendenti.selectedItem.toString()
        // An empty store label is saved as "---", the same value as the placeholder.
        val nomeNegozio = binding!!.elencoNegozi.selectedItem.toString().ifEmpty { "---" }

        // The only validation: without a real employee nothing is written and an error message is
        // shown instead.
        if (nomeEcognomeDipendente != "---") {

            // A new schedule gets a random UUID, which becomes its Firestore document id. The mode
            // stays "NEW" after a failed write, so every retry creates another Turno with a
            // different id.
            if (mode == "NEW") {
                turno = Turno()
                turno!!.id_turno = UUID.randomUUID().toString()
            }

            // In EDIT mode the existing id is kept, so the write below targets the same document
            // and replaces it.
            if (mode == "EDIT") {
                turno!!.id_turno =
                    turno!!.id_turno
            }

            turno!!.id_dipendente_esterno_turno =
                turno!!.id_dipendente_esterno_turno
            // The employee and the store are stored as their display labels taken from the
            // spinners.
            turno!!.dipendenteTurno = nomeEcognomeDipendente

            turno!!.id_negozio_esterno_turno =
                turno!!.id_negozio_esterno_turno
            turno!!.negozioTurno = nomeNegozio

            // Each day follows the same pattern: worked flag, continuous flag, then the morning
            // from/to and afternoon from/to texts exactly as shown, empty strings included.
            turno!!.isLavorativoLun = binding!!.valoreLuOpen.isChecked
            turno!!.isContinuatoLun = binding!!.valoreLuOrario.isChecked
            turno!!.lunediDalleAM = binding!!.orarioLuMattDalleValore.text.toString()
            turno!!.lunediAlleAM = binding!!.orarioLuMattAlleValore.text.toString()
            turno!!.lunediDallePM = binding!!.orarioLuPomDalleValore.text.toString()
            turno!!.lunediAllePM = binding!!.orarioLuPomAlleValore.text.toString()

            turno!!.isLavorativoMar = binding!!.valoreMaOpen.isChecked
            turno!!.isContinuatoMar = binding!!.valoreMaOrario.isChecked
            turno!!.martediDalleAM = binding!!.orarioMaMattDalleValore.text.toString()
            turno!!.martediAlleAM = binding!!.orarioMaMattAlleValore.text.toString()
            turno!!.martediDallePM = binding!!.orarioMaPomDalleValore.text.toString()
            turno!!.martediAllePM = binding!!.orarioMaPomAlleValore.text.toString()

            turno!!.isLavorativoMer = binding!!.valoreMeOpen.isChecked
            turno!!.isContinuatoMer = binding!!.valoreMeOrario.isChecked
            turno!!.mercolediDalleAM = binding!!.orarioMeMattDalleValore.text.toString()
            turno!!.mercolediAlleAM = binding!!.orarioMeMattAlleValore.text.toString()
            turno!!.mercolediDallePM = binding!!.orarioMePomDalleValore.text.toString()
            turno!!.mercolediAllePM = binding!!.orarioMePomAlleValore.text.toString()

            turno!!.isLavorativoGio = binding!!.valoreGiOpen.isChecked
            turno!!.isContinuatoGio = binding!!.valoreGiOrario.isChecked
            turno!!.giovediDalleAM = binding!!.orarioGiMattDalleValore.text.toString()
            turno!!.giovediAlleAM = binding!!.orarioGiMattAlleValore.text.toString()
            turno!!.giovediDallePM = binding!!.orarioGiPomDalleValore.text.toString()
            turno!!.giovediAllePM = binding!!.orarioGiPomAlleValore.text.toString()

            turno!!.isLavorativoVen = binding!!.valoreVeOpen.isChecked
            turno!!.isContinuatoVen = binding!!.valoreVeOrario.isChecked
            turno!!.venerdiDalleAM = binding!!.orarioVeMattDalleValore.text.toString()
            turno!!.venerdiAlleAM = binding!!.orarioVeMattAlleValore.text.toString()
            turno!!.venerdiDallePM = binding!!.orarioVePomDalleValore.text.toString()
            turno!!.venerdiAllePM = binding!!.orarioVePomAlleValore.text.toString()

            turno!!.isLavorativoSab = binding!!.valoreSaOpen.isChecked
            turno!!.isContinuatoSab = binding!!.valoreSaOrario.isChecked
            turno!!.sabatoDalleAM = binding!!.orarioSaMattDalleValore.text.toString()
            turno!!.sabatoAlleAM = binding!!.orarioSaMattAlleValore.text.toString()
            turno!!.sabatoDallePM = binding!!.orarioSaPomDalleValore.text.toString()
            turno!!.sabatoAllePM = binding!!.orarioSaPomAlleValore.text.toString()

            turno!!.isLavorativoDom = binding!!.valoreDoOpen.isChecked
            turno!!.isContinuatoDom = binding!!.valoreDoOrario.isChecked
            turno!!.domenicaDalleAM = binding!!.orarioDoMattDalleValore.text.toString()
            turno!!.domenicaAlleAM = binding!!.orarioDoMattAlleValore.text.toString()
            turno!!.domenicaDallePM = binding!!.orarioDoPomDalleValore.text.toString()
            turno!!.domenicaAllePM = binding!!.orarioDoPomAlleValore.text.toString()
            // The note is stored as typed; no trimming or length check is applied.
            turno!!.noteTurno = note

            // The document path is utenti/<uid of the signed-in user>/turni/<id_turno>. The set
            // call writes the whole object over any existing document with that id, and the uid is
            // force-unwrapped, so a signed-out user makes this throw.
            dbFirestore = FirebaseFirestore.getInstance()
            dbFirestore!!
                .collection("utenti")
                .document(
                    mAuth!!.currentUser?.uid!!
                )
                .collection("turni")
                .document(turno!!.id_turno!!)
                .set(turno!!)
                .addOnSuccessListener {
                    // On success the screen switches to the schedule list before the confirmation
                    // appears; the text chosen depends on whether a schedule was inserted or
                    // updated.
                    goToFragment(Turni())
                    if(mode == "NEW") snackbar!!.setText(R.string.inserimento_testo).show()
                    else if(mode == "EDIT") snackbar!!.setText(R.string.aggiornamento_testo).show()
                }
                .addOnFailureListener {
                    // On failure the form stays open with the edited values still held in turno,
                    // and a mode-specific error text is shown.
                    if(mode == "NEW") snackbar!!.setText(R.string.errore_inserimento).show()
                    else if(mode == "EDIT") snackbar!!.setText(R.string.errore_modifica).show()
                }
        } else {
            // Shown when the "---" placeholder is still selected for the employee.
            snackbar!!.setText(R.string.erroreDipendente).show()
        }
    }

    /**
     * Opens a 24-hour picker and writes the selected time into the given field as HH:mm; nothing
     * is written if the dialog is dismissed.
     */
    private fun showTimePicker(view: EditText) {

        val picker = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_24H)
            .build()
        // The tag is the picker's own toString, so each call shows a new dialog instance under its
        // own tag.
        picker.show(parentFragmentManager, picker.toString())

        // The listener is attached after show, which is fine because it only runs when the user
        // later confirms the dialog.
        picker.addOnPositiveButtonClickListener {
            // Single-digit values get a leading zero. For example, hour 9 and minute 5 become "09"
            // and "05", giving "09:05", while 14 and 30 give "14:30".
            val hour: String = if(picker.hour.toString().length == 1) "0" + picker.hour else picker.hour.toString()
            val minute: String = if(picker.minute.toString().length == 1) "0" + picker.minute else picker.minute.toString()
            val time: String = hour + ":" + minute
            view.setText(time)
        }
    }

    /**
     * Adds the save-and-home menu for this screen through the activity's MenuProvider API. It is
     * tied to the view lifecycle and is active only while that lifecycle is at least RESUMED.
     */
    private fun setMenu() {
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.main_menu_save_home, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    // The toolbar's up arrow is passed to the inherited controlloAnnulla together
                    // with the Turni screen.
                    android.R.id.home -> {
                        controlloAnnulla(requireContext(), Turni())
                        return true
                    }

                    // The app's own home item goes straight to the Home screen.
                    R.id.home -> {
                        goToFragment(Home())
                        return true
                    }

                    // Saving goes through controlli, which validates the employee choice and
                    // writes to Firestore.
                    R.id.salva -> {
                        controlli()
                        return true
                    }

                    else -> return true
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
