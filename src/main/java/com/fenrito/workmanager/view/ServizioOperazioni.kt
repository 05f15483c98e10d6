/*
 * Records a new work or cash entry for the selected client, or edits one passed in through the
 * "servizio" and "mode" ("NEW" or "EDIT") arguments. onViewCreated starts the view model loads for
 * treatments, promotions, products, vouchers and employees. The observers in attachObserves turn
 * each result into sorted name lists, and setDropdownValues rebinds the work spinner to the list
 * of the category picked with the two radio groups. Picking an item fills in the price and
 * fidelity points, and in EDIT the stored item is put first in its list so its saved values come
 * back. controlli lowers product stock, writes the Lavoro, and only after that write succeeds
 * updates the client's fidelity record read at start-up.
 */
package com.fenrito.workmanager.view

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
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
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.constants.Enums.MethodPayment
import com.fenrito.workmanager.databinding.ServizioOperazioniBinding
import com.fenrito.workmanager.model.Buono
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.model.Dipendente
import com.fenrito.workmanager.model.Fidelity
import com.fenrito.workmanager.model.Lavoro
import com.fenrito.workmanager.model.Prodotto
import com.fenrito.workmanager.model.Promozione
import com.fenrito.workmanager.model.Trattamento
import com.fenrito.workmanager.utils.CommonMethod.Companion.getDDMMYYYY
import com.fenrito.workmanager.utils.CommonMethod.Companion.calcolaDecimali
import com.fenrito.workmanager.utils.CommonMethod.Companion.getInternetConnection
import com.fenrito.workmanager.utils.CommonMethod.Companion.hideLoader
import com.fenrito.workmanager.utils.CommonMethod.Companion.setFirebaseAnalytics
import com.fenrito.workmanager.utils.CommonMethod.Companion.showDialogInternetAbsent
import com.fenrito.workmanager.utils.CommonMethod.Companion.showLoader
import com.fenrito.workmanager.utils.State
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone
import java.util.UUID

/** ### Classe che gestisce l'inserimento di un nuovo lavoro/incasso  */
@AndroidEntryPoint
class ServizioOperazioni : BaseFragment() {

    /**
     * Set in onCreateView; because the property is lateinit, any access before that point throws.
     */
    private lateinit var binding: ServizioOperazioniBinding

    /**
     * Assigned only when an internet connection is found; every Firestore path below is built from
     * its current user's uid, so the save path relies on this having been set.
     */
    private var mAuth: FirebaseAuth? = null
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null

    //Parametri passati tramite bundle
    private var mode: String? = null

    /**
     * These three flags and rdtrattamento below mirror categoria: every branch that picks a
     * category sets all four and leaves exactly one true. The item listener and controlli read
     * them to decide which model list to search.
     */
    private var rdbuono: Boolean = false
    private var rdprodotto: Boolean = false
    private var rdpromozione: Boolean = false
    /**
     * Created once in onCreateView against the container and reused for every message, with its
     * text changed before each show.
     */
    private var snackbar: Snackbar? = null

    /**
     * Replaced by the view model's selected client in onViewCreated; its id_cliente links the
     * saved work and picks the matching fidelity record.
     */
    private var cliente: Cliente? = Cliente()
    /**
     * In EDIT this is the object read from the arguments, changed in place before saving; in NEW
     * controlli replaces it with a fresh Lavoro that carries a random id.
     */
    private var lavoro: Lavoro? = Lavoro()
    /**
     * One of "TR", "PR", "P" or "BR"; it chooses the spinner list in setDropdownValues and is
     * saved as categoria_lavoro.
     */
    private var categoria: String? = "TR"
    private var rdtrattamento: Boolean = true

    /**
     * Full model objects from the view model, sorted in place by the observers; lookups by
     * selected name go through these lists, not through the string lists below.
     */
    private var listaTrattamenti: MutableList<Trattamento> = mutableListOf()
    private var listaPromozioni: MutableList<Promozione> = mutableListOf()
    private var listaProdotti: MutableList<Prodotto> = mutableListOf()
    private var listaBuoni: MutableList<Buono> = mutableListOf()
    /**
     * A single instance mutated in place: the start-up query copies the matching record into it,
     * and the save path adds points and writes it back.
     */
    private val fidelity: Fidelity = Fidelity()
    /**
     * String lists shown by the spinners, each rebuilt from scratch on every successful load;
     * "---" marks no choice, and controlli rejects it or maps it to an empty value.
     */
    private var trattamentiDropDown: MutableList<String?> = mutableListOf()
    private var promozioniDropDown: MutableList<String?> = mutableListOf()
    private var prodottiDropDown: MutableList<String?> = mutableListOf()
    private var buoniDropDown: MutableList<String?> = mutableListOf()
    /**
     * References whichever category list the work spinner currently shows; an adapter wraps the
     * list object it was given, so later reassigning a category field does not change an adapter
     * already set.
     */
    private var genericDropDown: MutableList<String?> = mutableListOf()

    /**
     * Employees sorted by first name; the spinner shows "first last", and controlli stores that
     * text as dipendente_lavoro.
     */
    private var listaDipendenti: MutableList<Dipendente> = mutableListOf()
    private var dipendentiDropDown: MutableList<String?> = mutableListOf()

    /**
     * Firestore entry point; all reads and writes here go under utenti/{uid}, with the uid taken
     * from mAuth.
     */
    private var dbFirestore: FirebaseFirestore? = FirebaseFirestore.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The menu provider is tied to viewLifecycleOwner, which already exists while onCreateView
        // runs.
        setMenu()
        // container must be non-null here, since the Snackbar is anchored to it with a non-null
        // assertion.
        snackbar = Snackbar.make(container!!, "", Snackbar.LENGTH_LONG)
        binding = ServizioOperazioniBinding.inflate(getLayoutInflater(), container, false)
        val root: View? = binding.getRoot()

        return root
    }

    /**
     * Sets up the action bar, starts the loads, binds every spinner and listener, and fills the
     * form according to mode; all of this is skipped when the internet or login check fails.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The client comes from the shared view model, so it must be chosen before this screen
        // opens; a null client means the fidelity search below finds no match.
        cliente = viewModel.clienteSelezionato
        (requireActivity() as AppCompatActivity).supportActionBar?.title =
            getString(R.string.servizi)
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Constants.TAG is global state and is overwritten with this screen's name each time it is
        // shown.
        Constants.TAG = "ServizioOperazioni"
        setFirebaseAnalytics("ServizioOperazioni", "Fragment", context)
        // The observers are attached before the loads below start; as LiveData observers they
        // receive values only once the view lifecycle is at least started.
        attachObserves()

        // Without a connection nothing is loaded or bound, and only the offline dialog is shown.
        if (getInternetConnection(requireContext())) {
            mAuth = FirebaseAuth.getInstance()
            mAuthListener =
                FirebaseAuth.AuthStateListener { firebaseAuth: FirebaseAuth ->
                    Constants.isLOGGED = FirebaseAuth.getInstance().currentUser != null
                }
            // Constants.isLOGGED decides the path: when it is false the user is sent to Welcome
            // and no listeners or adapters are set.
            if (Constants.isLOGGED) {

                //Trattamenti
                viewModel.getAllTreatments()

                //Promostions
                viewModel.getAllPromotions()

                //Product
                viewModel.getAllProducts()

                //Lista buoni
                viewModel.getAllGifts()

                // Employees load the same way, but their observer binds its own spinner instead of
                // going through setDropdownValues.
                viewModel.getAllEmployees()

                //Calendario Data
                val args = getArguments()
                // Without arguments mode stays null and lavoro keeps its default Lavoro, so code
                // testing for "NEW" takes its other branch and code testing for "EDIT" does not
                // run.
                if (args != null) {
                    // A missing "servizio" entry sets lavoro to null; the NEW path reaches it only
                    // through safe calls, while the other paths dereference it.
                    lavoro = args.getSerializable("servizio") as Lavoro?
                    mode = args.getString("mode")
                }
                // The date field opens a picker instead of taking typed text; the result arrives
                // through showDatePicker's listener.
                binding.datalavoro.setOnClickListener { v: View? ->
                    showDatePicker()
                }

                //Servizi - Prodotti - Buoni Regalo
                binding.elencoLavoro.setTitle(getString(R.string.trattamenti))

                //Posiziona valore senza un valore selezionato
                binding.elencoLavoro.setPositiveButton(
                    getString(
                        R.string.vuoto
                    )
                )

                //Data di scadenza del buono regalo
                binding.valorescadenza.setOnClickListener { v: View? ->
                    showDatePickerScadenza()
                }

                //Di default chiudo elementi inerenti al buono regalo
                binding.barradachiachi.setVisibility(View.GONE)


                // A new work starts with empty notes and price and today's date from getDDMMYYYY;
                // the voucher fields are cleared only if the passed object is a voucher.
                if (mode == "NEW") {
                    binding.valorenotelavoro.setText("")
                    binding.valoreprezzolavoro.setText("")
                    binding.datalavoro.setText(getDDMMYYYY())
                    if (lavoro?.categoria_lavoro == "BR") {
                        binding.valoredachi.setText("")
                        binding.valoreachi.setText("")
                        binding.valorescadenza.setText("")
                    }
                } else {
                    // Any mode other than "NEW" copies the stored values into the form; categoria
                    // is taken from the work here, but the block below resets it to a known code.
                    binding.apply {
                        valorenotelavoro.setText(lavoro!!.note_lavoro)
                        valoreprezzolavoro.setText(lavoro!!.prezzo_lavoro)
                        datalavoro.setText(lavoro!!.data_lavoro)
                        categoria = lavoro!!.categoria_lavoro
                        if (lavoro?.categoria_lavoro == "BR") {
                            valoredachi.setText(lavoro!!.da_chi_buono_lavoro)
                            valoreachi.setText(lavoro!!.a_chi_buono_lavoro)
                            valorescadenza.setText(lavoro!!.scadenza_buono_lavoro)
                        }
                    }
                }


                // These checks run before the radio listeners are attached further down, so they
                // set the state without firing them; each branch therefore sets categoria, the
                // flags, the spinner title and the voucher fields by hand.
                if (mode == "EDIT") {
                    if (lavoro!!.categoria_lavoro == "TR") {
                        binding.radioGroup.check(R.id.tr)
                        genericDropDown = trattamentiDropDown
                        categoria = "TR"
                        rdtrattamento = true
                        rdpromozione = false
                        rdprodotto = false
                        rdbuono = false
                        binding.elencoLavoro.setTitle(getString(R.string.trattamenti))
                        binding.radioGroup2.clearCheck()
                        binding.barradachiachi.setVisibility(View.GONE)
                        binding.valorescadenza.setVisibility(View.GONE)
                    } else if (lavoro!!.categoria_lavoro == "PR") {
                        binding.radioGroup.check(R.id.pr)
                        genericDropDown = promozioniDropDown
                        categoria = "PR"
                        rdtrattamento = false
                        rdpromozione = true
                        rdprodotto = false
                        rdbuono = false
                        binding.elencoLavoro.setTitle(getString(R.string.promozioni))
                        binding.radioGroup2.clearCheck()
                        binding.barradachiachi.setVisibility(View.GONE)
                        binding.valorescadenza.setVisibility(View.GONE)
                    } else if (lavoro!!.categoria_lavoro == "P") {
                        binding.radioGroup.check(R.id.prod)
                        genericDropDown = prodottiDropDown
                        categoria = "P"
                        rdtrattamento = false
                        rdpromozione = false
                        rdprodotto = true
                        rdbuono = false
                        binding.elencoLavoro.setTitle(getString(R.string.prodotti))
                        binding.radioGroup2.clearCheck()
                        binding.barradachiachi.setVisibility(View.GONE)
                        binding.valorescadenza.setVisibility(View.GONE)
                    } else if (lavoro!!.categoria_lavoro == "BR") {
                        binding.radioGroup2.check(R.id.br)
                        genericDropDown = buoniDropDown
                        categoria = "BR"
                        rdtrattamento = false
                        rdpromozione = false
                        rdprodotto = false
                        rdbuono = true
                        binding.elencoLavoro.setTitle(getString(R.string.buoni))
                        binding.radioGroup.clearCheck()
                        binding.barradachiachi.setVisibility(View.VISIBLE)
                        binding.valorescadenza.setVisibility(View.VISIBLE)
                    } else {
                        binding.radioGroup.check(R.id.tr)
                        genericDropDown = trattamentiDropDown
                        categoria = "TR"
                        rdtrattamento = true
                        rdpromozione = false
                        rdprodotto = false
                        rdbuono = false
                        binding.elencoLavoro.setTitle(getString(R.string.trattamenti))
                        binding.radioGroup2.clearCheck()
                        binding.barradachiachi.setVisibility(View.GONE)
                        binding.valorescadenza.setVisibility(View.GONE)
                    }
                } else {
                    // For "NEW", and for a null mode, the form always starts on treatments.
                    binding.radioGroup.check(R.id.tr)
                    genericDropDown = trattamentiDropDown
                    categoria = "TR"
                    rdtrattamento = true
                    rdpromozione = false
                    rdprodotto = false
                    rdbuono = false
                    binding.elencoLavoro.setTitle(getString(R.string.trattamenti))
                    binding.radioGroup2.clearCheck()
                    binding.barradachiachi.setVisibility(View.GONE)
                    binding.valorescadenza.setVisibility(View.GONE)
                }

                //Categoria del lavoro
                binding.radioGroup.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
                    when (checkedId) {
                        // The two groups act as one choice. Clearing the other group fires its
                        // listener with -1, which matches no branch, so the two listeners never
                        // call each other in a loop.
                        R.id.tr -> {
                            genericDropDown = trattamentiDropDown;
                            categoria = "TR"
                            binding.elencoLavoro.setTitle(getString(R.string.trattamenti))
                            rdtrattamento = true
                            rdpromozione = false
                            rdprodotto = false
                            rdbuono = false
                            // A fresh adapter is needed because genericDropDown now points at a
                            // different list object.
                            val adapter = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                genericDropDown
                            )
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            binding.elencoLavoro.setAdapter(adapter)
                            binding.radioGroup2.clearCheck()
                            // Re-checking the id that is already checked returns without firing
                            // this listener again.
                            group!!.check(R.id.tr)
                            binding.barradachiachi.setVisibility(View.GONE)
                            binding.valorescadenza.setVisibility(View.GONE)
                        }

                        // Same steps as the treatment branch, switching to the promotion list,
                        // whose prices are the promotional ones.
                        R.id.pr -> {
                            genericDropDown = promozioniDropDown
                            categoria = "PR"
                            binding.elencoLavoro.setTitle(getString(R.string.promozioni))
                            rdtrattamento = false
                            rdpromozione = true
                            rdprodotto = false
                            rdbuono = false
                            val adapter = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                genericDropDown
                            )
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            binding.elencoLavoro.setAdapter(adapter)
                            binding.radioGroup2.clearCheck()
                            group!!.check(R.id.pr)
                            binding.barradachiachi.setVisibility(View.GONE)
                            binding.valorescadenza.setVisibility(View.GONE)
                        }

                        // Same steps for products; their entries include the code after " - ",
                        // which the lookups split off.
                        R.id.prod -> {
                            genericDropDown = prodottiDropDown
                            categoria = "P"
                            binding.elencoLavoro.setTitle(getString(R.string.prodotti))
                            rdtrattamento = false
                            rdpromozione = false
                            rdprodotto = true
                            rdbuono = false
                            val adapter = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                genericDropDown
                            )
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            binding.elencoLavoro.setAdapter(adapter)
                            binding.radioGroup2.clearCheck()
                            group!!.check(R.id.prod)
                            binding.barradachiachi.setVisibility(View.GONE)
                            binding.valorescadenza.setVisibility(View.GONE)
                        }
                    }

                }
                // This group holds only the voucher button, so only that branch exists; it shows
                // the voucher fields and clears the first group.
                binding.radioGroup2.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
                    when (checkedId) {
                        R.id.br -> {
                            genericDropDown = buoniDropDown;
                            categoria = "BR"
                            binding.elencoLavoro.setTitle(getString(R.string.buoni))
                            rdtrattamento = false
                            rdpromozione = false
                            rdprodotto = false
                            rdbuono = true
                            val adapter = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                genericDropDown
                            )
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            binding.elencoLavoro.setAdapter(adapter)
                            binding.radioGroup.clearCheck()
                            group!!.check(R.id.br)
                            binding.barradachiachi.setVisibility(View.VISIBLE)
                            binding.valorescadenza.setVisibility(View.VISIBLE)
                        }
                    }
                }

                //Lista trattamenti
                trattamentiDropDown = ArrayList()
                // These lists are placeholders. The observers rebuild them with the same head
                // entries ("---", plus the original name in EDIT in its own category's list) when
                // the data arrives.
                if (mode == "EDIT" && lavoro!!.categoria_lavoro != "PR" && lavoro!!.categoria_lavoro != "P" && lavoro!!.categoria_lavoro != "BR") {
                    // Any category other than promotion, product or voucher goes into the
                    // treatment list, null included, which matches the fallback of the radio setup
                    // above.
                    trattamentiDropDown.add(lavoro!!.nome_lavoro)
                }
                trattamentiDropDown.add("---")

                //Lista promozioni
                promozioniDropDown = ArrayList()
                if (mode == "EDIT" && lavoro!!.categoria_lavoro == "PR") {
                    promozioniDropDown.add(lavoro!!.nome_lavoro)
                }
                promozioniDropDown.add("---")

                //Lista prodotti fisici
                prodottiDropDown = ArrayList()
                if (mode == "EDIT" && lavoro!!.categoria_lavoro == "P") {
                    prodottiDropDown.add(lavoro!!.nome_lavoro)
                }
                prodottiDropDown.add("---")

                //lista buoni
                buoniDropDown = ArrayList()
                if (mode == "EDIT" && lavoro!!.categoria_lavoro == "BR") {
                    buoniDropDown.add(lavoro!!.nome_lavoro)
                }
                buoniDropDown.add("---")

                // The adapter wraps the list object genericDropDown referenced when the radio
                // state was set above, not the lists just rebuilt; setDropdownValues binds the
                // current list each time a load succeeds.
                val adapter = ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_spinner_dropdown_item,
                    genericDropDown
                )
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.elencoLavoro.setAdapter(adapter)

                binding.elencoLavoro.setOnItemSelectedListener(object :
                    AdapterView.OnItemSelectedListener {
                    // Fires when the user picks an item and after a new adapter is set; it looks
                    // up price and fidelity points in the model list of the active category and
                    // writes them into the form.
                    override fun onItemSelected(
                        parentView: AdapterView<*>?,
                        selectedItemView: View?,
                        position: Int,
                        id: Long
                    ) {
                        binding.elencoLavoro.getSelectedItem().toString()

                        // The spinner text is the key for every lookup; "---" means nothing is
                        // chosen and leaves both fields untouched.
                        val selectedItem = binding.elencoLavoro.getSelectedItem().toString()

                        //Se ho selezionato un elemento non vuoto
                        if (selectedItem != "---") {
                            // Both stay null when no model item matches; setText(null) then leaves
                            // the fields empty, and controlli later reads an empty price and empty
                            // points as "0".
                            var prezzo: String? = null
                            var punti: String? = null

                            //Imposta il prezzo e i fidelity points per trattamento, promozioni e buoni
                            if (rdtrattamento) {
                                // also runs even without a match, so a missing treatment yields
                                // two nulls, the same result the let branches give.
                                listaTrattamenti
                                    .find { it.nome_trattamento == selectedItem }.also {
                                        prezzo = it?.prezzo_trattamento
                                        punti = it?.fidelity_points_trattamento
                                    }
                            }

                            //Inoltre imposta i fidelity points di partenza per la promozione
                            if (rdpromozione) {
                                // Promotions supply nuovo_prezzo_promozione, the promotional
                                // price, as the work price.
                                listaPromozioni
                                    .find { it.nome_promozione == selectedItem }
                                    ?.let {
                                        prezzo = it.nuovo_prezzo_promozione
                                        punti = it.fidelity_points_promozione
                                    }
                            }

                            if (rdprodotto) {
                                // An entry "name - code" is cut at " - ", so "Shampoo - A12" is
                                // looked up as "Shampoo"; an EDIT head entry, stored without its
                                // code, splits to the same name.
                                val parts =
                                    selectedItem.split(" - ".toRegex()).toTypedArray()

                                listaProdotti.find { it.nome_prodotto == parts[0] }?.let {
                                    prezzo = it.prezzo_prodotto
                                    punti = it.fidelity_points_prodotto
                                }


                            }

                            if (rdbuono) {
                                listaBuoni
                                    .find { it.nome_buono == selectedItem }
                                    ?.let {
                                        prezzo = it.prezzo_buono
                                        // Vouchers never give fidelity points.
                                        punti = "0"
                                    }
                            }

                            //Se sto modificando e l'elemento selezionato è quello passato
                            if (mode == "EDIT" && selectedItem == lavoro!!.nome_lavoro) {
                                //Metto il prezzo già focalizzato nella riga servizio da modificare
                                //e non resettato al valore di default
                                prezzo = lavoro!!.prezzo_lavoro
                                //Stessa cosa per i fidelity points
                                punti = lavoro!!.fidelity_points_lavoro
                            }

                            //Aggiorna prezzo e fidelity point in base alle selezioni dai menu drop-down
                            binding.valoreprezzolavoro.setText(prezzo)
                            // These two fields hold the values controlli saves; the user can still
                            // change them after the listener fills them.
                            binding.puntiFidelity.setText(punti)

                        }
                    }

                    // Nothing is reset when the spinner loses its selection, so the previous price
                    // and points stay in place.
                    override fun onNothingSelected(parent: AdapterView<*>?) {

                    }
                })

                //Lista dipendenti
                dipendentiDropDown = ArrayList()
                // In EDIT a stored employee goes first so the spinner opens on it; an empty stored
                // name leaves "---" first, which controlli saves as an empty string.
                if (mode == "EDIT") {
                    if (!lavoro?.dipendente_lavoro.isNullOrEmpty()) {
                        dipendentiDropDown.add(lavoro!!.dipendente_lavoro)
                    }
                }
                dipendentiDropDown.add("---")

                val adapterDipendenti = ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_spinner_dropdown_item,
                    dipendentiDropDown
                )
                adapterDipendenti.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.elencoDipendenti.setAdapter(adapterDipendenti)

                //Lista metodi di pagamento
                var metodiPagamento = requireContext().resources.getStringArray(
                    R.array.array_metodi_pagamento
                )

                // In EDIT the label of the stored method is put at index 0 so the spinner opens on
                // it; the same label also stays at its normal place further down the list.
                if (mode == "EDIT") {
                    metodiPagamento =
                        metodiPagamento.toMutableList()
                            .apply {
                                if (!lavoro?.metodo_pagamento.isNullOrEmpty()) {
                                    // The stored value is matched against each MethodPayment's
                                    // toString(); an unknown stored value shows the card label,
                                    // the same default that getPaymentMethod uses when converting
                                    // back.
                                    when (lavoro?.metodo_pagamento) {
                                        MethodPayment.NONE.toString() ->
                                            add(0, requireContext().getString(R.string.trattini))

                                        MethodPayment.CARD.toString() ->
                                            add(0, requireContext().getString(R.string.carte))

                                        MethodPayment.CASH.toString() ->
                                            add(0, requireContext().getString(R.string.contanti))

                                        MethodPayment.GIFT.toString() ->
                                            add(0, requireContext().getString(R.string.buonoregalo))

                                        MethodPayment.CRYPTO.toString() ->
                                            add(
                                                0,
                                                requireContext().getString(R.string.cryptovalute)
                                            )

                                        MethodPayment.OTHER_DIGITAL.toString() ->
                                            add(
                                                0,
                                                requireContext().getString(R.string.altri_pagamenti_digitali)
                                            )

                                        MethodPayment.OTHER_PAPER.toString() ->
                                            add(
                                                0,
                                                requireContext().getString(R.string.altri_pagamenti_cartacei)
                                            )

                                        else ->
                                            add(0, requireContext().getString(R.string.carte))
                                    }
                                }
                            }
                            .toTypedArray()
                }

                // getPaymentMethod turns the chosen label back into a MethodPayment string, so the
                // labels here must equal the string resources it compares against.
                val adapterMetodiPagamento = ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_spinner_dropdown_item,
                    metodiPagamento
                )
                adapterMetodiPagamento.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.elencoMetodiPagamento.setAdapter(adapterMetodiPagamento)

                //Fidelity
                dbFirestore?.collection("utenti")?.document(
                    mAuth?.currentUser?.uid!!
                )?.collection("fidelity")?.get()
                    ?.addOnSuccessListener { queryDocumentSnapshots: QuerySnapshot ->
                        for (document in queryDocumentSnapshots) {
                            // The user's fidelity documents are read asynchronously, and the loop
                            // copies the first one whose client id equals cliente's. controlli
                            // reads fidelity only after the work is saved; if this query has not
                            // returned by then, the record still looks missing and a new one is
                            // made.
                            val tempFidelity = document.toObject<Fidelity>(
                                Fidelity::class.java
                            )
                            // With no client nothing can match, so fidelity keeps its initial
                            // values and the save path creates a new record.
                            if (cliente == null) {
                                continue
                            }
                            if (tempFidelity.id_cliente_esterno_fidelity != cliente!!.id_cliente) {
                                continue
                            }
                            // Values are copied field by field because fidelity is a val that the
                            // save callbacks read; it cannot be reassigned.
                            fidelity.id_fidelity = tempFidelity.id_fidelity
                            fidelity.id_cliente_esterno_fidelity = cliente!!.id_cliente
                            fidelity.note_fidelity = tempFidelity.note_fidelity
                            fidelity.punti_fidelity = tempFidelity.punti_fidelity

                            break
                        }
                    }

                //Modalità di pagamento
                if (mode == "NEW") {
                    // In NEW both payment boxes start unchecked and the residual amount starts at
                    // zero; because this runs before the listeners below are attached, no listener
                    // fires.
                    binding.apply {
                        nonpagato.isChecked = false
                        pagatoParziale.isChecked = false
                        valoreResiduoPagamento.setText(calcolaDecimali("0"))
                    }
                } else {
                    // The stored flags and the residual amount are force-unwrapped, so an edited
                    // work must carry all three; the residual field is editable only when the work
                    // is partly paid.
                    binding.apply {
                        nonpagato.isChecked = lavoro!!.lavoroNonPagato!!
                        pagatoParziale.isChecked = lavoro!!.lavoroPagatoParziale!!
                        valoreResiduoPagamento.setText(lavoro!!.rimanenteDaPagare!!)
                        valoreResiduoPagamento.setEnabled(pagatoParziale.isChecked)
                    }

                }

                // Not paid and partly paid exclude each other: checking one while the other is on
                // shows a message and unchecks the box just checked.
                binding.nonpagato.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (binding.pagatoParziale.isChecked) {
                        snackbar!!.setText(R.string.erroreCheckDaPagare).show()
                        binding.nonpagato.isChecked = false
                    }
                }

                binding.pagatoParziale.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (binding.nonpagato.isChecked) {
                        snackbar!!.setText(R.string.erroreCheckDaPagare).show()
                        binding.pagatoParziale.isChecked = false
                    }
                    // Runs on every change, so unchecking partly paid disables the residual field,
                    // and controlli then saves zero as the remaining amount.
                    binding.valoreResiduoPagamento.setEnabled(binding.pagatoParziale.isChecked)
                }


            } else {
                // Logged-out users leave this screen for Welcome.
                goToFragment(Welcome())
            }

        } else {
            showDialogInternetAbsent(activity as AppCompatActivity, requireContext())
        }

    }

    /**
     * Registers one observer per list. Each Loading shows the loader and each Failed hides it,
     * keeping the previous list; each Success rebuilds the matching string list from scratch.
     */
    private fun attachObserves() {

        viewModel.getListaTrattamentiLiveData.observe(viewLifecycleOwner) {
            when(it) {
                is State.Loading -> { showLoader(activity as AppCompatActivity?, requireContext()) }
                is State.Success -> {
                    // The cast is unchecked; data is taken to be a list of Trattamento.
                    listaTrattamenti = it.data as MutableList<Trattamento>

                    // Initialize dropdown lists
                    trattamentiDropDown = mutableListOf()

                    // In EDIT the original work name goes first in its own category's list, so the
                    // spinner opens with it selected. It can appear twice, once here and once among
                    // the sorted names.
                    if (mode == "EDIT" && lavoro!!.categoria_lavoro != "PR" && lavoro!!.categoria_lavoro != "P" && lavoro!!.categoria_lavoro != "BR") {
                        // Uses the same head rule as the initial lists, so each rebuild keeps the
                        // stored item first.
                        trattamentiDropDown.add(lavoro!!.nome_lavoro)
                    }

                    trattamentiDropDown.add("---")

                    // Add sorted trattamenti
                    if (listaTrattamenti.isNotEmpty()) {
                        // String.compareTo is case-sensitive, so "Zeta" sorts before "alfa"; a
                        // null name throws on the non-null assertion.
                        Collections.sort(listaTrattamenti) { t1, t2 ->
                            t1.nome_trattamento!!.compareTo(t2.nome_trattamento!!)
                        }

                        listaTrattamenti.forEach { trattamento ->
                            trattamentiDropDown.add(trattamento.nome_trattamento!!)
                        }
                    }

                    // Called even when the list just loaded is not the one on screen; it rebinds
                    // the current category's list, which moves the selection back to the first
                    // entry.
                    setDropdownValues()

                    hideLoader(requireActivity() as AppCompatActivity)

                }
                is State.Failed -> {
                    hideLoader(requireActivity() as AppCompatActivity)
                }
            }
        }


        // Promotions follow the treatment pattern, and only a stored promotion is put at the head.
        viewModel.getListaPromozioniLiveData.observe(viewLifecycleOwner) {
            when(it) {
                is State.Loading -> { showLoader(activity as AppCompatActivity?, requireContext()) }
                is State.Success -> {
                    listaPromozioni = it.data as MutableList<Promozione>

                    // Initialize dropdown lists
                    promozioniDropDown = mutableListOf()

                    if (mode == "EDIT" && lavoro!!.categoria_lavoro == "PR") {
                        promozioniDropDown.add(lavoro!!.nome_lavoro)
                    }

                    promozioniDropDown.add("---")

                    // Add sorted promozioni
                    if (listaPromozioni.isNotEmpty()) {
                        Collections.sort(listaPromozioni) { p1, p2 ->
                            p1.nome_promozione!!.compareTo(p2.nome_promozione!!)
                        }

                        listaPromozioni.forEach { promozione ->
                            promozioniDropDown.add(promozione.nome_promozione!!)
                        }
                    }

                    setDropdownValues()

                    hideLoader(requireActivity() as AppCompatActivity)
                }
                is State.Failed -> { hideLoader(requireActivity() as AppCompatActivity) }
            }
        }


        // Products follow the same pattern, but each entry joins name and code with " - ", the
        // format the item listener and controlli split.
        viewModel.getListaProdottiLiveData.observe(viewLifecycleOwner) {
            when(it) {
                is State.Loading -> { showLoader(activity as AppCompatActivity?, requireContext()) }
                is State.Success -> {
                    listaProdotti = it.data as MutableList<Prodotto>

                    // Initialize dropdown lists
                    prodottiDropDown = mutableListOf()

                    if (mode == "EDIT" && lavoro!!.categoria_lavoro == "P") {
                        prodottiDropDown.add(lavoro!!.nome_lavoro)
                    }

                    prodottiDropDown.add("---")

                    if (listaProdotti.isNotEmpty()) {
                        // Collections.sort is stable, so products sharing a name keep their
                        // relative order from the loaded list.
                        Collections.sort(listaProdotti) { p1, p2 ->
                            p1.nome_prodotto!!.compareTo(p2.nome_prodotto!!)
                        }
                        listaProdotti.forEach { prodotto ->
                            prodottiDropDown.add(prodotto.nome_prodotto!! + " - " + prodotto.codice_prodotto!!)
                        }
                    }

                    setDropdownValues()

                    hideLoader(requireActivity() as AppCompatActivity)
                }
                is State.Failed -> { hideLoader(requireActivity() as AppCompatActivity) }
            }
        }


        // Vouchers follow the same pattern and show their names alone.
        viewModel.getListaBuoniLiveData.observe(viewLifecycleOwner) {
            when(it) {
                is State.Loading -> { showLoader(activity as AppCompatActivity?, requireContext()) }
                is State.Success -> {
                    listaBuoni = it.data as MutableList<Buono>

                    // Initialize dropdown lists
                    buoniDropDown = mutableListOf()

                    if (mode == "EDIT" && lavoro!!.categoria_lavoro == "BR") {
                        buoniDropDown.add(lavoro!!.nome_lavoro)
                    }

                    buoniDropDown.add("---")

                    // Add sorted buoni
                    if (listaBuoni.isNotEmpty()) {
                        Collections.sort(listaBuoni) { b1, b2 ->
                            b1.nome_buono!!.compareTo(b2.nome_buono!!)
                        }

                        listaBuoni.forEach { buono ->
                            buoniDropDown.add(buono.nome_buono!!)
                        }
                    }

                    setDropdownValues()

                    hideLoader(requireActivity() as AppCompatActivity)
                }
                is State.Failed -> { hideLoader(requireActivity() as AppCompatActivity) }
            }
        }

        // Employees rebuild their own spinner here, since setDropdownValues handles only the work
        // spinner.
        viewModel.getListaDipendentiLiveData.observe(viewLifecycleOwner) {
            when(it) {
                is State.Loading -> { showLoader(activity as AppCompatActivity?, requireContext()) }
                is State.Success -> {
                    listaDipendenti = it.data as MutableList<Dipendente>

                    dipendentiDropDown = ArrayList()
                    if (mode == "EDIT") {
                        if (!lavoro?.dipendente_lavoro.isNullOrEmpty()) {
                            dipendentiDropDown.add(lavoro!!.dipendente_lavoro)
                        }
                    }
                    dipendentiDropDown.add("---")

                    if (listaDipendenti.isNotEmpty()) {
                        // Sorted by first name only; the surname appears only in the displayed
                        // text.
                        Collections.sort(listaDipendenti) { d1, d2 ->
                            d1.nomeDipendente!!.compareTo(d2.nomeDipendente!!)
                        }
                        // The stored dipendente_lavoro is this joined text, so an edited work's
                        // head entry also appears here when the names are unchanged.
                        listaDipendenti.forEach { dipendente ->
                            dipendentiDropDown.add(
                                dipendente.nomeDipendente + " " + dipendente.cognomeDipendente
                            )
                        }
                    }

                    val adapterDipendenti = ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_spinner_dropdown_item,
                        dipendentiDropDown
                    )
                    adapterDipendenti.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding.elencoDipendenti.setAdapter(adapterDipendenti)

                    hideLoader(requireActivity() as AppCompatActivity)

                }
                is State.Failed -> { hideLoader(requireActivity() as AppCompatActivity) }
            }
        }

    }


    /**
     * This picks the list from the category currently selected. Every Success observer calls it,
     * so each data arrival resets the work spinner to that list.
     */
    private fun setDropdownValues() {
        // Set genericDropDown based on work category
        val dropdownList = when (categoria) {
            "TR" -> trattamentiDropDown
            "PR" -> promozioniDropDown
            "P" -> prodottiDropDown
            "BR" -> buoniDropDown
            else -> trattamentiDropDown // Default fallback
        }

        // Storing the chosen list keeps genericDropDown in step with categoria for any later
        // reader.
        genericDropDown = dropdownList

        // Update the adapter and spinner
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            genericDropDown
        )
        // A new adapter starts at position 0. In EDIT, in the stored category, that is the
        // original item, so its saved price and points are restored by the item listener.
        binding.elencoLavoro.adapter = adapter
    }

    /**
     * Runs from the save menu item. It validates the date and the chosen item, then adjusts
     * product stock and fills the Lavoro from the form. It writes the work and updates fidelity
     * only in that write's success callback.
     */
    fun controlli() {
        //Nasconde la testiera
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Closes the soft keyboard before any validation message appears.
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
        //Dipendente selezionato, vuoto se nessuno
        val selectedPerson: String =
            if (binding.elencoDipendenti.getSelectedItem().toString() == "---") ""
            else binding.elencoDipendenti.getSelectedItem().toString()

        // Only two checks block saving, an empty date and "---" as the work item; price, payment
        // method and employee always end up with some value.
        if (binding.datalavoro.text.toString() == "") {
            snackbar!!.setText(R.string.erroreData).show()
        } else if (binding.elencoLavoro.getSelectedItem().toString() == "---") {
            snackbar!!.setText(R.string.erroreElementoPersona).show()
        } else {

            //Progress bar
            showLoader(getActivity() as AppCompatActivity?, requireContext())

            // Stock is handled only for products, and it is written before the work itself without
            // waiting for the result.
            if (rdprodotto) {
                val selected = binding.elencoLavoro.getSelectedItem().toString()
                val parts =
                    selected.split(" - ".toRegex()).toTypedArray()

                // If no product matches, a blank Prodotto is used; its null id skips the stock
                // write below, but countItem is still computed and the alert may still appear.
                val prodotto = listaProdotti.find { it.nome_prodotto == parts[0] } ?: Prodotto()

                //Rimuove 1 unità dal totale e se arriva a zero lo segnala
                var countItem = if (prodotto.quantita_prodotto != null) {
                    // The quantity is stored as text and must parse as an integer.
                    prodotto.quantita_prodotto!!.toInt()
                } else {
                    0
                }

                // In EDIT the stock drops only when the product differs from the one the work had;
                // saving again with the same product leaves the count alone.
                if (mode == "EDIT") {
                    //Se nel lavoro da patchare il prodotto non è cambiato
                    lavoro?.nome_lavoro?.split(" - ".toRegex())!!
                        .toTypedArray().let {
                            if (it[0] != prodotto.nome_prodotto) {
                                //Cioè se il prodotto è cambiato se è diverso da quello iniziale
                                //quindi decremento perchè ho utilizzato un prodotto
                                if (countItem > 0) {
                                    // The count never goes below zero: 1 becomes 0 and shows the
                                    // alert, while 0 stays 0 and shows it again.
                                    countItem -= 1
                                }
                                if (countItem == 0) {
                                    //Imposta la popup per indicare la fine delle scorte
                                    //e il successivo blocco del prodotto in menu drop-down
                                    val alert = AlertDialog.Builder(context).create()
                                    alert.setCanceledOnTouchOutside(false)
                                    alert.setTitle(getString(R.string.prodotti))
                                    alert.setMessage(
                                        getString(R.string.prodotto_terminato_parte1) + " " + prodotto.nome_prodotto + " " + getString(
                                            R.string.prodotto_terminato_parte2
                                        )
                                    )
                                    alert.setButton(
                                        AlertDialog.BUTTON_NEGATIVE,
                                        getString(R.string.ok)
                                    ) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
                                    // The dialog only informs the user; saving goes on without
                                    // waiting for it to close.
                                    alert.show()
                                }
                            }
                        }


                } else if (mode == "NEW") {
                    //Rimuove 1 unità dal totale e se arriva a zero lo segnala
                    if (countItem > 0) {
                        // Every new product sale takes one unit, so a stock of "5" is saved as
                        // "4".
                        countItem -= 1
                    }
                    if (countItem == 0) {
                        //Imposta la popup per indicare la fine delle scorte
                        //e il successivo blocco del prodotto in menu drop-down
                        val alert = AlertDialog.Builder(context).create()
                        alert.setCanceledOnTouchOutside(false)
                        alert.setTitle(getString(R.string.prodotti))
                        alert.setMessage(
                            getString(R.string.prodotto_terminato_parte1) + " " + prodotto.nome_prodotto + " " + getString(
                                R.string.prodotto_terminato_parte2
                            )
                        )
                        alert.setButton(
                            AlertDialog.BUTTON_NEGATIVE,
                            getString(R.string.ok)
                        ) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
                        alert.show()
                    }
                }
                // Written back even when the count is unchanged.
                prodotto.quantita_prodotto = countItem.toString()

                if (prodotto.id_prodotto != null) {
                    // Firestore set replaces the whole product document with this object.
                    this.dbFirestore?.collection("utenti")?.document(
                        mAuth?.currentUser?.uid!!
                    )?.collection("prodotti")?.document(prodotto.id_prodotto!!)?.set(prodotto)
                }
            }

            // The id is made on the device, so the document path is known before the write and set
            // creates the document.
            if (mode == "NEW") {
                lavoro = Lavoro()
                //Genera un id univoco client-side
                lavoro?.id_lavoro = UUID.randomUUID().toString()

            }
            if (mode == "EDIT") {
                lavoro?.id_lavoro = lavoro?.id_lavoro
            }

            // The work is linked to its client by id only.
            lavoro?.id_cliente_esterno = cliente?.id_cliente
            lavoro?.data_lavoro = binding.datalavoro.text.toString()
            // For a product only the text before " - " is kept, so it is stored by name without its code.
            // This also makes the stored name match its dropdown entry in EDIT.
            lavoro?.nome_lavoro = binding.elencoLavoro.getSelectedItem().toString()
                .let { if (rdprodotto) it.split(" - ")[0] else it }
            // An empty price field is saved as zero, in the format calcolaDecimali produces.
            var prezzo = binding.valoreprezzolavoro.text.toString()
            if (prezzo == "" || prezzo.equals(null)) {
                prezzo = "0"
            }
            lavoro?.prezzo_lavoro = calcolaDecimali(prezzo)
            // categoria comes from the radio state, not from the spinner contents.
            lavoro?.categoria_lavoro = categoria

            val selectedMethod = binding.elencoMetodiPagamento.getSelectedItem().toString()
            // The label is converted back to a MethodPayment string, and any unknown label becomes
            // CARD.
            lavoro?.metodo_pagamento = getPaymentMethod(selectedMethod)
            // "---" was already turned into an empty string above.
            lavoro?.dipendente_lavoro = selectedPerson
            lavoro?.note_lavoro = binding.valorenotelavoro.text.toString()
            // The two booleans cannot both be true, because the checkbox listeners exclude each
            // other.
            lavoro?.lavoroNonPagato = binding.nonpagato.isChecked
            lavoro?.lavoroPagatoParziale = binding.pagatoParziale.isChecked

            // Only a partly paid work keeps the typed residual; otherwise the remaining amount is
            // reset to zero even if the field holds text.
            if (binding.pagatoParziale.isChecked)
                lavoro?.rimanenteDaPagare = calcolaDecimali(
                    binding.valoreResiduoPagamento.text.toString()
                )
            else  lavoro?.rimanenteDaPagare = calcolaDecimali("0")



            // In EDIT the points this work already gave are kept, so only the change is added.
            val puntiPrecedenti = if (mode == "EDIT") lavoro?.fidelity_points_lavoro else null
            //Controllo e prendo i fidelity points dal lavoro preso dal DB
            if (binding.puntiFidelity.text.toString().length > 0) {
                // Stored as typed, fractions included; only the integer part counts when the
                // fidelity total is computed.
                lavoro?.fidelity_points_lavoro = binding.puntiFidelity.text.toString()
            } else {
                //Altrimenti zero
                lavoro?.fidelity_points_lavoro = "0"
            }

            //Ora
            val date = Date()
            // Hour and minute come from the device's default time zone.
            val calendar = GregorianCalendar.getInstance()
            calendar.time = date
            val h = calendar[Calendar.HOUR_OF_DAY]
            val m = calendar[Calendar.MINUTE]
            // Minutes are padded to two digits but hours are not, so 9:05 gives "9:05" and 14:30
            // gives "14:30".
            var ora_api = "$h:$m"
            if (m.toString().length < 2) {
                ora_api = "$h:0$m"
            }
            // Integer division gives whole seconds since the epoch, stored as text.
            val ts = System.currentTimeMillis() / 1000
            val timeStamp = ts.toString()
            lavoro?.ora_lavoro = ora_api
            lavoro?.timestamp_lavoro = timeStamp

            // Code and weight come from the model product found by the name part of the entry; a
            // blank Prodotto is used if none matches.
            if (rdprodotto) {
                val s = binding.elencoLavoro.getSelectedItem().toString()
                val split =
                    s.split(" - ".toRegex()).toTypedArray()
                val prod = listaProdotti.find { it.nome_prodotto == split[0] } ?: Prodotto()
                lavoro?.codice_prodotto_lavoro = prod.codice_prodotto
                lavoro?.peso_prodotto_lavoro = prod.peso_prodotto
            }

            // The promotion lookup uses the full entry text, since promotion entries carry only
            // the name.
            if (rdpromozione) {
                val s = binding.elencoLavoro.getSelectedItem().toString()
                val promo = listaPromozioni.find { it.nome_promozione == s } ?: Promozione()
                // The package size is the sum of the quantities of the up to five treatment slots
                // that have a non-empty name; slots of 3 and 2 plus a nameless third slot give
                // "5".
                var quantita_pacchetto = 0
                if (promo.nome_trattamento_promozione1?.isNotEmpty() == true) {
                    quantita_pacchetto += promo?.quantita_trattamento_promozione1?.toInt() ?: 0
                } else {
                    quantita_pacchetto += 0
                }
                if (promo.nome_trattamento_promozione2?.isNotEmpty() == true) {
                    quantita_pacchetto += promo?.quantita_trattamento_promozione2?.toInt() ?: 0
                } else {
                    quantita_pacchetto += 0
                }
                if (promo?.nome_trattamento_promozione3?.isNotEmpty() == true) {
                    quantita_pacchetto += promo?.quantita_trattamento_promozione3?.toInt() ?: 0
                } else {
                    quantita_pacchetto += 0
                }
                if (promo?.nome_trattamento_promozione4?.isNotEmpty() == true) {
                    quantita_pacchetto += promo?.quantita_trattamento_promozione4?.toInt() ?: 0
                } else {
                    quantita_pacchetto += 0
                }
                if (promo?.nome_trattamento_promozione5?.isNotEmpty() == true) {
                    quantita_pacchetto += promo?.quantita_trattamento_promozione5?.toInt() ?: 0
                } else {
                    quantita_pacchetto += 0
                }
                lavoro?.quantita_pacchetto_lavoro = quantita_pacchetto.toString()
            }
            // Voucher details are copied only for vouchers; for other categories these fields keep
            // whatever the Lavoro object already held.
            if (rdbuono) {
                lavoro?.da_chi_buono_lavoro = binding.valoredachi.text.toString()
                lavoro?.a_chi_buono_lavoro = binding.valoreachi.text.toString()
                lavoro?.scadenza_buono_lavoro = binding.valorescadenza.text.toString()
            }
            //Inserisce lavoro
            if (mode == "EDIT") {
                // Every edit saves the work with an empty listaLavoriExtra, replacing any list it
                // had before.
                lavoro?.listaLavoriExtra = ArrayList()
            }

            // set replaces the whole work document at utenti/{uid}/lavori/{id_lavoro}; fidelity is
            // touched only after this write succeeds.
            this.dbFirestore!!.collection("utenti").document(
                mAuth?.currentUser?.uid!!
            ).collection("lavori").document(
                lavoro!!.id_lavoro!!
            ).set(lavoro!!)
                .addOnSuccessListener {
                    // A null id means no fidelity document matched this client, so a new one is
                    // made. Its points are the integer part of the field text, with no sum.
                    if (fidelity.id_fidelity == null) {
                        fidelity.id_fidelity = UUID.randomUUID().toString()
                        fidelity.id_cliente_esterno_fidelity = cliente?.id_cliente
                        fidelity.note_fidelity = ""
                        // For example, "12.5" gives "12" and an empty field gives an empty string.
                        fidelity.punti_fidelity = binding.puntiFidelity.text.toString().split(".")[0]
                    } else {
                        // An empty points field leaves an existing card's total unchanged.
                        if (binding.puntiFidelity.text.toString() != "") {
                            val toadd = if (binding.puntiFidelity.text.toString().contains(".")) {
                                binding.puntiFidelity.text.toString().split(".")[0].toInt()
                            } else {
                                // A field holding a single space is set to "0" before parsing.
                                if (binding.puntiFidelity.text.toString() == " ") {
                                    binding.puntiFidelity.setText("0")
                                }
                                binding.puntiFidelity.text.toString().toInt()
                            }

                            // In EDIT the points the work gave before are taken off first.
                            var assigned = toadd - (puntiPrecedenti?.split(".")?.get(0)?.toIntOrNull() ?: 0)

                            // Example: a card at 100, a field of "15.0" and previous work points
                            // of "10" in EDIT give 15 - 10 + 100 = 105; in NEW the previous points
                            // count as 0, giving 115.
                            if (fidelity.punti_fidelity != null && (fidelity.punti_fidelity != "")) {
                                assigned += fidelity.punti_fidelity!!.toInt()
                            }

                            fidelity.punti_fidelity = assigned.toString()
                        }
                    }
                    // The fidelity document is written under its own id, which creates it for a
                    // new card and replaces it otherwise.
                    dbFirestore!!.collection("utenti").document(
                        mAuth?.currentUser?.uid!!
                    ).collection("fidelity").document(fidelity.id_fidelity!!).set(fidelity)
                        .addOnSuccessListener {
                            // Navigation and the success message happen only after both writes
                            // succeed.
                            goToFragment(Servizi())
                            if (mode == "NEW") {
                                snackbar?.setText(R.string.inserimento_testo)
                                    ?.show()
                            } else if (mode == "EDIT") {
                                snackbar?.setText(R.string.aggiornamento_testo)
                                    ?.show()
                            }
                            hideLoader(getActivity() as AppCompatActivity?)
                        }.addOnFailureListener {
                            // If this write fails the work is already saved, yet the same insert
                            // or edit error as a failed work write is shown.
                            if (mode == "NEW") {
                                snackbar?.setText(R.string.errore_inserimento)?.show()
                            } else if (mode == "EDIT") {
                                snackbar?.setText(R.string.errore_modifica)?.show()
                            }

                            hideLoader(getActivity() as AppCompatActivity?)
                        }
                }
                .addOnFailureListener {
                        // A failed work write shows the error and skips fidelity and navigation;
                        // any stock change already sent stays as written.
                        if (mode == "NEW") {
                            snackbar!!.setText(R.string.errore_inserimento).show()
                        } else if (mode == "EDIT") {
                            snackbar!!.setText(R.string.errore_modifica).show()
                        }

                    hideLoader(getActivity() as AppCompatActivity?)
                }
        }
    }

    //Date Picker
    private fun showDatePicker() {
        val builder = MaterialDatePicker.Builder.datePicker()
        val picker = builder.build()
        picker.show(getParentFragmentManager(), picker.toString())
        // The selection is the picked day's midnight UTC, in milliseconds.
        picker.addOnPositiveButtonClickListener { selection: Long ->
            // Format the selected date as dd/MM/yyyy
            val simpleFormat = SimpleDateFormat("dd/MM/yyyy")
            // Formatting in UTC keeps the picked day; formatting in a zone behind UTC would show
            // the day before.
            simpleFormat.timeZone = TimeZone.getTimeZone("UTC")
            val date = simpleFormat.format(Date(selection))
            // Set the selected date in the work date field
            binding.datalavoro.setText(date)
        }
    }

    /**
     * Works like showDatePicker but fills the voucher expiry field.
     */
    private fun showDatePickerScadenza() {
        val builder = MaterialDatePicker.Builder.datePicker()
        val picker = builder.build()
        picker.show(getParentFragmentManager(), picker.toString())
        picker.addOnPositiveButtonClickListener { selection: Long ->
            // Format the selected date as dd/MM/yyyy
            val simpleFormat = SimpleDateFormat("dd/MM/yyyy")
            simpleFormat.timeZone = TimeZone.getTimeZone("UTC")
            val date = simpleFormat.format(Date(selection))
            // Set the selected date in the expiry field
            binding.valorescadenza.setText(date)
        }
    }

    /**
     * Reverses the label table in onViewCreated, mapping each payment label back to its
     * MethodPayment string; any unmatched label becomes CARD.
     */
    private fun getPaymentMethod(method: String): String {
        return when {
            method == requireContext().getString(R.string.trattini) ->
                MethodPayment.NONE.toString()

            method == requireContext().getString(R.string.carte) ->
                MethodPayment.CARD.toString()

            method == requireContext().getString(R.string.contanti) ->
                MethodPayment.CASH.toString()

            method == requireContext().getString(R.string.buonoregalo) ->
                MethodPayment.GIFT.toString()

            method == requireContext().getString(R.string.cryptovalute) ->
                MethodPayment.CRYPTO.toString()

            method == requireContext().getString(R.string.altri_pagamenti_digitali) ->
                MethodPayment.OTHER_DIGITAL.toString()

            method == requireContext().getString(R.string.altri_pagamenti_cartacei) ->
                MethodPayment.OTHER_PAPER.toString()

            else -> MethodPayment.CARD.toString()
        }
    }

    private fun setMenu() {
        // The provider is removed with the view lifecycle and is active only while the fragment is
        // resumed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.main_menu_save_home, menu)

            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    //Chiude l'attività
                    android.R.id.home -> {
                        // The up arrow goes through controlloAnnulla with Servizi as the target
                        // instead of leaving directly.
                        controlloAnnulla(requireContext(), Servizi())
                    }

                    R.id.salva -> {
                        // Save runs the whole validation and write sequence in controlli.
                        controlli()
                    }

                    // R.id.home is the app's own menu item, separate from the android.R.id.home up
                    // arrow handled above.
                    R.id.home -> {
                        goToFragment(Home())
                    }

                }

                // Every item is reported as handled, including ids not matched above.
                return true
            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

    }


}
