/*
 * Builds or edits one promotion: a name, a new price, an expiry date and one to five treatment
 * slots, each holding a catalog treatment name, a price, a quantity and a duration. When the view
 * is created, the fragment reads a mode string, the promotion and the cached treatment catalog
 * from its arguments. It then fills the form and five dropdowns, and each dropdown's selection
 * listener copies the catalog name, duration and price into that slot's fields. After that, menu
 * items drive the screen: add reveals the next hidden slot, remove hides the last visible one, and
 * save validates the form and writes the promotion to Firestore under the current user's document.
 * Save reads slots 2 to 5 from the per-slot fields that the listeners and the add and remove
 * actions keep, so those fields must be current before save for the stored names to match the
 * screen.
 */
package com.fenrito.workmanager.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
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
import com.fenrito.workmanager.databinding.PromozioneOperazioniBinding
import com.fenrito.workmanager.model.Promozione
import com.fenrito.workmanager.model.Trattamento
import com.fenrito.workmanager.utils.CommonMethod.Companion.calcolaDecimali
import com.fenrito.workmanager.utils.CommonMethod.Companion.getInternetConnection
import com.fenrito.workmanager.utils.CommonMethod.Companion.setFirebaseAnalytics
import com.fenrito.workmanager.utils.CommonMethod.Companion.showDialogInternetAbsent
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.UUID

/**
 * Fragment holding the whole promotion form and all of its state; as a Hilt entry point it can
 * only be attached to an activity that is itself marked as an Android entry point.
 */
@AndroidEntryPoint
class PromozioneOperazioni : BaseFragment() {

    /**
     * Assigned in onCreateView and read by every other method, so none of them may run before the
     * view exists; the menu provider is the only one that is registered earlier, and its items are
     * not shown until the view is resumed.
     */
    private lateinit var binding: PromozioneOperazioniBinding

    /**
     * Assigned only on the online path of onViewCreated. controlli dereferences it with !!, but
     * only after finding an adapter on the first dropdown, and that adapter is set on the same
     * online, logged-in path.
     */
    private var mAuth: FirebaseAuth? = null
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null

    /**
     * Entries of slot 1's dropdown. In EDIT they are the saved name, then "---", then every
     * catalog name in catalog order; in other modes "---" comes first. Example: catalog [A, B] and
     * saved name A in EDIT gives [A, ---, A, B], so A appears twice: once as the saved entry at
     * position 0 and once as a catalog entry at position 2.
     */
    private var trattamentiDropDown1: ArrayList<String?>? = null

    /**
     * Lists 2 to 5 are built like list 1, except that the saved name is added only when it is not
     * null, empty or "---". aggiungiTrattamento later builds new adapters over these same lists,
     * so an EDIT saved name stays at position 0 after its slot is hidden and shown again.
     */
    private var trattamentiDropDown2: ArrayList<String?>? = null
    private var trattamentiDropDown3: ArrayList<String?>? = null
    private var trattamentiDropDown4: ArrayList<String?>? = null
    private var trattamentiDropDown5: ArrayList<String?>? = null
    /**
     * Treatment catalog, cast from Constants.cacheTrattamenti without a check. It is set only when
     * the fragment has arguments, and the dropdown fill and every listener dereference it with !!.
     * Lookups compare names exactly and stop at the first match.
     */
    private var listaTratt: List<Trattamento>? = null

    /**
     * Obtained only inside controlli, right before the write, so nothing else in this fragment
     * touches Firestore.
     */
    private var dbFirestore: FirebaseFirestore? = null
    /**
     * Read from the "mode" argument, and only "NEW" and "EDIT" are tested. NEW clears the form and
     * gets a fresh id on save. EDIT fills the form, puts saved names at position 0 and keeps saved
     * prices on that first entry. Any other value fills the form the way EDIT does but builds the
     * dropdowns as NEW does, and saves the passed object without a new id.
     */
    private var mode: String? = null
    /**
     * Promotion passed in the arguments. The form reads it in every mode, and save mutates it in
     * place, except in NEW, where a new instance replaces it. The listeners also read its saved
     * durations when a selected name has no catalog match.
     */
    private var promozione: Promozione? = null
    /**
     * This holds the catalog entry found by the last spinner lookup, or null if it found none.
     */
    private var trattamento: Trattamento? = null

    /**
     * The per-slot name and duration are set only by the spinner listeners, or reset by
     * rimuoviTrattamento (name to "---", duration to null). controlli saves slots 2 to 5 and every duration from these fields, not
     * from what the spinners currently show.
     */
    private var nome1: String? = null
    private var durata1: String? = null
    private var nome2: String? = null
    private var durata2: String? = null
    private var nome3: String? = null
    private var durata3: String? = null
    private var nome4: String? = null
    private var durata4: String? = null
    private var nome5: String? = null
    private var durata5: String? = null

    /**
     * Created once over the container and then reused for every message through setText, so each
     * new message replaces the text of the previous one instead of creating a second snackbar.
     */
    private var snackbar: Snackbar? = null

    /**
     * Registers the menu, creates the shared snackbar and inflates the binding, without filling
     * any view; onViewCreated does that. The container is dereferenced with !!, so this fragment
     * must be placed inside a parent view, or it throws before inflation.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The provider is tied to the view lifecycle and acts only while resumed, so registering
        // it before the binding exists is fine: no item can be chosen until after onViewCreated
        // has run.
        setMenu()

        // Ritorna visualizzazione snackBar nello schermo
        snackbar = Snackbar.make(container!!, "", Snackbar.LENGTH_LONG)

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself; attaching it here as well would add it twice.
        binding = PromozioneOperazioniBinding.inflate(layoutInflater, container, false)

        return binding.root

    }

    /**
     * Sets the action bar title and up arrow. Then, only when online and the shared login flag is
     * set, it reads the arguments, fills the form according to mode, builds five dropdowns and
     * attaches their listeners. Offline it only shows the no-connection dialog, and when logged
     * out it moves to Welcome. Both of those paths leave the dropdowns without adapters, which
     * controlli checks before saving anything.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).supportActionBar?.title =
            getString(R.string.promozioni)

        //set per visualizzare icona freccia indietro
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Constants.TAG is a shared static, so whatever reads it later sees this screen's name
        // until another assignment replaces it.
        Constants.TAG = "PromozioneOperazioni"

        setFirebaseAnalytics("PromozioneOperazioni", "Fragment", context)

        // The connection is checked only here, at view creation; controlli performs no check of
        // its own before writing to Firestore.
        if (getInternetConnection(requireContext())) {

            // --- controllo autenticazione utente ---
            mAuth = FirebaseAuth.getInstance()
            // The login check below reads Constants.isLOGGED as it stands at this moment; this
            // listener only writes the flag when Firebase invokes it.
            mAuthListener = FirebaseAuth.AuthStateListener {
                Constants.isLOGGED = FirebaseAuth.getInstance().currentUser != null
            }

            // --- utente loggato ---
            if (Constants.isLOGGED) {

                // Arguments are required: with none, promozione, mode and listaTratt all stay
                // null. The promozione!! reads below then throw, and so does the catalog loop on
                // listaTratt!!.
                val bundle = this.arguments

                if (bundle != null) {
                    // The cast is nullable, so a missing "promozione" key leaves the field null
                    // here instead of failing; the failure happens at the first promozione!!
                    // below.
                    promozione = bundle.getSerializable("promozione") as Promozione?
                    listaTratt = Constants.cacheTrattamenti as List<Trattamento>
                    mode = bundle.getString("mode")
                }

                binding.valorescadenza.setOnClickListener { showDatePicker() }

                // NEW clears every text field and sets the quantities to "0". It still reads slot
                // names 2 to 5 from the passed promotion to decide which extra rows start visible,
                // so a promotion with all of those slots empty shows only row 1.
                if (mode == "NEW") {

                    binding.nomePromozione.setText("")
                    binding.nuovoPrezzoPromozione.setText("")
                    binding.valorescadenza.setText("")
                    binding.prezzoTrattamento1.setText("")
                    // Quantities start at "0" rather than empty, which is the same value controlli
                    // stores when a quantity field is left empty.
                    binding.valoraquantita1.setText("0")
                    binding.prezzoTrattamento2.setText("")
                    binding.valoraquantita2.setText("0")
                    binding.prezzoTrattamento3.setText("")
                    binding.valoraquantita3.setText("0")
                    binding.prezzoTrattamento4.setText("")
                    binding.valoraquantita4.setText("0")
                    binding.prezzoTrattamento5.setText("")
                    binding.valoraquantita5.setText("0")
                    binding.valorefidelity.setText("")
                    binding.valorenote.setText("")
                    binding.valorecodice.setText("")

                    // A slot counts as empty when its name is null, empty or "---". Its treatment
                    // row and its price and quantity row are always hidden or shown together, and
                    // the treatment row's visibility is what aggiungiTrattamento and
                    // rimuoviTrattamento later read as the slot state.
                    if (promozione!!.nome_trattamento_promozione2 == null || promozione!!.nome_trattamento_promozione2 == "" || promozione!!.nome_trattamento_promozione2 == "---") {
                        binding.barraTrattamenti2.visibility = View.GONE
                        binding.barraPrzQta2.visibility = View.GONE
                    } else {
                        binding.barraTrattamenti2.visibility = View.VISIBLE
                        binding.barraPrzQta2.visibility = View.VISIBLE
                    }

                    if (promozione!!.nome_trattamento_promozione3 == null || promozione!!.nome_trattamento_promozione3 == "" || promozione!!.nome_trattamento_promozione3 == "---") {
                        binding.barraTrattamenti3.visibility = View.GONE
                        binding.barraPrzQta3.visibility = View.GONE
                    } else {
                        binding.barraTrattamenti3.visibility = View.VISIBLE
                        binding.barraPrzQta3.visibility = View.VISIBLE
                    }

                    if (promozione!!.nome_trattamento_promozione4 == null || promozione!!.nome_trattamento_promozione4 == "" || promozione!!.nome_trattamento_promozione4 == "---") {
                        binding.barraTrattamenti4.visibility = View.GONE
                        binding.barraPrzQta4.visibility = View.GONE
                    } else {
                        binding.barraTrattamenti4.visibility = View.VISIBLE
                        binding.barraPrzQta4.visibility = View.VISIBLE
                    }

                    if (promozione!!.nome_trattamento_promozione5 == null || promozione!!.nome_trattamento_promozione5 == "" || promozione!!.nome_trattamento_promozione5 == "---") {
                        binding.barraTrattamenti5.visibility = View.GONE
                        binding.barraPrzQta5.visibility = View.GONE
                    } else {
                        binding.barraTrattamenti5.visibility = View.VISIBLE
                        binding.barraPrzQta5.visibility = View.VISIBLE
                    }

                } else {

                    // Texts are copied as stored, and slot 1's price gets no default. Only the
                    // quantities and the prices of slots 2 to 5 fall back to defaults when
                    // missing: quantity "0" and an empty price. Example: a saved quantity that is
                    // null or empty shows as 0.
                    binding.nomePromozione.setText(promozione!!.nome_promozione)
                    binding.nuovoPrezzoPromozione.setText(promozione!!.nuovo_prezzo_promozione)
                    binding.valorescadenza.setText(promozione!!.scadenza_promozione)
                    binding.prezzoTrattamento1.setText(promozione!!.prezzo_trattamento_promozione1)
                    binding.valorefidelity.setText(promozione!!.fidelity_points_promozione)
                    binding.valorenote.setText(promozione!!.note_promozione)
                    binding.valorecodice.setText(promozione!!.codice_promozione)

                    val qtaTrattamento1Text = promozione!!.quantita_trattamento_promozione1
                    if (!qtaTrattamento1Text.isNullOrEmpty()) binding.valoraquantita1.setText(
                        qtaTrattamento1Text
                    )
                    else binding.valoraquantita1.setText("0")

                    val prezzoTrattamento2Text = promozione!!.prezzo_trattamento_promozione2
                    if (!prezzoTrattamento2Text.isNullOrEmpty()) binding.prezzoTrattamento2.setText(
                        prezzoTrattamento2Text
                    )
                    else binding.prezzoTrattamento2.setText("")

                    val qtaTrattamento2Text = promozione!!.quantita_trattamento_promozione2
                    if (!qtaTrattamento2Text.isNullOrEmpty()) binding.valoraquantita2.setText(
                        qtaTrattamento2Text
                    )
                    else binding.valoraquantita2.setText("0")

                    val prezzoTrattamento3Text = promozione!!.prezzo_trattamento_promozione3
                    if (!prezzoTrattamento3Text.isNullOrEmpty()) binding.prezzoTrattamento3.setText(
                        prezzoTrattamento3Text
                    )
                    else binding.prezzoTrattamento3.setText("")

                    val qtaTrattamento3Text = promozione!!.quantita_trattamento_promozione3
                    if (!qtaTrattamento3Text.isNullOrEmpty()) binding.valoraquantita3.setText(
                        qtaTrattamento3Text
                    )
                    else binding.valoraquantita3.setText("0")

                    val prezzoTrattamento4Text = promozione!!.prezzo_trattamento_promozione4
                    if (!prezzoTrattamento4Text.isNullOrEmpty()) binding.prezzoTrattamento4.setText(
                        prezzoTrattamento4Text
                    )
                    else binding.prezzoTrattamento4.setText("")

                    val qtaTrattamento4Text = promozione!!.quantita_trattamento_promozione4
                    if (!qtaTrattamento4Text.isNullOrEmpty()) binding.valoraquantita4.setText(
                        qtaTrattamento4Text
                    )
                    else binding.valoraquantita4.setText("0")

                    val prezzoTrattamento5Text = promozione!!.prezzo_trattamento_promozione5
                    if (!prezzoTrattamento5Text.isNullOrEmpty()) binding.prezzoTrattamento5.setText(
                        prezzoTrattamento5Text
                    )
                    else binding.prezzoTrattamento5.setText("")

                    val qtaTrattamento5Text = promozione!!.quantita_trattamento_promozione5
                    if (!qtaTrattamento5Text.isNullOrEmpty()) binding.valoraquantita5.setText(
                        qtaTrattamento5Text
                    )
                    else binding.valoraquantita5.setText("0")

                    // Same visibility rule as in NEW, applied to the saved slot names; the
                    // visibility set here is the starting state for the add and remove menu
                    // actions.
                    if (promozione!!.nome_trattamento_promozione2 == null || promozione!!.nome_trattamento_promozione2 == "" || promozione!!.nome_trattamento_promozione2 == "---") {
                        binding.barraTrattamenti2.visibility = View.GONE
                        binding.barraPrzQta2.visibility = View.GONE
                    } else {
                        binding.barraTrattamenti2.visibility = View.VISIBLE
                        binding.barraPrzQta2.visibility = View.VISIBLE
                    }

                    if (promozione!!.nome_trattamento_promozione3 == null || promozione!!.nome_trattamento_promozione3 == "" || promozione!!.nome_trattamento_promozione3 == "---") {
                        binding.barraTrattamenti3.visibility = View.GONE
                        binding.barraPrzQta3.visibility = View.GONE
                    } else {
                        binding.barraTrattamenti3.visibility = View.VISIBLE
                        binding.barraPrzQta3.visibility = View.VISIBLE
                    }

                    if (promozione!!.nome_trattamento_promozione4 == null || promozione!!.nome_trattamento_promozione4 == "" || promozione!!.nome_trattamento_promozione4 == "---") {
                        binding.barraTrattamenti4.visibility = View.GONE
                        binding.barraPrzQta4.visibility = View.GONE
                    } else {
                        binding.barraTrattamenti4.visibility = View.VISIBLE
                        binding.barraPrzQta4.visibility = View.VISIBLE
                    }

                    if (promozione!!.nome_trattamento_promozione5 == null || promozione!!.nome_trattamento_promozione5 == "" || promozione!!.nome_trattamento_promozione5 == "---") {
                        binding.barraTrattamenti5.visibility = View.GONE
                        binding.barraPrzQta5.visibility = View.GONE
                    } else {
                        binding.barraTrattamenti5.visibility = View.VISIBLE
                        binding.barraPrzQta5.visibility = View.VISIBLE
                    }
                }

                // Focus moves to the promotion name with the cursor before its first character, so
                // in EDIT the existing name is not selected and typing does not replace it.
                binding.nomePromozione.requestFocus()
                binding.nomePromozione.setSelection(0)

                // Carica gli array prendendo i dati dalla Cache Memory
                trattamentiDropDown1 = ArrayList()
                trattamentiDropDown2 = ArrayList()
                trattamentiDropDown3 = ArrayList()
                trattamentiDropDown4 = ArrayList()
                trattamentiDropDown5 = ArrayList()

                // Only EDIT puts the saved name in front of "---", which makes it position 0 and
                // so the entry each dropdown starts on. The listeners below rely on position 0 in
                // EDIT meaning this saved name when they decide whether to keep the saved price.
                if (mode == "EDIT") {

                    // Aggiunge positional record al nome del trattamento
                    trattamentiDropDown1!!.add(promozione!!.nome_trattamento_promozione1)

                    // Slots 2 to 5 get the saved name only when it is real, so a saved empty slot
                    // opens on "---" exactly like a slot in a new promotion.
                    if (promozione!!.nome_trattamento_promozione2 != null) if (promozione!!.nome_trattamento_promozione2 != "") if (promozione!!.nome_trattamento_promozione2 != "---") trattamentiDropDown2!!.add(
                        promozione!!.nome_trattamento_promozione2
                    )
                    if (promozione!!.nome_trattamento_promozione3 != null) if (promozione!!.nome_trattamento_promozione3 != "") if (promozione!!.nome_trattamento_promozione3 != "---") trattamentiDropDown3!!.add(
                        promozione!!.nome_trattamento_promozione3
                    )
                    if (promozione!!.nome_trattamento_promozione4 != null) if (promozione!!.nome_trattamento_promozione4 != "") if (promozione!!.nome_trattamento_promozione4 != "---") trattamentiDropDown4!!.add(
                        promozione!!.nome_trattamento_promozione4
                    )
                    if (promozione!!.nome_trattamento_promozione5 != null) if (promozione!!.nome_trattamento_promozione5 != "") if (promozione!!.nome_trattamento_promozione5 != "---") trattamentiDropDown5!!.add(
                        promozione!!.nome_trattamento_promozione5
                    )
                }

                // "---" marks "no choice". The listeners ignore it, controlli rejects it for slot
                // 1, and aggiungiTrattamento treats a slot whose name field holds it as unfilled.
                trattamentiDropDown1!!.add("---")
                trattamentiDropDown2!!.add("---")
                trattamentiDropDown3!!.add("---")
                trattamentiDropDown4!!.add("---")
                trattamentiDropDown5!!.add("---")

                // Catalog names are added to all five lists in cache order. A name that appears
                // twice in the catalog is listed twice, and both entries resolve to the first
                // matching catalog item in the lookups.
                for (trattamento in listaTratt!!) {

                    val nomeTrattamento = trattamento.nome_trattamento

                    trattamentiDropDown1!!.add(nomeTrattamento)
                    trattamentiDropDown2!!.add(nomeTrattamento)
                    trattamentiDropDown3!!.add(nomeTrattamento)
                    trattamentiDropDown4!!.add(nomeTrattamento)
                    trattamentiDropDown5!!.add(nomeTrattamento)
                }

                // spinner layout
                val adapter1: ArrayAdapter<String?> = ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_spinner_dropdown_item,
                    trattamentiDropDown1!!
                )
                binding.elencoTrattamenti1.setTitle(getString(R.string.trattamenti))
                binding.elencoTrattamenti1.setAdapter(adapter1)
                // Choosing a real name copies the catalog name and duration into nome1 and durata1
                // and overwrites the price field with the catalog price, except for the saved name
                // at position 0 in EDIT. Any price typed by hand is replaced. Choosing "---" leaves
                // the fields and the price as they were.
                binding.elencoTrattamenti1.setOnItemSelectedListener(object :
                    OnItemSelectedListener {
                    // The selected text is read from the view, and position is used only to spot
                    // EDIT's saved entry. Worked case: in EDIT, slot 1 was saved as A at price 25,
                    // while the catalog lists A at 30. Position 0 gives nome1 A and the catalog
                    // duration but keeps 25; choosing A further down the list sets the price to
                    // 30.
                    override fun onItemSelected(
                        parentView: AdapterView<*>?,
                        selectedItemView: View?,
                        position: Int,
                        id: Long
                    ) {
                        val selected = binding.elencoTrattamenti1.selectedItem.toString()
                        if (selected != "---") {
                            this@PromozioneOperazioni.trattamento = null
                            for (trattamento in listaTratt!!) {
                                if (trattamento.nome_trattamento == selected) {
                                    // This field is shared by all five spinners, so it is reset
                                    // above. A selected name with no catalog match is kept with
                                    // the saved duration.
                                    this@PromozioneOperazioni.trattamento = trattamento
                                    break
                                }
                            }
                            if (this@PromozioneOperazioni.trattamento != null) {
                                nome1 = this@PromozioneOperazioni.trattamento!!.nome_trattamento
                                durata1 = this@PromozioneOperazioni.trattamento!!.durata_trattamento
                                // The guard matters only for position 0 in EDIT; in NEW, position
                                // 0 is "---", which never gets past the check above.
                                if (mode != "EDIT" || position != 0) binding.prezzoTrattamento1.setText(
                                    this@PromozioneOperazioni.trattamento!!.prezzo_trattamento
                                )
                            } else {
                                nome1 = selected
                                durata1 = promozione!!.durata_trattamento_promozione1
                            }
                        }
                    }

                    // An empty selection leaves nome1, durata1 and the price field with their last
                    // values, so save still uses the previous choice.
                    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                })

                // spinner layout
                val adapter2: ArrayAdapter<String?> = ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_spinner_dropdown_item,
                    trattamentiDropDown2!!
                )
                binding.elencoTrattamenti2.setTitle(getString(R.string.trattamenti))
                binding.elencoTrattamenti2.setAdapter(adapter2)
                binding.elencoTrattamenti2.setOnItemSelectedListener(object :
                    OnItemSelectedListener {
                    // Same logic as slot 1, writing nome2 and durata2. controlli saves nome2
                    // rather than this dropdown's text, so this listener, or rimuoviTrattamento,
                    // is the only way a name for slot 2 reaches the stored promotion.
                    override fun onItemSelected(
                        parentView: AdapterView<*>?,
                        selectedItemView: View?,
                        position: Int,
                        id: Long
                    ) {
                        val selected = binding.elencoTrattamenti2.selectedItem.toString()
                        if (selected != "---") {
                            this@PromozioneOperazioni.trattamento = null
                            for (trattamento in listaTratt!!) {
                                if (trattamento.nome_trattamento == selected) {
                                    this@PromozioneOperazioni.trattamento = trattamento
                                    break
                                }
                            }
                            if (this@PromozioneOperazioni.trattamento != null) {
                                nome2 = this@PromozioneOperazioni.trattamento!!.nome_trattamento
                                durata2 = this@PromozioneOperazioni.trattamento!!.durata_trattamento
                                // In EDIT, a slot 2 that was saved empty has "---" at position 0,
                                // so this guard only protects a real saved slot 2 price.
                                if (mode != "EDIT" || position != 0) binding.prezzoTrattamento2.setText(
                                    this@PromozioneOperazioni.trattamento!!.prezzo_trattamento
                                )
                            } else {
                                nome2 = selected
                                durata2 = promozione!!.durata_trattamento_promozione2
                            }
                        }

                    }

                    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                })

                // spinner layout
                val adapter3: ArrayAdapter<String?> = ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_spinner_dropdown_item,
                    trattamentiDropDown3!!
                )
                binding.elencoTrattamenti3.setTitle(getString(R.string.trattamenti))
                binding.elencoTrattamenti3.setAdapter(adapter3)
                binding.elencoTrattamenti3.setOnItemSelectedListener(object :
                    OnItemSelectedListener {
                    // Slot 3 version of the same listener. The shared trattamento field is
                    // overwritten by whichever listener ran last, so only nome3 and durata3 keep
                    // slot 3's result.
                    override fun onItemSelected(
                        parentView: AdapterView<*>?,
                        selectedItemView: View?,
                        position: Int,
                        id: Long
                    ) {
                        val selected = binding.elencoTrattamenti3.selectedItem.toString()
                        if (selected != "---") {
                            this@PromozioneOperazioni.trattamento = null
                            for (trattamento in listaTratt!!) {
                                if (trattamento.nome_trattamento == selected) {
                                    this@PromozioneOperazioni.trattamento = trattamento
                                    break
                                }
                            }

                            if (this@PromozioneOperazioni.trattamento != null) {
                                nome3 = this@PromozioneOperazioni.trattamento!!.nome_trattamento
                                durata3 = this@PromozioneOperazioni.trattamento!!.durata_trattamento
                                if (mode != "EDIT" || position != 0) binding.prezzoTrattamento3.setText(
                                    this@PromozioneOperazioni.trattamento!!.prezzo_trattamento
                                )
                            } else {
                                nome3 = selected
                                durata3 = promozione!!.durata_trattamento_promozione3
                            }
                        }

                    }

                    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                })

                // spinner layout
                val adapter4: ArrayAdapter<String?> = ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_spinner_dropdown_item,
                    trattamentiDropDown4!!
                )
                binding.elencoTrattamenti4.setTitle(getString(R.string.trattamenti))
                binding.elencoTrattamenti4.setAdapter(adapter4)
                binding.elencoTrattamenti4.setOnItemSelectedListener(object :
                    OnItemSelectedListener {
                    // Slot 4 version of the same listener, filling nome4, durata4 and the slot 4
                    // price, with the same guard for EDIT's saved entry.
                    override fun onItemSelected(
                        parentView: AdapterView<*>?,
                        selectedItemView: View?,
                        position: Int,
                        id: Long
                    ) {
                        val selected = binding.elencoTrattamenti4.selectedItem.toString()
                        if (selected != "---") {
                            this@PromozioneOperazioni.trattamento = null
                            for (trattamento in listaTratt!!) {
                                if (trattamento.nome_trattamento == selected) {
                                    this@PromozioneOperazioni.trattamento = trattamento
                                    break
                                }
                            }
                            if (this@PromozioneOperazioni.trattamento != null) {
                                nome4 = this@PromozioneOperazioni.trattamento!!.nome_trattamento
                                durata4 = this@PromozioneOperazioni.trattamento!!.durata_trattamento
                                if (mode != "EDIT" || position != 0) binding.prezzoTrattamento4.setText(this@PromozioneOperazioni.trattamento!!.prezzo_trattamento)
                            } else {
                                nome4 = selected
                                durata4 = promozione!!.durata_trattamento_promozione4
                            }
                        }

                    }

                    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                })

                // spinner layout
                val adapter5: ArrayAdapter<String?> = ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_spinner_dropdown_item,
                    trattamentiDropDown5!!
                )
                binding.elencoTrattamenti5.setTitle(getString(R.string.trattamenti))
                binding.elencoTrattamenti5.setAdapter(adapter5)
                binding.elencoTrattamenti5.setOnItemSelectedListener(object :
                    OnItemSelectedListener {
                    // Slot 5 version of the same listener; an unmatched name falls back to the
                    // duration saved in slot 5 of the passed promotion.
                    override fun onItemSelected(
                        parentView: AdapterView<*>?,
                        selectedItemView: View?,
                        position: Int,
                        id: Long
                    ) {
                        val selected = binding.elencoTrattamenti5.selectedItem.toString()
                        if (selected != "---") {
                            this@PromozioneOperazioni.trattamento = null
                            for (trattamento in listaTratt!!) {
                                if (trattamento.nome_trattamento == selected) {
                                    this@PromozioneOperazioni.trattamento = trattamento
                                    break
                                }
                            }
                            if (this@PromozioneOperazioni.trattamento != null) {
                                nome5 = this@PromozioneOperazioni.trattamento!!.nome_trattamento
                                durata5 = this@PromozioneOperazioni.trattamento!!.durata_trattamento
                                if (mode != "EDIT" || position != 0) binding.prezzoTrattamento5.setText(this@PromozioneOperazioni.trattamento!!.prezzo_trattamento)
                            } else {
                                nome5 = selected
                                durata5 = promozione!!.durata_trattamento_promozione5
                            }
                        }

                    }

                    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                })
            } else {
                // A user who is not flagged as logged in is sent to Welcome before any dropdown
                // gets an adapter, so a save attempted afterwards stops at the adapter check.
                goToFragment(Welcome())
            }
        } else showDialogInternetAbsent(
            activity as AppCompatActivity,
            requireContext()
        )
    }

    /**
     * Hides the keyboard, then validates in a fixed order: name, new price, slot 1 name. Only the
     * first failing check shows its error. When all three pass, it fills promozione from the text
     * fields, slot 1's dropdown and the per-slot fields, then writes it with set, which replaces
     * the whole Firestore document. The save menu item calls it.
     */
    fun controlli() {

        val inputMethodManager =
            requireActivity().getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard closes before any check runs, so it is hidden even when validation fails
        // and an error snackbar appears.
        inputMethodManager.hideSoftInputFromWindow(requireView().windowToken, 0)
        // A form opened offline was never filled: its dropdowns have no adapter, so nothing is saved.
        if (binding.elencoTrattamenti1.adapter == null) return

        // Only emptiness is tested, so a name or price made only of spaces passes the checks
        // below.
        val nome = binding.nomePromozione.text.toString()
        val prezzo = binding.nuovoPrezzoPromozione.text.toString()
        val scadenza = binding.valorescadenza.text.toString()

        val prezzoTrattamento1 = binding.prezzoTrattamento1.text.toString()
        val qtaTrattamento1 = binding.valoraquantita1.text.toString()
        // This can be EDIT's saved entry at position 0, so a saved name that is no longer in the
        // catalog is still accepted and stored again.
        val nomeTrattamento1 = binding.elencoTrattamenti1.selectedItem.toString()

        val prezzoTrattamento2 = binding.prezzoTrattamento2.text.toString()
        val qtaTrattamento2 = binding.valoraquantita2.text.toString()

        val prezzoTrattamento3 = binding.prezzoTrattamento3.text.toString()
        val qtaTrattamento3 = binding.valoraquantita3.text.toString()

        val prezzoTrattamento4 = binding.prezzoTrattamento4.text.toString()
        val qtaTrattamento4 = binding.valoraquantita4.text.toString()

        val prezzoTrattamento5 = binding.prezzoTrattamento5.text.toString()
        val qtaTrattamento5 = binding.valoraquantita5.text.toString()

        val fidelity = binding.valorefidelity.text.toString()
        val note = binding.valorenote.text.toString()
        val codice = binding.valorecodice.text.toString()

        // The checks nest, so their errors appear in order. Example: with an empty name and an
        // empty price, only the name error shows, and the price error appears on the next save
        // once a name is typed.
        if (nome != "") {

            if (prezzo != "") {

                if (nomeTrattamento1 != "---") {

                    // NEW creates a fresh object with a random UUID on every call, so a retry
                    // after a failed write uses another new id instead of reusing the previous
                    // one.
                    if (mode == "NEW") {

                        promozione = Promozione()
                        promozione!!.id_promozione = UUID.randomUUID().toString()
                    }

                    if (mode == "EDIT") {

                        promozione!!.id_promozione = promozione!!.id_promozione
                    }

                    promozione!!.nome_promozione = nome
                    // Each price goes through calcolaDecimali exactly as typed, including the
                    // empty price fields of hidden slots.
                    promozione!!.nuovo_prezzo_promozione = calcolaDecimali(prezzo)
                    promozione!!.scadenza_promozione = scadenza

                    promozione!!.nome_trattamento_promozione1 = nomeTrattamento1
                    promozione!!.prezzo_trattamento_promozione1 = calcolaDecimali(prezzoTrattamento1)
                    // durata1 stays null until the slot 1 listener has run with a real name, and
                    // it is then stored as it stands.
                    promozione!!.durata_trattamento_promozione1 = durata1
                    // An empty quantity is stored as "0"; any other text is stored unchanged,
                    // without a numeric check here.
                    if (qtaTrattamento1 == "") promozione!!.quantita_trattamento_promozione1 =
                        "0" else promozione!!.quantita_trattamento_promozione1 = qtaTrattamento1

                    // A hidden slot saves whatever nome2 holds: null if it was never chosen, or
                    // "---" after rimuoviTrattamento. Readers of the promotion therefore have to
                    // treat null, empty and "---" alike, as onViewCreated does when it decides row
                    // visibility.
                    promozione!!.nome_trattamento_promozione2 = nome2
                    promozione!!.prezzo_trattamento_promozione2 = calcolaDecimali(prezzoTrattamento2)
                    promozione!!.durata_trattamento_promozione2 = durata2
                    if (qtaTrattamento2 == "") promozione!!.quantita_trattamento_promozione2 =
                        "0" else promozione!!.quantita_trattamento_promozione2 = qtaTrattamento2

                    promozione!!.nome_trattamento_promozione3 = nome3
                    promozione!!.prezzo_trattamento_promozione3 = calcolaDecimali(prezzoTrattamento3)
                    promozione!!.durata_trattamento_promozione3 = durata3
                    if (qtaTrattamento3 == "") promozione!!.quantita_trattamento_promozione3 =
                        "0" else promozione!!.quantita_trattamento_promozione3 = qtaTrattamento3

                    promozione!!.nome_trattamento_promozione4 = nome4
                    promozione!!.prezzo_trattamento_promozione4 = calcolaDecimali(prezzoTrattamento4)
                    promozione!!.durata_trattamento_promozione4 = durata4
                    if (qtaTrattamento4 == "") promozione!!.quantita_trattamento_promozione4 =
                        "0" else promozione!!.quantita_trattamento_promozione4 = qtaTrattamento4

                    promozione!!.nome_trattamento_promozione5 = nome5
                    promozione!!.prezzo_trattamento_promozione5 = calcolaDecimali(prezzoTrattamento5)
                    promozione!!.durata_trattamento_promozione5 = durata5
                    if (qtaTrattamento5 == "") promozione!!.quantita_trattamento_promozione5 =
                        "0" else promozione!!.quantita_trattamento_promozione5 = qtaTrattamento5

                    // Fidelity points default to "0" when empty, the same rule the quantities use;
                    // note and code are saved as typed, even when empty.
                    if (fidelity.length > 0) promozione!!.fidelity_points_promozione =
                        fidelity else promozione!!.fidelity_points_promozione = "0"
                    promozione!!.note_promozione = note
                    promozione!!.codice_promozione = codice

                    //istanza
                    dbFirestore = FirebaseFirestore.getInstance()

                    // The document id is the promotion id, so EDIT overwrites the same document
                    // under the user's promozioni collection and NEW creates a new one. set
                    // without merge options replaces every stored field with the object's current
                    // values.
                    dbFirestore!!.collection("utenti").document(mAuth!!.currentUser!!.uid)
                        .collection("promozioni").document(promozione!!.id_promozione!!)
                        .set(promozione!!)
                        .addOnSuccessListener {

                            // Navigation to the list happens first, and the snackbar is shown
                            // afterwards; it was created over the container, not over this form's
                            // own views.
                            goToFragment(Promozioni())

                            if (mode == "NEW") snackbar!!.setText(R.string.inserimento_testo)
                                .show()
                            else if (mode == "EDIT") snackbar!!.setText(R.string.aggiornamento_testo)
                                .show()
                        }.addOnFailureListener {

                            // On failure the form stays filled, so the user can correct it and
                            // save again. The mode picks the error text, and any other mode shows
                            // no message.
                            if (mode == "NEW") snackbar!!.setText(
                                R.string.errore_inserimento
                            ).show()
                            else if (mode == "EDIT") snackbar!!.setText(
                                R.string.errore_modifica
                            ).show()
                        }
                } else snackbar!!.setText(R.string.erroreTrattamentoValido)
                    .show()
            } else snackbar!!.setText(getString(R.string.errorePrezzo))
                .show()
        } else snackbar!!.setText(getString(R.string.erroreNome)).show()
    }

    /**
     * Reveals the first hidden slot among 2 to 5, but only when every slot before it holds a real
     * name; each level checks the previous name field and then the next row's visibility. Trace:
     * slots 1 and 2 are named and slot 3 is hidden, so row 3 is shown with a fresh adapter. With
     * all five rows visible and named, it shows the maximum-count error instead.
     */
    private fun aggiungiTrattamento() {

        if (nome1 == null || nome1 == "---") snackbar!!.setText(R.string.erroreTrattamentoValido)
            .show()
        else {

            // A fresh adapter and listener replace the ones set in onViewCreated, so the dropdown
            // starts again at position 0. This listener has no EDIT guard, so any catalog match it
            // reports always overwrites the price.
            if (binding.barraTrattamenti2.visibility == View.GONE) {

                binding.barraTrattamenti2.visibility = View.VISIBLE
                binding.barraPrzQta2.visibility = View.VISIBLE

                // spinner layout
                val adapter2 = ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_spinner_dropdown_item,
                    trattamentiDropDown2!!
                )
                binding.elencoTrattamenti2.setTitle(getString(R.string.trattamenti))
                binding.elencoTrattamenti2.setAdapter(adapter2)
                binding.elencoTrattamenti2.setOnItemSelectedListener(object :
                    OnItemSelectedListener {
                    override fun onItemSelected(
                        parentView: AdapterView<*>?,
                        selectedItemView: View?,
                        position: Int,
                        id: Long
                    ) {
                        val selected = binding.elencoTrattamenti2.selectedItem.toString()
                        if (selected != "---") {
                            this@PromozioneOperazioni.trattamento = null
                            for (trattamento in listaTratt!!) {
                                if (trattamento.nome_trattamento == selected) {
                                    this@PromozioneOperazioni.trattamento = trattamento
                                    break
                                }
                            }
                            if (this@PromozioneOperazioni.trattamento != null) {
                                nome2 = this@PromozioneOperazioni.trattamento!!.nome_trattamento
                                durata2 = this@PromozioneOperazioni.trattamento!!.durata_trattamento
                                // In EDIT the list still starts with the saved name, so if the
                                // listener reports that entry after the row is shown again, the
                                // catalog price replaces the saved price.
                                binding.prezzoTrattamento2.setText(
                                    this@PromozioneOperazioni.trattamento!!.prezzo_trattamento
                                )
                            } else {
                                nome2 = selected
                                durata2 = promozione!!.durata_trattamento_promozione2
                            }
                        }

                    }

                    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                })
            } else {

                // A visible slot 2 without a real name blocks adding slot 3, which keeps the slots
                // filled strictly in order from 1 upward.
                if (nome2 == null || nome2 == "---") snackbar!!.setText(R.string.erroreTrattamentoValido)
                    .show()
                else {

                    if (binding.barraTrattamenti3.visibility == View.GONE) {

                        binding.barraTrattamenti3.visibility = View.VISIBLE
                        binding.barraPrzQta3.visibility = View.VISIBLE

                        // spinner layout
                        val adapter3 = ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_spinner_dropdown_item,
                            trattamentiDropDown3!!
                        )
                        binding.elencoTrattamenti3.setTitle(getString(R.string.trattamenti))
                        binding.elencoTrattamenti3.setAdapter(adapter3)
                        binding.elencoTrattamenti3.setOnItemSelectedListener(object :
                            OnItemSelectedListener {

                            override fun onItemSelected(
                                parentView: AdapterView<*>?,
                                selectedItemView: View?,
                                position: Int,
                                id: Long
                            ) {
                                val selected = binding.elencoTrattamenti3.selectedItem.toString()
                                if (selected != "---") {
                                    this@PromozioneOperazioni.trattamento = null
                                    for (trattamento in listaTratt!!) {
                                        if (trattamento.nome_trattamento == selected) {
                                            this@PromozioneOperazioni.trattamento = trattamento
                                            break
                                        }
                                    }

                                    if (this@PromozioneOperazioni.trattamento != null) {
                                        nome3 =
                                            this@PromozioneOperazioni.trattamento!!.nome_trattamento
                                        durata3 =
                                            this@PromozioneOperazioni.trattamento!!.durata_trattamento
                                        binding.prezzoTrattamento3.setText(
                                            trattamento!!.prezzo_trattamento
                                        )
                                    } else {
                                        nome3 = selected
                                        durata3 = promozione!!.durata_trattamento_promozione3
                                    }
                                }

                            }

                            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                        })
                    } else {

                        // Same gate for slot 4: slot 3 must hold a real name in nome3 before row 4
                        // can be revealed.
                        if (nome3 == null || nome3 == "---") snackbar!!.setText(R.string.erroreTrattamentoValido)
                            .show()
                        else {

                            if (binding.barraTrattamenti4.visibility == View.GONE) {

                                binding.barraTrattamenti4.visibility = View.VISIBLE
                                binding.barraPrzQta4.visibility = View.VISIBLE

                                // spinner layout
                                val adapter4 = ArrayAdapter(
                                    requireContext(),
                                    android.R.layout.simple_spinner_dropdown_item,
                                    trattamentiDropDown4!!
                                )
                                binding.elencoTrattamenti4.setTitle(getString(R.string.trattamenti))
                                binding.elencoTrattamenti4.setAdapter(adapter4)
                                binding.elencoTrattamenti4.setOnItemSelectedListener(object :
                                    OnItemSelectedListener {
                                    override fun onItemSelected(
                                        parentView: AdapterView<*>?,
                                        selectedItemView: View?,
                                        position: Int,
                                        id: Long
                                    ) {
                                        val selected =
                                            binding.elencoTrattamenti4.selectedItem.toString()
                                        if (selected != "---") {
                                            this@PromozioneOperazioni.trattamento = null
                                            for (trattamento in listaTratt!!) {
                                                if (trattamento.nome_trattamento == selected) {
                                                    this@PromozioneOperazioni.trattamento =
                                                        trattamento
                                                    break
                                                }
                                            }
                                            if (this@PromozioneOperazioni.trattamento != null) {
                                                nome4 =
                                                    this@PromozioneOperazioni.trattamento!!.nome_trattamento
                                                durata4 =
                                                    this@PromozioneOperazioni.trattamento!!.durata_trattamento
                                                binding.prezzoTrattamento4.setText(this@PromozioneOperazioni.trattamento!!.prezzo_trattamento)
                                            } else {
                                                nome4 = selected
                                                durata4 = promozione!!.durata_trattamento_promozione4
                                            }
                                        }

                                    }

                                    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                                })
                            } else {
                                if (nome4 == null || nome4 == "---") snackbar!!.setText(R.string.erroreTrattamentoValido)
                                    .show()
                                else {

                                    // Reaching this point means slots 1 to 4 are named. If row 5
                                    // is already visible, the else branches report either an
                                    // unnamed slot 5 or the maximum of five slots.
                                    if (binding.barraTrattamenti5.visibility == View.GONE) {

                                        binding.barraTrattamenti5.visibility = View.VISIBLE
                                        binding.barraPrzQta5.visibility = View.VISIBLE

                                        // spinner layout
                                        val adapter5 = ArrayAdapter(
                                            requireContext(),
                                            android.R.layout.simple_spinner_dropdown_item,
                                            trattamentiDropDown5!!
                                        )
                                        binding.elencoTrattamenti5.setTitle(
                                            getString(R.string.trattamenti)
                                        )
                                        binding.elencoTrattamenti5.setAdapter(adapter5)
                                        binding.elencoTrattamenti5.setOnItemSelectedListener(object :
                                            OnItemSelectedListener {
                                            override fun onItemSelected(
                                                parentView: AdapterView<*>?,
                                                selectedItemView: View?,
                                                position: Int,
                                                id: Long
                                            ) {
                                                val selected =
                                                    binding.elencoTrattamenti5.selectedItem.toString()
                                                if (selected != "---") {
                                                    this@PromozioneOperazioni.trattamento = null
                                                    for (trattamento in listaTratt!!) {
                                                        if (trattamento.nome_trattamento == selected) {
                                                            this@PromozioneOperazioni.trattamento =
                                                                trattamento
                                                            break
                                                        }
                                                    }
                                                    if (this@PromozioneOperazioni.trattamento != null) {
                                                        nome5 =
                                                            this@PromozioneOperazioni.trattamento!!.nome_trattamento
                                                        durata5 =
                                                            this@PromozioneOperazioni.trattamento!!.durata_trattamento
                                                        binding.prezzoTrattamento5.setText(this@PromozioneOperazioni.trattamento!!.prezzo_trattamento)
                                                    } else {
                                                        nome5 = selected
                                                        durata5 = promozione!!.durata_trattamento_promozione5
                                                    }
                                                }

                                            }

                                            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                                        })
                                    } else if (nome5 == null || nome5 == "---") snackbar!!.setText(
                                        R.string.erroreTrattamentoValido
                                    )
                                        .show()
                                    else snackbar!!.setText(R.string.erroreNumMaxTrattamenti)
                                        .show()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides the highest visible slot, checking from 5 down to 2. It clears that slot's price, sets
     * its quantity to 0 and leaves its dropdown selection as it was. Slot 1 is never removed, so
     * with only row 1 visible it shows the minimum-count error. Example: with rows 1 to 3 visible,
     * one call hides row 3 and sets nome3 to "---", which controlli then saves.
     */
    private fun rimuoviTrattamento() {

        if (binding.barraTrattamenti5.visibility == View.VISIBLE) {
            nome5 = "---"
            durata5 = null
            binding.prezzoTrattamento5.setText("")
            binding.valoraquantita5.setText("0")
            binding.barraTrattamenti5.visibility = View.GONE
            binding.barraPrzQta5.visibility = View.GONE
        } else if (binding.barraTrattamenti4.visibility == View.VISIBLE) {
            nome4 = "---"
            durata4 = null
            binding.prezzoTrattamento4.setText("")
            binding.valoraquantita4.setText("0")
            binding.barraTrattamenti4.visibility = View.GONE
            binding.barraPrzQta4.visibility = View.GONE
        } else if (binding.barraTrattamenti3.visibility == View.VISIBLE) {
            nome3 = "---"
            durata3 = null
            binding.prezzoTrattamento3.setText("")
            binding.valoraquantita3.setText("0")
            binding.barraTrattamenti3.visibility = View.GONE
            binding.barraPrzQta3.visibility = View.GONE
        } else if (binding.barraTrattamenti2.visibility == View.VISIBLE) {
            nome2 = "---"
            durata2 = null
            binding.prezzoTrattamento2.setText("")
            binding.valoraquantita2.setText("0")
            binding.barraTrattamenti2.visibility = View.GONE
            binding.barraPrzQta2.visibility = View.GONE
        } else snackbar!!.setText(R.string.erroreNumMinTrattamenti).show()
    }

    /**
     * Builds a new date picker on every tap of the expiry field and writes the confirmed day into
     * that field; cancelling or dismissing leaves the field unchanged.
     */
    private fun showDatePicker() {

        val builder = MaterialDatePicker.Builder.datePicker()

        val datePicker = builder.build()

        // The tag is the picker's toString, so each new instance is registered with the fragment
        // manager under its own tag.
        datePicker.show(
            parentFragmentManager,
            datePicker.toString()
        )

        // The picker reports its selection as epoch milliseconds at UTC midnight, which are
        // formatted here in UTC.
        datePicker.addOnPositiveButtonClickListener {
            // The pattern gives a two-digit day, a two-digit month and a four-digit year separated
            // by slashes. controlli later stores this text as it is, without parsing it back into
            // a date.
            val sdf = SimpleDateFormat("dd/MM/yyyy")
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val dataFormattata = sdf.format(
                Date(
                    it
                )
            )
            binding.valorescadenza.setText(dataFormattata)
        }
    }

    /**
     * Adds this screen's menu through a MenuProvider bound to the view lifecycle, so its items
     * appear only while the view is resumed and the provider is removed when the view is
     * destroyed.
     */
    private fun setMenu() {
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(
                menu: Menu,
                menuInflater: MenuInflater
            ) {
                // Add menu items here
                menuInflater.inflate(R.menu.main_menu_add_delete_save_home, menu)
            }

            // Every branch returns true, and so does the final return for unknown ids, so each
            // selection is reported as handled and none is passed on to other providers.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Handle the menu selection
                when (menuItem.itemId) {
                    // android.R.id.home is the action bar's up arrow enabled in onViewCreated. It
                    // goes through controlloAnnulla with Promozioni as the destination instead of
                    // navigating directly.
                    android.R.id.home -> {
                        controlloAnnulla(
                            requireContext(),
                            Promozioni()
                        )
                        return true
                    }

                    // R.id.home is an item of this screen's own menu, distinct from the up arrow
                    // above, and it goes straight to Home without the controlloAnnulla step.
                    R.id.home -> {
                        goToFragment(Home())
                        return true
                    }

                    // Saving runs controlli, which stays on this screen when a check or the
                    // Firestore write fails, and leaves for Promozioni only after a successful
                    // write.
                    R.id.salva -> {
                        controlli()
                        return true
                    }

                    // Add and remove only change slots 2 to 5, their rows and their per-slot
                    // fields; nothing reaches Firestore until save runs.
                    R.id.aggiungi -> {
                        aggiungiTrattamento()
                        return true
                    }

                    R.id.rimuovi -> {
                        rimuoviTrattamento()
                        return true
                    }
                }
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
