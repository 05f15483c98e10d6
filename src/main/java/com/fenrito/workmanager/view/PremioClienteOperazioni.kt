/*
 * Records a new reward redeemed by the selected client, or edits an existing one, and can take the
 * reward's points off that client's fidelity record. onViewCreated reads the mode, the reward and
 * the cached catalogue and staff lists from the arguments and constants, fills two spinners and
 * the text fields, and starts loading the client's fidelity document from Firestore. The save menu
 * item calls controlli, which validates the form, writes the reward under the signed-in user's
 * premiCliente collection, and only after that write succeeds may update the fidelity points
 * before returning to PremiCliente. premio, premioSelezionato, fidelity and fidelityCaricata are
 * filled by the view callbacks and the Firestore listener and read later by controlli.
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
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.constants.Constants.isLOGGED
import com.fenrito.workmanager.constants.Constants.TAG
import com.fenrito.workmanager.constants.Constants.fromPersona
import com.fenrito.workmanager.databinding.PremioClienteOperazioniBinding
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.model.Dipendente
import com.fenrito.workmanager.model.Fidelity
import com.fenrito.workmanager.model.Premio
import com.fenrito.workmanager.utils.CommonMethod
import com.fenrito.workmanager.utils.CommonMethod.Companion.getDDMMYYYY
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone
import java.util.UUID

/**
 * mode chooses between creating ("NEW") and editing ("EDIT"); when the fields are filled, any
 * value other than "NEW" follows the edit branch and needs a non-null premio.
 */
@AndroidEntryPoint
class PremioClienteOperazioni : BaseFragment() {

    // region STATE
    private var mode: String? = null
    private var cliente: Cliente? = Cliente()
    private var premio: Premio? = Premio()
    private var premiDropDown: MutableList<String? > = ArrayList()
    private var listaDipendenti: List<Dipendente> = ArrayList()
    private var dipendentiDropDown: MutableList<String?> = ArrayList()
    /**
     * Overwritten by the reward spinner only when a catalogue entry's name matches the selected
     * text, so it keeps its last match (or null) otherwise; controlli copies its catalogue fields
     * into the saved reward.
     */
    private var premioSelezionato: Premio? = null
    private var listaPremi: MutableList<Premio> = ArrayList()
    /**
     * Filled in place by the Firestore load; an id_fidelity still null at save time means no
     * record exists for this client yet.
     */
    private val fidelity: Fidelity = Fidelity()
    /**
     * Becomes true once the fidelity query succeeds, even if no document matched; controlli
     * refuses automatic point removal until then.
     */
    private var fidelityCaricata = false
    // endregion

    // region UI REFERENCES
    private var binding: PremioClienteOperazioniBinding? = null
    private var snackbar: Snackbar? = null
    // endregion

    // region FIREBASE
    private var dbFirestore: FirebaseFirestore? = FirebaseFirestore.getInstance()
    private var mAuth: FirebaseAuth? = null
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null
    // endregion

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setMenu()
        // One snackbar, anchored to the container, is reused through setText for every message; a
        // null container throws here.
        snackbar = Snackbar.make(container!!, "", Snackbar.LENGTH_LONG)
        binding = PremioClienteOperazioniBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The client comes from the shared view model, so it must be selected before this screen
        // opens.
        cliente = viewModel.clienteSelezionato
        (requireActivity() as AppCompatActivity).supportActionBar?.title = getString(R.string.servizi)
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // TAG is shared in Constants and is overwritten here before the analytics call reads it.
        TAG = "PremioClienteOperazioni"
        CommonMethod.setFirebaseAnalytics(TAG, "Fragment", context)

        // Without a connection mAuth stays null, so the fidelity load below is skipped and
        // fidelityCaricata stays false.
        if (!CommonMethod.getInternetConnection(requireContext())) {
            CommonMethod.showDialogInternetAbsent(activity as AppCompatActivity, requireContext())
        } else {
            mAuth = FirebaseAuth.getInstance()
            mAuthListener = FirebaseAuth.AuthStateListener { isLOGGED = FirebaseAuth.getInstance().currentUser != null }
        }

        if (arguments != null) {
            // The reward arrives serialized in the arguments; the catalogue and staff lists are
            // taken from the Constants caches instead of being queried.
            premio = requireArguments().getSerializable("premio") as Premio?
            listaPremi = Constants.cachePremi
            listaDipendenti = Constants.cacheDipendenti
            mode = requireArguments().getString("mode")
        }

        binding!!.datapremio.setOnClickListener { v -> showDatePicker() }
        binding!!.valorenomepremio.title = getString(R.string.premi)
        binding!!.valorenomepremio.setPositiveButton(getString(R.string.vuoto))
        // NEW clears the fields and defaults the date to today; otherwise the stored reward's
        // note, points and date are shown, which throws if premio is null.
        if (mode == "NEW") {
            binding!!.valorenotepremio.setText("")
            binding!!.puntiFidelityPremio.setText("")
            binding!!.datapremio.setText(getDDMMYYYY())
        } else {
            binding!!.valorenotepremio.setText(premio!!.note_premio)
            binding!!.puntiFidelityPremio.setText(premio!!.punti_fidelity_da_sottrarre)
            binding!!.datapremio.setText(premio!!.data_riscatto_premio)
        }

        // Order is the current reward name (EDIT only, so it comes first and is selected), then
        // "---", then the catalogue names sorted A–Z; e.g. editing "Caffè" with catalogue [Pizza,
        // Birra] gives [Caffè, ---, Birra, Pizza].
        premiDropDown = ArrayList()
        if (mode == "EDIT") premiDropDown.add(premio?.nome_premio)
        premiDropDown.add("---")

        if (listaPremi.isNotEmpty()) {
            // The sort runs in place on the list taken from Constants.cachePremi, and an entry
            // with a null nome_premio throws.
            Collections.sort(listaPremi) { premio, premi -> premio.nome_premio!!.compareTo(premi.nome_premio!!) }
            for (x in listaPremi) premiDropDown.add(x.nome_premio)
        }

        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, premiDropDown)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding!!.valorenomepremio.setAdapter(adapter)
        binding!!.valorenomepremio.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                val premioSelezionato: String = binding!!.valorenomepremio.selectedItem.toString()
                // A local val with the same name shadows the field here, so the field is reached
                // through the qualified this.
                for (x in listaPremi) if (x.nome_premio == premioSelezionato) this@PremioClienteOperazioni.premioSelezionato = x
                // Selecting "---" leaves the points field as it is.
                if (premioSelezionato != "---") {
                    var puntiPremioSelezionato: String? = null
                    // The first catalogue entry with the selected name supplies the points; with
                    // no match puntiPremioSelezionato stays null.
                    for (x in listaPremi) {
                        if (x.nome_premio == premioSelezionato) {
                            puntiPremioSelezionato = x.punti_fidelity_da_sottrarre
                            break
                        }
                    }
                    // Reselecting the reward being edited restores its own stored points rather
                    // than the catalogue value, so a customised amount is kept.
                    if (mode == "EDIT" && premioSelezionato == premio!!.nome_premio) {
                        binding!!.puntiFidelityPremio.setText(premio!!.punti_fidelity_da_sottrarre)
                    } else {
                        binding!!.puntiFidelityPremio.setText(puntiPremioSelezionato)
                    }
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        // Same layout as the reward list: the stored employee first in EDIT, then "---", then
        // "nome cognome" for each cached employee, unsorted.
        dipendentiDropDown = ArrayList()
        if (mode == "EDIT") dipendentiDropDown.add(premio!!.dipendente_premio)
        dipendentiDropDown.add("---")

        if (listaDipendenti.isNotEmpty()) {
            for (x in listaDipendenti) dipendentiDropDown.add(x.nomeDipendente + " " + x.cognomeDipendente)
        }

        val adapter2 = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, dipendentiDropDown)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding!!.elencoDipendenti.setAdapter(adapter2)

        // Only runs when signed in; it reads the whole fidelity subcollection and scans it for
        // this client's record.
        if(dbFirestore != null && mAuth?.currentUser != null){
            dbFirestore!!.collection("utenti").document(mAuth?.currentUser?.uid!!)
                .collection("fidelity").get()
                .addOnSuccessListener { documentSnapshots ->
                    fidelityCaricata = true
                    // The first document whose id_cliente_esterno_fidelity equals the client id is
                    // copied into fidelity; with a null client every document is skipped.
                    for (doc in documentSnapshots) {
                        val fidelityRef: Fidelity  = doc.toObject(Fidelity::class.java)
                        if(cliente == null || fidelityRef.id_cliente_esterno_fidelity != cliente!!.id_cliente) continue
                        fidelity.id_fidelity = fidelityRef.id_fidelity
                        fidelity.id_cliente_esterno_fidelity = cliente!!.id_cliente
                        fidelity.note_fidelity = fidelityRef.note_fidelity
                        fidelity.punti_fidelity = fidelityRef.punti_fidelity
                        break
                    }
                }
        }

        // In edit mode the stored automatic-removal flag is restored; a null premio or flag throws
        // here.
        if(mode == "NEW") binding!!.puntiRimossiAutomaticamente.isChecked = false else binding!!.puntiRimossiAutomaticamente.isChecked = premio?.fidelity_rimossi_automaticamente!!

        binding!!.puntiRimossiAutomaticamente.setOnCheckedChangeListener{ buttonView, isChecked -> binding!!.puntiRimossiAutomaticamente.isChecked = isChecked }
    }

    /**
     * Validates the date, then the reward, then whether the fidelity data is loaded when automatic
     * removal is ticked; the first failure shows a snackbar and nothing is saved.
     */
    fun controlli() {
        val imm: InputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)

        val dataPremio: String = binding!!.datapremio.text.toString()
        // No selection and "---" both count as no reward chosen.
        val elementoPremio: String = if (binding!!.valorenomepremio.selectedItem == null || binding!!.valorenomepremio.selectedItem == "---") "---" else binding!!.valorenomepremio.selectedItem.toString()
        var elementoDipendente = ""

        // Choosing "---" for the employee saves an empty string.
        if(binding!!.elencoDipendenti.selectedItem.toString() != "---") elementoDipendente = binding!!.elencoDipendenti.selectedItem.toString()

        if (dataPremio == "") {
            snackbar!!.setText(R.string.erroreData).show()
        } else if (elementoPremio == "---") {
            snackbar!!.setText(R.string.erroreElementoPersona).show()
        } else if (binding!!.puntiRimossiAutomaticamente.isChecked && !fidelityCaricata) {
            snackbar!!.setText(if (mode == "NEW") R.string.errore_inserimento else R.string.errore_modifica).show()
        } else {
            CommonMethod.showLoader(activity as AppCompatActivity?, requireContext())
            if (mode == "NEW") {
                // A new reward gets a random UUID; in edit mode the existing id is kept, so set()
                // below overwrites the same document.
                premio = Premio()
                premio!!.id_premio = UUID.randomUUID().toString()
            }
            if (mode == "EDIT") premio?.id_premio = premio?.id_premio
            premio?.id_cliente_esterno = cliente?.id_cliente
            premio?.data_riscatto_premio = binding!!.datapremio.text.toString()
            premio?.nome_premio = elementoPremio
            // An empty points field is stored as "0".
            var puntiDaRimuovere = binding!!.puntiFidelityPremio.text.toString()
            if (puntiDaRimuovere == "" || puntiDaRimuovere == null) puntiDaRimuovere = "0"
            premio?.punti_fidelity_da_sottrarre = puntiDaRimuovere
            // These catalogue values come from premioSelezionato and are null when no catalogue
            // entry matched.
            premio?.punti_fidelity_da_raggiungere = premioSelezionato?.punti_fidelity_da_raggiungere
            premio?.valore_premio = premioSelezionato?.valore_premio
            premio?.scadenza_premio = premioSelezionato?.scadenza_premio
            premio?.codice_premio = premioSelezionato?.codice_premio
            premio?.dipendente_premio = elementoDipendente
            premio?.note_premio = binding!!.valorenotepremio.text.toString()
            // Read before the flag is overwritten on the next line: an edited reward whose points
            // were already removed automatically has nothing subtracted again, while one saved
            // without removal and now ticked does.
            val puntiGiaRimossi = mode == "EDIT" && premio?.fidelity_rimossi_automaticamente == true
            premio?.fidelity_rimossi_automaticamente = binding!!.puntiRimossiAutomaticamente.isChecked
            val date = Date()
            val calendar: Calendar = GregorianCalendar.getInstance()
            calendar.setTime(date)
            val hours = calendar[Calendar.HOUR_OF_DAY]
            val minutes = calendar[Calendar.MINUTE]

            // Only the minutes are zero-padded: 9:05 gives "9:05", 14:07 gives "14:07".
            val ora = if (minutes.toString().length < 2) "$hours:0$minutes" else "$hours:$minutes"
            // Seconds since the epoch, stored as a string.
            val timestamp = (System.currentTimeMillis() / 1000).toString()

            premio?.ora_riscatto_premio = ora
            premio?.timestamp_riscatto_premio = timestamp

            // The document is keyed by id_premio and set() replaces it whole.
            dbFirestore!!.collection("utenti").document((mAuth ?: FirebaseAuth.getInstance()).currentUser?.uid!!)
                .collection("premiCliente").document(premio!!.id_premio!!)
                .set(premio!!).addOnSuccessListener {
                    // Runs after the reward write succeeds and reads the checkbox at that moment.
                    if (binding!!.puntiRimossiAutomaticamente.isChecked) {
                        // With no existing record a new one is created at "0" points and nothing
                        // is subtracted; e.g. a first reward of 50 points still saves 0.
                        if (fidelity.id_fidelity == null) {
                            fidelity.id_fidelity = UUID.randomUUID().toString()
                            fidelity.id_cliente_esterno_fidelity = cliente!!.id_cliente
                            fidelity.note_fidelity = ""
                            fidelity.punti_fidelity = "0"
                        } else {
                            // Stored points minus the form's points, floored at zero: 120 − 50
                            // gives 70, 30 − 50 gives 0; a non-numeric value makes parseInt throw.
                            if (binding!!.puntiFidelityPremio.text.toString() != "" && !puntiGiaRimossi) {
                                var punti: Int? = null

                                if (fidelity.punti_fidelity != null) {
                                    punti = Integer.parseInt(fidelity.punti_fidelity) - Integer.parseInt(binding!!.puntiFidelityPremio.text.toString())
                                }

                                if (punti != null && punti < 0) {
                                    punti = 0
                                }

                                fidelity.punti_fidelity = punti.toString()
                            }
                        }

                        // The fidelity record is written under its own id, replacing the whole
                        // document.
                        dbFirestore!!.collection("utenti").document(mAuth?.currentUser?.uid!!)
                            .collection("fidelity").document(fidelity.id_fidelity!!)
                            .set(fidelity)
                            .addOnSuccessListener {
                                // The list screen opens first and then the success message shows;
                                // the loader is hidden on both success and failure.
                                goToFragment(PremiCliente())
                                if (mode == "NEW") {
                                    if (snackbar != null) snackbar!!.setText(R.string.inserimento_testo)?.show()
                                } else if (mode == "EDIT") {
                                    if (snackbar != null) snackbar!!.setText(R.string.aggiornamento_testo)?.show()
                                }
                                CommonMethod.hideLoader(activity as AppCompatActivity?)
                            }
                            .addOnFailureListener {
                                if (mode == "NEW") {
                                    if (snackbar != null) snackbar!!.setText(R.string.errore_inserimento)?.show()
                                } else if (mode == "EDIT") {
                                    if (snackbar != null) snackbar!!.setText(R.string.errore_modifica)?.show()
                                }
                                CommonMethod.hideLoader(activity as AppCompatActivity?)
                            }
                    }
                    else {
                        CommonMethod.hideLoader(activity as AppCompatActivity?)
                        // fromPersona is set true only on this path; the home menu item sets it
                        // false.
                        fromPersona = true
                        goToFragment(PremiCliente())
                    }
                }
                .addOnFailureListener {
                    // When the reward write fails the fidelity record is left untouched.
                    if (mode == "NEW") {
                        snackbar!!.setText(R.string.errore_inserimento).show()
                    } else if (mode == "EDIT") {
                        snackbar!!.setText(R.string.errore_modifica).show()
                    }
                    CommonMethod.hideLoader(activity as AppCompatActivity?)
                }
        }
    }

    /**
     * MaterialDatePicker returns the chosen day as UTC-midnight milliseconds, so formatting in UTC
     * keeps the picked day in any device time zone.
     */
    private fun showDatePicker(){
        val date_picker_calendar = MaterialDatePicker.Builder.datePicker()
        val picker = date_picker_calendar.build()
        picker.show(this.parentFragmentManager, picker.toString())
        picker.addOnPositiveButtonClickListener { timestamp: Long ->
            val dateString = SimpleDateFormat("dd/MM/yyyy").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(timestamp))
            binding!!.datapremio.setText(dateString)
        }
    }

    /**
     * Bound to viewLifecycleOwner at RESUMED, so the menu is added while the view is resumed and
     * removed when the view is destroyed.
     */
    private fun setMenu() {
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.main_menu_save_home, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.salva -> {
                        controlli()
                        return true
                    }
                    // R.id.home is the app's menu item that goes to Home, not the toolbar's up
                    // arrow.
                    R.id.home -> {
                        fromPersona = false
                        goToFragment(Home())
                        return true
                    }
                    // The up arrow goes through controlloAnnulla with PremiCliente as the
                    // destination.
                    android.R.id.home -> {
                        controlloAnnulla(requireContext(), PremiCliente())
                        return true
                    }
                }
                // Every item is reported as handled, including ids not listed above.
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
