/*
 * Screen for creating or editing one reminder (Promemoria) and saving it to Firestore under the
 * signed-in user. onViewCreated reads the reminder and a "NEW"/"EDIT" mode from the fragment
 * arguments and fills the fields when editing. It also attaches a date picker to the due-date
 * field and a colour dialog to the priority swatch, which stores its choice in coloreSelezionato
 * until save. The Save item, registered by setMenu, calls controlli, which copies the field texts
 * and colour into promemoria, writes it and returns to the Promemorie list. The connection and the
 * login flag are checked both when the view opens and again at save time.
 */
package com.fenrito.workmanager.view

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.RadioButton

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle

import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.constants.Enums
import com.fenrito.workmanager.databinding.PromemoriaOperazioniBinding
import com.fenrito.workmanager.model.Promemoria
import com.fenrito.workmanager.utils.CommonMethod

import dagger.hilt.android.AndroidEntryPoint

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

@AndroidEntryPoint
class PromemoriaOperazioni : BaseFragment() {

    private var dbFirestore: FirebaseFirestore? = null
    /**
     * Assigned only when a connection exists at view creation; controlli takes the current user's
     * uid from it to build the document path.
     */
    private var mAuth: FirebaseAuth? = null
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null
    private lateinit var binding : PromemoriaOperazioniBinding

    private var snackbar: Snackbar? = null
    /**
     * Expected to be "NEW" or "EDIT"; a null or other value matches neither of the equals checks
     * below.
     */
    private var mode : String? = null
    /**
     * In EDIT mode this is the object passed in the arguments and is updated in place; in NEW mode
     * controlli replaces it with a fresh instance.
     */
    private var promemoria: Promemoria? = null
    /**
     * Holds the string form of an Enums.Priority value. It starts as WHITE and changes when the
     * colour dialog is confirmed or, outside NEW mode, when loaded from the passed reminder.
     */
    private var coloreSelezionato : String? = Enums.Priority.WHITE.toString()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registers the toolbar menu tied to the view lifecycle, so the Save, Up and Home actions
        // only exist while this view is resumed.
        setMenu()
        // The Snackbar is anchored to container, so this fragment must be placed inside a parent
        // view; the same instance is reused below with new text for every message.
        snackbar = Snackbar.make(container!!, "", Snackbar.LENGTH_LONG)
        binding = PromemoriaOperazioniBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).supportActionBar?.title =
            getString(R.string.promemoria)
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        Constants.TAG = "PromemoriaOperazioni"
        CommonMethod.setFirebaseAnalytics("PromemoriaOperazioni", "Fragment", context)

        // Without a connection all setup below is skipped and only the dialog is shown, so the
        // fields stay empty and no listeners are attached.
        if (CommonMethod.getInternetConnection(requireContext())) {
            // all'apertura controllo se ho già un utente loggato
            mAuth = FirebaseAuth.getInstance()
            mAuthListener = FirebaseAuth.AuthStateListener {
                Constants.isLOGGED = FirebaseAuth.getInstance().currentUser != null
            }

            // This reads the shared Constants.isLOGGED flag as it stands when the view is created.
            if (Constants.isLOGGED) {

                // passo dal fragment promemorie al dettaglio
                arguments?.let {
                    // The "promemoria" argument must be a serialized Promemoria; the cast yields
                    // null when the key is absent.
                    promemoria = it.getSerializable("promemoria") as Promemoria?
                    mode = it.getString("mode")
                }

                binding.valorescadenza.setOnClickListener {
                    showDatePicker()
                }

                // tocco sull'icona a destra: svuota la scadenza
                binding.valorescadenza.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        // compoundDrawables[2] is the right-hand drawable, so only a release
                        // within its width from the right edge clears the date. For example, with
                        // a field 400 px wide and a 48 px icon, any x of 352 or more clears it.
                        if (event.x >= (binding.valorescadenza.width - binding.valorescadenza.compoundDrawables[2].bounds.width())) {
                            binding.valorescadenza.setText("")
                        }
                    }
                    // Returning false leaves the event to the view's normal handling, so the click
                    // listener above still receives the tap.
                    false
                }


                // In EDIT mode a reminder must have been passed in the arguments, because each
                // line dereferences it with !!.
                if (mode.equals("EDIT")) {
                    binding.valoretitolo.setText(promemoria!!.titolo_promemoria)
                    binding.valorecategoria.setText(promemoria!!.categoria_promemoria)
                    binding.valoredescrizione.setText(promemoria!!.descrizione_promemoria)
                    binding.valorescadenza.setText(promemoria!!.scadenza_promemoria)
                }

                // focus di default
                binding.valoretitolo.requestFocus()
                binding.valoretitolo.setSelection(0)
            } else {
                goToFragment(Welcome())
            }

            // Both branches tint the swatch white first, so a missing or unknown stored priority
            // still shows white.
            if (mode.equals("NEW")) {
                binding.colorepriorita.background.setTint(requireContext().getColor(R.color.colorWhite))

                if (promemoria != null && promemoria?.priorita_promemoria != null) {
                    promemoria?.priorita_promemoria = Enums.Priority.WHITE.toString()
                }
            } else {
                binding.colorepriorita.background.setTint(requireContext().getColor(R.color.colorWhite))
                // The dialog and the save both start from the stored priority. If that priority is
                // null, coloreSelezionato becomes null and is saved as null unless the dialog is
                // confirmed first.
                coloreSelezionato = promemoria?.priorita_promemoria
                if (promemoria?.priorita_promemoria != null) {
                    if (promemoria!!.priorita_promemoria == Enums.Priority.WHITE.toString()) {
                        binding.colorepriorita.background.setTint(requireContext().getColor(R.color.colorWhite))
                    } else if (promemoria!!.priorita_promemoria == Enums.Priority.GREEN.toString()) {
                        binding.colorepriorita.background.setTint(requireContext().getColor(R.color.colorGreen))
                    } else if (promemoria!!.priorita_promemoria == Enums.Priority.YELLOW.toString()) {
                        binding.colorepriorita.background.setTint(requireContext().getColor(R.color.colorYellow))
                    } else if (promemoria!!.priorita_promemoria == Enums.Priority.ORANGE.toString()) {
                        binding.colorepriorita.background.setTint(requireContext().getColor(R.color.colorOrange))
                    } else if (promemoria!!.priorita_promemoria == Enums.Priority.RED.toString()) {
                        binding.colorepriorita.background.setTint(requireContext().getColor(R.color.colorRed))
                    } else {
                        binding.colorepriorita.background.setTint(requireContext().getColor(R.color.colorWhite))
                    }
                }
            }

            // The dialog is rebuilt on every tap, so its radio buttons always reflect the latest
            // coloreSelezionato.
            binding.colorepriorita.setOnClickListener {
                val dialogBuilder = AlertDialog.Builder(requireContext())
                val inflater = this.layoutInflater
                val dialogView = inflater.inflate(R.layout.colori_promemoria_dialog, null, false)
                val edit_event_white = dialogView.findViewById(R.id.edit_event_white) as RadioButton
                val edit_event_green = dialogView.findViewById(R.id.edit_event_green) as RadioButton
                val edit_event_yellow =
                    dialogView.findViewById(R.id.edit_event_yellow) as RadioButton
                val edit_event_orange =
                    dialogView.findViewById(R.id.edit_event_orange) as RadioButton
                val edit_event_red = dialogView.findViewById(R.id.edit_event_red) as RadioButton

                // White is checked first so one button is always selected. The current selection
                // then overrides it, which keeps the radio buttons mutually exclusive.
                edit_event_white.isChecked = true

                if (coloreSelezionato != null) {
                    if (coloreSelezionato == Enums.Priority.WHITE.toString()) {
                        edit_event_white.isChecked = true
                    } else if (coloreSelezionato == Enums.Priority.GREEN.toString()) {
                        edit_event_green.isChecked = true
                    } else if (coloreSelezionato == Enums.Priority.YELLOW.toString()) {
                        edit_event_yellow.isChecked = true
                    } else if (coloreSelezionato == Enums.Priority.ORANGE.toString()) {
                        edit_event_orange.isChecked = true
                    } else if (coloreSelezionato == Enums.Priority.RED.toString()) {
                        edit_event_red.isChecked = true
                    } else {
                        edit_event_white.isChecked = true
                    }
                }

                dialogBuilder.setOnCancelListener {}
                dialogBuilder.setView(dialogView)
                // The radio buttons are read from white to red and the first checked one wins; if
                // none is checked the result falls back to WHITE.
                dialogBuilder.setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                    coloreSelezionato = if (edit_event_white.isChecked) {
                        Enums.Priority.WHITE.toString()
                    } else if (edit_event_green.isChecked) {
                        Enums.Priority.GREEN.toString()
                    } else if (edit_event_yellow.isChecked) {
                        Enums.Priority.YELLOW.toString()
                    } else if (edit_event_orange.isChecked) {
                        Enums.Priority.ORANGE.toString()
                    } else if (edit_event_red.isChecked) {
                        Enums.Priority.RED.toString()
                    } else {
                        Enums.Priority.WHITE.toString()
                    }

                    // Same priority-to-colour mapping as the one used when the screen loads; any
                    // unrecognised value tints white.
                    if (coloreSelezionato == Enums.Priority.WHITE.toString()) {
                        binding.colorepriorita.background.setTint(requireContext().getColor(R.color.colorWhite))
                    } else if (coloreSelezionato == Enums.Priority.GREEN.toString()) {
                        binding.colorepriorita.background.setTint(requireContext().getColor(R.color.colorGreen))
                    } else if (coloreSelezionato == Enums.Priority.YELLOW.toString()) {
                        binding.colorepriorita.background.setTint(requireContext().getColor(R.color.colorYellow))
                    } else if (coloreSelezionato == Enums.Priority.ORANGE.toString()) {
                        binding.colorepriorita.background.setTint(requireContext().getColor(R.color.colorOrange))
                    } else if (coloreSelezionato == Enums.Priority.RED.toString()) {
                        binding.colorepriorita.background.setTint(requireContext().getColor(R.color.colorRed))
                    } else {
                        binding.colorepriorita.background.setTint(requireContext().getColor(R.color.colorWhite))
                    }
                    dialog.dismiss()
                }
                // Cancel leaves both coloreSelezionato and the swatch tint unchanged.
                dialogBuilder.setNegativeButton(getString(R.string.annulla)) { dialog, _ ->
                    dialog.dismiss()
                }
                dialogBuilder.show()
            }
        } else {
            CommonMethod.showDialogInternetAbsent(activity as AppCompatActivity, requireContext())
        }
    }

    /**
     * Runs when Save is chosen. It validates the title, builds or updates promemoria from the form
     * and the selected colour, then writes it if there is a connection and the login flag is set.
     */
    fun controlli() {
        // se viene toccato il button salva, nascondo la tastiera
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)

        val titolo_promemoria = binding.valoretitolo.text.toString()
        val categoria_promemoria = binding.valorecategoria.text.toString()
        val descrizione_promemoria = binding.valoredescrizione.text.toString()
        val scadenza_promemoria = binding.valorescadenza.text.toString()

        // Only an exactly empty title is rejected, so a title made only of spaces is accepted.
        if (titolo_promemoria != "" && !titolo_promemoria.equals(null)) {
            if (mode.equals("NEW")) {
                // Each save in NEW mode gets a new random UUID, so it always creates a separate
                // document rather than overwriting one.
                promemoria = Promemoria()
                promemoria!!.id_promemoria = UUID.randomUUID().toString()
            }

            if (mode.equals("EDIT")) {
                promemoria!!.id_promemoria = promemoria!!.id_promemoria
            }

            promemoria!!.titolo_promemoria = titolo_promemoria
            promemoria!!.categoria_promemoria = categoria_promemoria
            promemoria!!.scadenza_promemoria = scadenza_promemoria
            promemoria!!.descrizione_promemoria = descrizione_promemoria
            promemoria!!.priorita_promemoria = coloreSelezionato

            if (CommonMethod.getInternetConnection(requireContext())) {
                if (Constants.isLOGGED) {
                    dbFirestore = FirebaseFirestore.getInstance()

                    // The document path is utenti/{uid}/promemorie/{id_promemoria}. set replaces
                    // the whole document, so an edit with the same id overwrites every stored
                    // field.
                    dbFirestore!!.collection("utenti")
                        .document(mAuth?.currentUser?.uid!!)
                        .collection("promemorie")
                        .document(promemoria!!.id_promemoria!!)
                        .set(promemoria!!)
                        .addOnSuccessListener {
                            // The snackbar message is chosen by mode; for a null or unknown mode
                            // the screen navigates to the list with no message.
                            goToFragment(Promemorie())

                            if (mode.equals("NEW")) {
                                snackbar!!.setText(R.string.inserimento_testo).show()
                            } else if (mode.equals("EDIT")) {
                                snackbar!!.setText(R.string.aggiornamento_testo).show()
                            }
                        }
                        .addOnFailureListener {
                            if (mode.equals("NEW")) {
                                snackbar!!.setText(R.string.errore_inserimento).show()
                            } else if (mode.equals("EDIT")) {
                                snackbar!!.setText(R.string.errore_modifica).show()
                            }
                        }
                } else {
                    goToFragment(Welcome())
                }
            } else {
                CommonMethod.showDialogInternetAbsent(activity as AppCompatActivity, requireContext())
            }
        } else {
            snackbar!!.setText(R.string.erroreTitolo).show()
        }
    }

    /**
     * Opens a Material date picker and writes the confirmed date into the due-date field as
     * dd/MM/yyyy text.
     */
    private fun showDatePicker() {
        val dateBuilder = MaterialDatePicker.Builder.datePicker()
        val dateBuild = dateBuilder.build()

        dateBuild.show(parentFragmentManager, dateBuild.toString())

        dateBuild.addOnPositiveButtonClickListener {
            // The picker returns UTC milliseconds at midnight, so formatting in UTC keeps the
            // chosen day. In a zone west of UTC, local formatting would show the previous day.
            binding.valorescadenza.setText(
                SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale.getDefault()
                ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(it!!))
            )
        }
    }

    /**
     * Adds the save/home menu to the activity toolbar. It is bound to viewLifecycleOwner at
     * RESUMED, so the provider is removed when the view goes away.
     */
    private fun setMenu() {
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.main_menu_save_home, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    // android.R.id.home is the toolbar Up arrow, whose icon and visibility are set
                    // in onViewCreated; it goes through controlloAnnulla with the Promemorie list
                    // as the target.
                    android.R.id.home -> {
                        controlloAnnulla(requireContext(), Promemorie())
                    }
                    // R.id.home is the app's own menu item and differs from android.R.id.home
                    // above; it opens Home directly.
                    R.id.home -> {
                        goToFragment(Home())
                    }
                    R.id.salva -> {
                        controlli()
                    }
                }
                // Returning true marks every selected item as handled, including ids not matched
                // above.
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
