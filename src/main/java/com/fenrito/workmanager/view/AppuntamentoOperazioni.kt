/*
 * Android screen that creates a new appointment or edits an existing one, then stores it in
 * Firestore under the signed-in user's document. onViewCreated reads the "mode" and "appuntamento"
 * arguments and fills the form in EDIT. It asks the view model for clients, treatments,
 * promotions, products and employees, and observers rebuild each spinner as its list arrives. The
 * fields categoria and the three rd flags hold the current item category, which the radio
 * listener, setDropdownValues, the item spinner listener and the save path all read. The save menu
 * item runs controlli, which validates the form, can create a client document, writes the
 * appointment and returns to Calendario on success.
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
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.constants.Enums
import com.fenrito.workmanager.databinding.AppuntamentoOperazioniBinding
import com.fenrito.workmanager.model.Appuntamento
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.model.Dipendente
import com.fenrito.workmanager.model.Prodotto
import com.fenrito.workmanager.model.Promozione
import com.fenrito.workmanager.model.Trattamento
import com.fenrito.workmanager.utils.CommonMethod
import com.fenrito.workmanager.utils.State
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.TimeZone
import java.util.UUID

/**
 * Hilt injection annotation. The fragment must be hosted by an activity that Hilt also handles, or
 * attaching it fails.
 */
@AndroidEntryPoint
class AppuntamentoOperazioni : BaseFragment() {

    /**
     * Assigned in onCreateView. Every observer and listener reaches the views through it, so none
     * of them may run before inflation.
     */
    private lateinit var binding: AppuntamentoOperazioniBinding
    /**
     * Set only on the online path of onViewCreated. controlli reads the user's uid through it with
     * !!, so saving depends on that path having run.
     */
    private var mAuth: FirebaseAuth? = null
    private lateinit var mAuthListener: FirebaseAuth.AuthStateListener
    /**
     * Built once in onCreateView on the container. Every message reuses it by changing its text,
     * so a later setText().show() replaces whatever was showing before.
     */
    private var snackbar: Snackbar? = null
    /**
     * Holds "EDIT" or "NEW" from the arguments. The equals checks give false on null, so a missing
     * mode builds the form as NEW, while controlli treats any value other than "NEW" as an update.
     */
    private var mode: String? = null

    /**
     * Category code: "TR" for treatments, "PR" for promotions, "P" for products. It is saved as
     * categoria_appuntamento and chooses the list in setDropdownValues.
     */
    private var categoria: String = "TR"
    /**
     * These three flags mirror categoria. Every branch that sets categoria sets them too, so
     * exactly one is true and the item listener searches only one model list.
     */
    private var rdtrattamento: Boolean = true
    private var rdpromozione: Boolean = false
    private var rdprodotto: Boolean = false
    /**
     * Full model lists, replaced on each Success. The spinner shows only names, and the item and
     * client listeners map the chosen text back to a model by searching these lists.
     */
    private var listaTrattamenti: MutableList<Trattamento>? = ArrayList()
    private var listaPromozioni: MutableList<Promozione>? = ArrayList()
    private var listaProdotti: MutableList<Prodotto>? = ArrayList()
    private var listaDipendenti: MutableList<Dipendente>? = ArrayList()
    private var listaClienti: MutableList<Cliente>? = ArrayList()
    /**
     * Display strings for the spinners. In EDIT index 0 holds the stored value, and the "---"
     * placeholder follows it.
     */
    private var clientiDropDown: MutableList<String>? = ArrayList()
    private var trattamentiDropDown: MutableList<String?>? = ArrayList()
    private var promozioniDropDown: MutableList<String?>? = ArrayList()
    private var prodottiDropDown: MutableList<String?>? = ArrayList()
    /**
     * Points to the same list object as one of the three category lists; it is not a copy. The
     * observers replace those lists with new objects, so this reference is set again before each
     * adapter is built.
     */
    private var genericDropDown: MutableList<String?>? = ArrayList()
    private var dipendentiDropDown: MutableList<String?>? = ArrayList()


    /**
     * Replaced by the "appuntamento" argument when arguments exist. Every EDIT branch dereferences
     * it with !!, so EDIT needs that argument. In NEW, controlli swaps in a fresh instance before
     * saving.
     */
    private var appuntamento: Appuntamento? = Appuntamento()
    /**
     * Client matched by the client spinner's listener. It is null while "---" or an unmatched
     * entry is selected, and the existing-customer check in controlli rejects that.
     */
    private var clienteDropDownSelezionato: Cliente? = null
    /**
     * Colour name as an Enums.Colors string. It starts at BLUE, takes the stored colour in EDIT,
     * changes only on the dialog's positive button and is written as colore_appuntamento.
     */
    private var coloreSelezionato: String? = Enums.Colors.BLUE.toString()
    /**
     * Both writes go under utenti/{uid}: clients to the clienti subcollection and appointments to
     * appuntamenti.
     */
    private val dbFirestore = FirebaseFirestore.getInstance()


    /**
     * Registers the five list observers on viewLifecycleOwner, so they stop when the view is
     * destroyed. Each shows the shared loader on Loading and hides it on Success or Failed. They
     * read mode and appuntamento when data arrives, not when they are registered.
     */
    private fun attachObserves() {

        viewModel.getListaClientiLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> {
                    CommonMethod.showLoader(
                        activity as AppCompatActivity?,
                        requireContext()
                    )
                }
                is State.Success -> {
                    // The model list is replaced before the display list is rebuilt, so the client
                    // listener always matches against the same data the spinner shows.
                    listaClienti = state.data
                    clientiDropDown = ArrayList()
                    // In EDIT the stored client's "nome cognome cellulare" goes first. For an
                    // appointment of Mario Rossi with cellulare 333, the entry "Mario Rossi 333"
                    // is selected at position 0, and the listener links it to a client with
                    // exactly those three fields.
                    if (mode.equals("EDIT")) {
                        clientiDropDown?.add(
                            "${appuntamento?.nome_appuntamento} ${appuntamento?.cognome_appuntamento} ${appuntamento?.cellulare_appuntamento}"
                        )
                    }
                    // The placeholder keeps an entry that selects no client. In NEW it sits at
                    // position 0, so a client must be picked on purpose.
                    clientiDropDown?.add("---")
                    if (clientiDropDown != null) {
                        // The list already holds "---" at this point, so this branch runs on every
                        // Success.
                        if (clientiDropDown!!.isNotEmpty()) {
                            // Sorts listaClienti in place by nome only, so the model list and the
                            // spinner share the same order. Collections.sort is stable, so clients
                            // with the same nome stay in arrival order. Every client needs a
                            // non-null nome because of the !! in the comparator.
                            Collections.sort(listaClienti,
                                Comparator { cliente1, cliente2 ->
                                    cliente1.nome!!.compareTo(cliente2.nome!!)
                                })
                            for (c in listaClienti!!) {
                                // The text format must stay identical to the one the client
                                // listener builds, or no selection will match a client.
                                clientiDropDown?.add("${c.nome} ${c.cognome} ${c.cellulare}")
                            }
                        }
                    }
                    // A new adapter returns the spinner to position 0: the stored client in EDIT,
                    // "---" in NEW.
                    var adapter =
                        ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item,
                            clientiDropDown!!)
                    binding.elencoClienti.adapter = adapter

                    CommonMethod.hideLoader(requireActivity() as AppCompatActivity)

                }
                is State.Failed -> {
                    // On failure the earlier list and adapter stay in place, and only the loader
                    // is closed.
                    CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                }
            }
        }

        viewModel.getListaTrattamentiLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> {
                    CommonMethod.showLoader(
                        activity as AppCompatActivity?,
                        requireContext()
                    )
                }
                is State.Success -> {
                    listaTrattamenti = state.data
                    trattamentiDropDown = ArrayList()
                    // The test is written in the negative, so any stored category other than "PR"
                    // and "P", null included, counts as a treatment. This matches the fallback
                    // branch in onViewCreated.
                    if (mode.equals("EDIT") && appuntamento!!.categoria_appuntamento != "PR" && appuntamento!!.categoria_appuntamento != "P") {
                        // In EDIT the appointment's stored item name goes first in the list of its
                        // stored category, so the new adapter starts on it at position 0. "---"
                        // follows as the placeholder that validation rejects.
                        trattamentiDropDown?.add(appuntamento!!.trattamento_appuntamento)
                    }
                    trattamentiDropDown?.add("---")
                    listaTrattamenti?.let { it ->
                        if (it.isNotEmpty()) {
                            // Stable in-place sort by nome_trattamento, which must be non-null in
                            // every item. The item listener finds treatments by name, and with
                            // duplicate names the first one in sorted order wins.
                            Collections.sort(listaTrattamenti,
                                java.util.Comparator { trattamento1, trattamento2 ->
                                    trattamento1.nome_trattamento!!.compareTo(trattamento2.nome_trattamento!!)
                                })
                            for (t in listaTrattamenti!!) {
                                trattamentiDropDown?.add(t.nome_trattamento)
                            }
                        }
                    }
                    // The treatment, promotion and product lists arrive separately, so each
                    // arrival rebuilds the item adapter from the current category's list.
                    setDropdownValues()
                    // Each list hides the loader on its own, so the loader can close while other
                    // lists are still loading.
                    CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                }
                is State.Failed -> {
                    CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                }
            }
        }

        viewModel.getListaPromozioniLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> {
                    CommonMethod.showLoader(
                        activity as AppCompatActivity?,
                        requireContext()
                    )
                }
                is State.Success -> {
                    // The stored promotion name is placed only when the category is "PR". In any
                    // other category the promotion list starts on "---".
                    listaPromozioni = state.data
                    promozioniDropDown = ArrayList()
                    if (mode.equals("EDIT") && appuntamento!!.categoria_appuntamento == "PR") {
                        // The appointment keeps its chosen item in trattamento_appuntamento
                        // whatever its category, so the promotion list starts from that field
                        // when the stored category is a promotion.
                        promozioniDropDown?.add(appuntamento!!.trattamento_appuntamento)
                    }
                    promozioniDropDown?.add("---")
                    listaPromozioni?.let { it ->
                        if (it.isNotEmpty()) {
                            // Stable sort by nome_promozione, which must be non-null in every
                            // promotion. The item listener looks promotions up by the same name.
                            Collections.sort(listaPromozioni,
                                java.util.Comparator { prozione1, prozione2 ->
                                    prozione1.nome_promozione!!.compareTo(prozione2.nome_promozione!!)
                                })
                            for (p in listaPromozioni!!) {
                                promozioniDropDown?.add(p.nome_promozione)
                            }
                        }
                    }
                    setDropdownValues()
                    CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                }
                is State.Failed -> {
                    CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                }
            }
        }

        viewModel.getListaProdottiLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> {
                    CommonMethod.showLoader(
                        activity as AppCompatActivity?,
                        requireContext()
                    )
                }
                is State.Success -> {
                    // Same rebuild as for promotions, with nome_prodotto as both the display text
                    // and the lookup key.
                    listaProdotti = state.data
                    prodottiDropDown = ArrayList()
                    if (mode.equals("EDIT") && appuntamento!!.categoria_appuntamento == "P") {
                        // Products start from trattamento_appuntamento when the stored category
                        // is a product, since that one field holds the item name.
                        prodottiDropDown?.add(appuntamento!!.trattamento_appuntamento)
                    }
                    prodottiDropDown?.add("---")
                    listaProdotti?.let { it ->
                        if (it.isNotEmpty()) {
                            // Every product needs a non-null nome_prodotto, because the comparator
                            // dereferences it.
                            Collections.sort(listaProdotti,
                                java.util.Comparator { prodotto1, prodotto2 ->
                                    prodotto1.nome_prodotto!!.compareTo(prodotto2.nome_prodotto!!)
                                })
                            for (p in listaProdotti!!) {
                                prodottiDropDown?.add(p.nome_prodotto)
                            }
                        }
                    }
                    setDropdownValues()
                    CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                }
                is State.Failed -> {
                    CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                }
            }
        }

        viewModel.getListaDipendentiLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> {
                    CommonMethod.showLoader(
                        activity as AppCompatActivity?,
                        requireContext()
                    )
                }
                is State.Success -> {
                    listaDipendenti = state.data
                    dipendentiDropDown = arrayListOf()
                    // The stored employee goes first only when it is non-empty. An appointment
                    // saved with no employee therefore starts on "---", which controlli saves
                    // again as an empty string.
                    if (mode.equals("EDIT")) {
                        if (!appuntamento?.dipendente_appuntamento.isNullOrEmpty()) {
                            dipendentiDropDown?.add(appuntamento?.dipendente_appuntamento)
                        }
                    }
                    dipendentiDropDown?.add("---")
                    listaDipendenti?.let {
                        if (it.isNotEmpty()) {
                            // Sorts by first name only. The stable sort keeps employees with the
                            // same first name in arrival order.
                            Collections.sort(listaDipendenti,
                                java.util.Comparator { dipendente1, dipendente2 ->
                                    dipendente1.nomeDipendente!!.compareTo(dipendente2.nomeDipendente!!)
                                })
                            for (d in listaDipendenti!!) {
                                // The entry text "nomeDipendente cognomeDipendente" is saved as it
                                // is in dipendente_appuntamento, so an edited appointment shows
                                // that same text at index 0.
                                dipendentiDropDown?.add("${d.nomeDipendente} ${d.cognomeDipendente}")
                            }
                        }
                    }
                    // The employee adapter is set here directly because employees have no category
                    // switch and need no setDropdownValues.
                    val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, dipendentiDropDown!!)
                    binding.elencoDipendenti.adapter = adapter
                    CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                }
                is State.Failed -> {
                    CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                }
            }
        }
    }

    /**
     * setMenu runs before inflation because it only needs the activity and the view lifecycle
     * owner. The menu appears once the view reaches RESUMED.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setMenu()
        // container!! requires the fragment to be added into a container view, which also serves
        // as the snackbar's anchor.
        snackbar = Snackbar.make(container!!, "", Snackbar.LENGTH_LONG)
        // attachToParent is false because the fragment manager attaches the returned root.
        binding = AppuntamentoOperazioniBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.setTitle(getString(R.string.appuntamento));
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back);
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true);
        // Constants.TAG is shared by the whole app, so the last screen to run sets it. It is
        // passed as the screen name to the analytics call below.
        Constants.TAG = "AppuntamentoOperazioni"
        CommonMethod.setFirebaseAnalytics(Constants.TAG, "Fragment", context)

        // Observers are registered before the network check, so the spinners keep their adapters
        // even when no request follows.
        attachObserves()
        // Offline, nothing is requested and no listeners are set, and only the offline dialog
        // appears.
        if (CommonMethod.getInternetConnection(requireContext())) {
            //inizializzo e ricavo l'utente autenticato
            mAuth = FirebaseAuth.getInstance()
            mAuthListener = FirebaseAuth.AuthStateListener {
                Constants.isLOGGED = FirebaseAuth.getInstance().currentUser != null
            }
            //verifico se l'utente ha fatto il login
            if (Constants.isLOGGED) {
                // Five independent requests. Their results come back through the observers in any
                // order, and each one updates only its own spinner.
                viewModel.getAllCustomers()
                viewModel.getAllTreatments()
                viewModel.getAllPromotions()
                viewModel.getAllProducts()
                viewModel.getAllEmployees()

                // Arguments are read after the requests start. The observers read mode when
                // results are delivered, which normally happens after this assignment.
                arguments?.let {
                    mode = it.getString("mode")
                    appuntamento = it.getSerializable("appuntamento") as Appuntamento?
                }
                // Both pickers write formatted text into read-only style fields, which controlli
                // then checks only for being empty.
                binding.valoredataapp.setOnClickListener { v ->
                    showDatePicker()
                }
                binding.valoreoraapp.setOnClickListener { v ->
                    showTimePicker()
                }
                // Existing-customer layout by default. The mode branch below sets the final
                // visibility.
                binding.oldcustomer.visibility = View.VISIBLE
                binding.newcustomer.visibility = View.GONE

                binding.elencoAppuntamento.setTitle(getString(R.string.trattamenti))

                binding.elencoAppuntamento.setPositiveButton(getString(R.string.vuoto))
                // Which layout is visible is the state that controlli uses to choose between
                // validating the matched client and validating the typed fields, and between
                // linking an existing client and creating one.
                binding.radioGroupCliente.setOnCheckedChangeListener { radioGroup, checkedId ->
                    if (checkedId == R.id.newcustomercheck) {
                        binding.oldcustomer.visibility = View.GONE
                        binding.newcustomer.visibility = View.VISIBLE
                    } else if (checkedId == R.id.oldcustomercheck) {
                        binding.oldcustomer.visibility = View.VISIBLE
                        binding.newcustomer.visibility = View.GONE
                    }
                }

                // EDIT hides the customer chooser and shows the new-customer fields filled and
                // disabled. Because oldcustomer is GONE, controlli checks these filled fields,
                // while the update path keeps the stored name fields unchanged.
                if (mode.equals("EDIT")) {
                    binding.barraRadiobuttonclienti.visibility = View.GONE
                    binding.oldcustomer.visibility = View.GONE
                    binding.newcustomer.visibility = View.VISIBLE
                    binding.valorenome.setText(appuntamento!!.nome_appuntamento)
                    binding.valorecognome.setText(appuntamento!!.cognome_appuntamento)
                    binding.valorecellulare.setText(appuntamento!!.cellulare_appuntamento)
                    binding.nome.isEnabled = false
                    binding.valorenome.isEnabled = false
                    binding.cognome.isEnabled = false
                    binding.valorecognome.isEnabled = false
                    binding.cellulare.isEnabled = false
                    binding.valorecellulare.isEnabled = false
                    binding.aggiuntoAutomaticoLabel.visibility = View.INVISIBLE

                    // Date and time are shown as stored, in the "dd/MM/yyyy" and "HH:mm" forms
                    // that the pickers produce.
                    binding.valoredataapp.setText(appuntamento!!.data_appuntamento)
                    binding.valoreoraapp.setText(appuntamento!!.ora_appuntamento)
                    binding.valorenote.setText(appuntamento!!.note_appuntamento)
                    binding.valoreprezzo.setText(appuntamento!!.prezzo_appuntamento)
                    binding.valoredurata.setText(appuntamento!!.durata_appuntamento)

                } else {
                    binding.barraRadiobuttonclienti.visibility = View.VISIBLE
                    binding.oldcustomer.visibility = View.VISIBLE
                    binding.newcustomer.visibility = View.GONE
                }

                //imposto la categoria dell'appuntamento
                if (mode.equals("EDIT")) {
                    // In EDIT the stored category selects the radio button, the list title and
                    // whether the duration field is shown.
                    if (appuntamento!!.categoria_appuntamento.equals("TR")) {
                        genericDropDown = trattamentiDropDown
                        // check() runs before the group's listener is set below, so this call does
                        // not rebuild the adapter itself; setDropdownValues and the adapter
                        // further down do that.
                        binding.radioGroup.check(binding.tr.id)
                        categoria = "TR"
                        rdtrattamento = true
                        rdpromozione = false
                        rdprodotto = false
                        binding.durataapp.visibility = View.VISIBLE
                        binding.elencoAppuntamento.setTitle(getString(R.string.trattamenti))

                    } else if (appuntamento!!.categoria_appuntamento.equals("PR")) {
                        genericDropDown = promozioniDropDown
                        binding.radioGroup.check(binding.pr.id)
                        categoria = "PR"
                        rdtrattamento = false
                        rdpromozione = true
                        rdprodotto = false
                        binding.durataapp.visibility = View.VISIBLE
                        binding.elencoAppuntamento.setTitle(getString(R.string.promozioni))

                    } else if (appuntamento!!.categoria_appuntamento.equals("P")) {
                        genericDropDown = prodottiDropDown
                        binding.radioGroup.check(binding.prod.id)
                        categoria = "P"
                        rdtrattamento = false
                        rdpromozione = false
                        rdprodotto = true
                        // Products have no duration, so the duration row is hidden. INVISIBLE
                        // keeps its space, so the layout does not shift when the category changes.
                        binding.durataapp.visibility = View.INVISIBLE
                        binding.elencoAppuntamento.setTitle(getString(R.string.prodotti))
                    } else {
                        genericDropDown = trattamentiDropDown
                        binding.radioGroup.check(binding.tr.id)
                        categoria = "TR"
                        rdtrattamento = true
                        rdpromozione = false
                        rdprodotto = false
                        binding.durataapp.visibility = View.VISIBLE
                        binding.elencoAppuntamento.setTitle(getString(R.string.trattamenti))
                    }
                } else {
                    // A new appointment always starts in the treatment category.
                    genericDropDown = trattamentiDropDown
                    binding.radioGroup.check(binding.tr.id)
                    categoria = "TR"
                    rdtrattamento = true
                    rdpromozione = false
                    rdprodotto = false
                    binding.durataapp.visibility = View.VISIBLE
                    binding.elencoAppuntamento.setTitle(getString(R.string.trattamenti))
                }

                // Switching category swaps the item list and rebuilds the adapter. Selection
                // resets to position 0, which in EDIT is the stored item name for its category.
                binding.radioGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
                    when (checkedId) {
                        R.id.tr -> {
                            genericDropDown = trattamentiDropDown
                            binding.elencoAppuntamento.setTitle(getString(R.string.trattamenti))
                            categoria = "TR"
                            rdtrattamento = true
                            rdpromozione = false
                            rdprodotto = false
                            binding.durataapp.visibility = View.VISIBLE
                            // genericDropDown now refers to the treatment list, so the new adapter
                            // shows it.
                            val adapter = ArrayAdapter(
                                requireContext(), android.R.layout.simple_spinner_dropdown_item,
                                genericDropDown!!
                            )
                            binding.elencoAppuntamento.adapter = adapter
                        }
                        R.id.pr -> {
                            genericDropDown = promozioniDropDown
                            binding.elencoAppuntamento.setTitle(getString(R.string.promozioni))
                            categoria = "PR"

                            rdtrattamento = false
                            rdpromozione = true
                            rdprodotto = false
                            binding.durataapp.visibility = View.VISIBLE
                            // Changing category also clears the selected item. The price and
                            // duration fields keep their values until a new item is picked.
                            val adapter = ArrayAdapter(
                                requireContext(), android.R.layout.simple_spinner_dropdown_item,
                                genericDropDown!!
                            )
                            binding.elencoAppuntamento.adapter = adapter
                        }
                        R.id.prod -> {
                            genericDropDown = prodottiDropDown
                            binding.elencoAppuntamento.setTitle(getString(R.string.prodotti))
                            categoria = "P"
                            rdtrattamento = false
                            rdpromozione = false
                            rdprodotto = true
                            // Same as in the EDIT setup: products hide the duration row.
                            binding.durataapp.visibility = View.INVISIBLE
                            val adapter = ArrayAdapter(
                                requireContext(), android.R.layout.simple_spinner_dropdown_item,
                                genericDropDown!!
                            )
                            binding.elencoAppuntamento.adapter = adapter
                        }
                    }
                }

                // Placeholder client list shown until clients arrive. In EDIT its first entry
                // lacks the cellulare, so it matches no client until the observer replaces it with
                // the three-part text.
                clientiDropDown = ArrayList()

                if (mode.equals("EDIT")) {
                    clientiDropDown?.add("${appuntamento!!.nome_appuntamento} ${appuntamento!!.cognome_appuntamento}")
                }
                clientiDropDown?.add("---")
                var adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, clientiDropDown!!)
                binding.elencoClienti.adapter = adapter

                binding.elencoClienti.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parentView: AdapterView<*>?,
                        selectedItemView: View?,
                        position: Int,
                        id: Long
                    ) {
                        // The match is reset first, so an earlier client never stays selected
                        // after choosing "---" or an entry with no match.
                        var itemelencoClientiSelezionato = binding.elencoClienti.selectedItem.toString()
                        clienteDropDownSelezionato = null
                        if (!itemelencoClientiSelezionato.equals(null) &&
                            itemelencoClientiSelezionato != "---") {
                            listaClienti?.let { it ->
                                for (c in it) {
                                    // Matches the whole entry text, and the first client that
                                    // matches wins.
                                    if (itemelencoClientiSelezionato == "${c.nome} ${c.cognome} ${c.cellulare}") {
                                        clienteDropDownSelezionato = c
                                        break
                                    }
                                }
                            }
                        }
                    }

                    override fun onNothingSelected(adapterView: AdapterView<*>?) {

                    }
                }

                //trattamenti
                trattamentiDropDown = ArrayList()
                // Each category list starts with the same first entries the observers build, so
                // the spinners have content before the data arrives.
                if (mode.equals("EDIT") && appuntamento!!.categoria_appuntamento != "PR" && appuntamento!!.categoria_appuntamento != "P") {
                    trattamentiDropDown?.add(appuntamento!!.trattamento_appuntamento)
                }
                trattamentiDropDown?.add("---")


                //promozioni
                promozioniDropDown = ArrayList()
                // The stored item name is placed in the promotion list only for category "PR", as
                // in the promotion observer.
                if (mode.equals("EDIT") && appuntamento!!.categoria_appuntamento == "PR") {
                    promozioniDropDown?.add(appuntamento!!.trattamento_appuntamento)
                }
                promozioniDropDown?.add("---")

                //prodotti
                prodottiDropDown = ArrayList()
                // Same rule for products, category "P".
                if (mode.equals("EDIT") && appuntamento!!.categoria_appuntamento == "P") {
                    prodottiDropDown?.add(appuntamento!!.trattamento_appuntamento)
                }
                prodottiDropDown?.add("---")

                // The item adapter is built from whatever list genericDropDown points to at this
                // point. Each later data arrival rebuilds it through setDropdownValues.
                val adapterElenco =
                    ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item,
                        genericDropDown!!)
                binding.elencoAppuntamento.adapter = adapterElenco

                // Fills price and duration from the model whose name equals the selected text, so
                // a new selection overwrites any price typed by hand.
                binding.elencoAppuntamento.onItemSelectedListener = object :
                    AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parentView: AdapterView<*>?,
                        selectedItemView: View?,
                        position: Int,
                        id: Long
                    ) {
                        // When the spinner selects "---", nothing happens, so both fields keep
                        // their values.
                        var itemSelezionato = binding.elencoAppuntamento.selectedItem.toString()
                        if (!itemSelezionato.equals(null) &&
                            itemSelezionato != "---"
                        ) {
                            var prezzo: String? = null
                            var durata: String? = null
                            // Only one of the three flags is true at a time, so at most one lookup
                            // runs. With no match, prezzo and durata stay null and both fields keep
                            // their current values.
                            if (rdtrattamento) {
                                listaTrattamenti!!.find {
                                    it.nome_trattamento == itemSelezionato
                                }?.let {
                                    // For example, a treatment with prezzo_trattamento "25.00" and
                                    // durata_trattamento "45" sets the price field to 25.00 and
                                    // the duration field to 45.
                                    prezzo = it.prezzo_trattamento
                                    durata = it.durata_trattamento
                                }
                            }
                            if (rdpromozione) {
                                listaPromozioni!!.find {
                                    it.nome_promozione == itemSelezionato
                                }?.let {
                                    // Promotions have no duration here, so the empty string clears
                                    // the duration field while the price takes the promotion's new
                                    // price.
                                    prezzo = it.nuovo_prezzo_promozione
                                    durata = ""
                                }
                            }
                            if (rdprodotto) {
                                listaProdotti!!.find {
                                    it.nome_prodotto == itemSelezionato
                                }?.let {
                                    // Products clear the duration field as well, which is hidden
                                    // anyway in this category.
                                    prezzo = it.prezzo_prodotto
                                    durata = ""
                                }
                            }
                            // An empty string is not null, so it still overwrites the field.
                            if (prezzo != null) binding.valoreprezzo.setText(prezzo)
                            if (durata != null) binding.valoredurata.setText(durata)
                        }
                    }

                    override fun onNothingSelected(adapterView: AdapterView<*>?) {
                    }
                }

                //dipendenti
                dipendentiDropDown = arrayListOf()
                // Same rule as in the employee observer: a non-empty stored employee goes first,
                // then "---".
                if (mode.equals("EDIT")) {
                    appuntamento?.dipendente_appuntamento
                    if (!appuntamento?.dipendente_appuntamento.isNullOrEmpty()) {
                        dipendentiDropDown?.add(appuntamento?.dipendente_appuntamento)
                    }
                }
                dipendentiDropDown?.add("---")

                //mostro i dipendenti
                binding.elencoDipendenti.adapter = ArrayAdapter<String?>(
                    requireContext(),
                    android.R.layout.simple_spinner_dropdown_item,
                    dipendentiDropDown!!
                )

                // A new appointment starts with the blue swatch and saves coloreSelezionato, which
                // starts at BLUE.
                if (mode.equals("NEW")) {
                    binding.coloreapp.background.setTint(
                        requireContext().getColor(
                            R.color.colorBlue
                        )
                    )
                    // Only an appointment object that already has a colour is changed. In NEW,
                    // controlli saves a fresh instance whose colour comes from coloreSelezionato.
                    if (appuntamento != null && appuntamento?.colore_appuntamento != null) {
                        appuntamento?.colore_appuntamento = Enums.Colors.BLUE.toString()
                    }
                } else {
                    // The swatch is tinted blue first, so a stored colour outside the known five
                    // still shows as blue.
                    binding.coloreapp.background.setTint(
                        requireContext().getColor(
                            R.color.colorBlue
                        )
                    )
                    // The stored colour, possibly null, becomes the colour to save, so saving
                    // without opening the dialog writes the same colour back.
                    coloreSelezionato = appuntamento?.colore_appuntamento
                    when (appuntamento?.colore_appuntamento) {
                        Enums.Colors.BLUE.toString() -> {
                            requireContext().getColor(
                                R.color.colorBlue

                            ).apply {
                                binding.coloreapp.background.setTint(this)
                            }

                        }
                        Enums.Colors.ORANGE.toString() -> {
                            requireContext().getColor(
                                R.color.colorOrange
                            )
                            .apply {
                                binding.coloreapp.background.setTint(this)
                            }
                        }
                        Enums.Colors.GREEN.toString() -> {
                            requireContext().getColor(
                                R.color.colorGreen
                            )
                            .apply {
                                binding.coloreapp.background.setTint(this)
                            }
                        }
                        Enums.Colors.PURPLE.toString() -> {
                            requireContext().getColor(
                                R.color.colorPurple
                            ).apply {
                                binding.coloreapp.background.setTint(this)
                            }
                        }
                        Enums.Colors.RED.toString() -> {
                            requireContext().getColor(
                                R.color.colorRed
                            ).apply {
                                binding.coloreapp.background.setTint(this)
                            }
                        }
                        else -> {
                            binding.coloreapp.background.setTint(
                                requireContext().getColor(
                                    R.color.colorBlue
                                )
                            )
                        }
                    }
                }

                // Each click inflates a new dialog layout, so no radio state carries over from an
                // earlier opening.
                binding.coloreapp.setOnClickListener {
                    val builder = AlertDialog.Builder(requireContext())
                    val dialogLayout: View = layoutInflater.inflate(
                        R.layout.colori_dialog,
                        null,
                        false
                    )
                    val blue = dialogLayout.findViewById<RadioButton>(R.id.edit_event_blue)
                    val red = dialogLayout.findViewById<RadioButton>(R.id.edit_event_red)
                    val orange = dialogLayout.findViewById<RadioButton>(R.id.edit_event_orange)
                    val green = dialogLayout.findViewById<RadioButton>(R.id.edit_event_green)
                    val purple = dialogLayout.findViewById<RadioButton>(R.id.edit_event_purple)
                    // Blue is checked by default. The stored colour below may move the check, and
                    // with no appointment object blue stays checked.
                    blue.isChecked = true

                    // The preselection reads the appointment's stored colour field, not
                    // coloreSelezionato.
                    appuntamento?.let { appointment ->
                        when (appointment.colore_appuntamento) {
                            Enums.Colors.BLUE.toString() -> blue.isChecked = true
                            Enums.Colors.ORANGE.toString() -> orange.isChecked = true
                            Enums.Colors.GREEN.toString() -> green.isChecked = true
                            Enums.Colors.PURPLE.toString() -> purple.isChecked = true
                            Enums.Colors.RED.toString() -> red.isChecked = true
                            else -> blue.isChecked = true
                        }
                    }
                    val listener =
                        DialogInterface.OnClickListener { dialog, which ->
                            when (which) {
                                // The first checked button in the order blue, orange, green,
                                // purple, red gives the colour, and with none checked the result
                                // is blue. The swatch is then tinted to match.
                                DialogInterface.BUTTON_POSITIVE -> {
                                    coloreSelezionato =
                                        when {
                                            blue.isChecked -> {
                                                Enums.Colors.BLUE.toString()
                                            }
                                            orange.isChecked -> {
                                                Enums.Colors.ORANGE.toString()
                                            }
                                            green.isChecked -> {
                                                Enums.Colors.GREEN.toString()
                                            }
                                            purple.isChecked -> {
                                                Enums.Colors.PURPLE.toString()
                                            }
                                            red.isChecked -> {
                                                Enums.Colors.RED.toString()
                                            }
                                            else -> {
                                                Enums.Colors.BLUE.toString()
                                            }
                                        }
                                    when {
                                        // Maps the chosen name to its colour resource. The else
                                        // branch covers a null coloreSelezionato and tints blue.
                                        coloreSelezionato == Enums.Colors.BLUE.toString() -> {
                                            requireContext().getColor(
                                                R.color.colorBlue
                                            )
                                            .apply {
                                                binding.coloreapp.background.setTint(this)
                                            }
                                        }
                                        coloreSelezionato == Enums.Colors.ORANGE.toString() -> {
                                            requireContext().getColor(
                                                R.color.colorOrange
                                            )
                                            .apply {
                                                binding.coloreapp.background.setTint(this)
                                            }

                                        }
                                        coloreSelezionato == Enums.Colors.GREEN.toString() -> {
                                            requireContext().getColor(
                                                R.color.colorGreen
                                            ).apply {
                                                binding.coloreapp.background.setTint(this)
                                            }
                                        }
                                        coloreSelezionato == Enums.Colors.PURPLE.toString() -> {
                                            requireContext().getColor(
                                                R.color.colorPurple
                                            ).apply {
                                                binding.coloreapp.background.setTint(this)
                                            }
                                        }
                                        coloreSelezionato == Enums.Colors.RED.toString() -> {
                                            requireContext().getColor(
                                                R.color.colorRed
                                            ).apply {
                                                binding.coloreapp.background.setTint(this)
                                            }
                                        }
                                        else -> {
                                            requireContext().getColor(
                                                R.color.colorBlue
                                            ).apply {
                                                binding.coloreapp.background.setTint(this)
                                            }
                                        }
                                    }
                                    dialog.dismiss()
                                }
                                // Cancel closes the dialog without changing coloreSelezionato or
                                // the swatch.
                                DialogInterface.BUTTON_NEGATIVE -> {
                                    dialog.dismiss()
                                }
                            }
                        }
                    // Closing the dialog with back or a tap outside also leaves the colour
                    // unchanged.
                    builder.setOnCancelListener { }
                    builder.setView(dialogLayout)
                    builder.setPositiveButton(getString(R.string.ok), listener)
                    builder.setNegativeButton(getString(R.string.annulla), listener)
                    builder.show()
                }

            } else {
                // A device that is online but not logged in is sent to Welcome before any form
                // setup.
                goToFragment(Welcome())
            }
        } else {
            // Offline, only the dialog appears, and the form stays empty.
            CommonMethod.showDialogInternetAbsent(
                activity as AppCompatActivity,
                requireContext()
            )

        }
    }

    /**
     * Picks the item list from the current categoria, falling back to treatments for an unknown
     * code. Setting a new adapter moves the spinner back to position 0.
     */
    private fun setDropdownValues() {
        // Called by each observer after it replaces a category list. Reading the field again here
        // picks up the new list object, where an older reference would still point to the replaced
        // list.
        genericDropDown = when (categoria) {
            "PR" -> promozioniDropDown
            "P" -> prodottiDropDown
            else -> trattamentiDropDown
        }
        val adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item,
                genericDropDown!!)
        binding.elencoAppuntamento.adapter = adapter
    }

    private fun controlli() {
        // Hides the soft keyboard before any result message, using the fragment's window token, so
        // requireView needs a created view.
        val imm =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
        // Every check runs, and each failure shows its own message on the shared snackbar. The
        // last failing check is the one left visible: with both date and time empty, the time
        // message remains.
        var errore = false

        var nome = binding.valorenome.text.toString()
        var cognome = binding.valorecognome.text.toString()
        var cellulare = binding.valorecellulare.text.toString()
        var dataSelezionata = binding.valoredataapp.text.toString()
        var oraSelezionata = binding.valoreoraapp.text.toString()
        // With no adapter items selectedItem is null, which is treated as "---", so the item check
        // below fails.
        var trattamento_selezionato = if (binding.elencoAppuntamento.selectedItem == null)
            "---"
        else
            binding.elencoAppuntamento.selectedItem.toString()
        var prezzo_appuntamento = binding.valoreprezzo.text.toString()
        var durata_appuntamento = binding.valoredurata.text.toString()
        var categoria_appuntamento = categoria
        var note_appuntamento = binding.valorenote.text.toString()

        var dipendente = "";

        // The "---" placeholder is saved as an empty string, which the employee lists later treat
        // as no employee.
        if (binding.elencoDipendenti.selectedItem.toString() == "---") {
            dipendente = ""
        } else {
            dipendente = binding.elencoDipendenti.selectedItem.toString()
        }

        // In the existing-customer layout a client match is required. A missing match reports the
        // name message, because that layout has no separate name field.
        if (binding.oldcustomer.visibility == View.VISIBLE) {
            val elencoAppuntamentiSelezionato = binding.elencoAppuntamento.selectedItem.toString()
            if (elencoAppuntamentiSelezionato == "" || elencoAppuntamentiSelezionato.equals(null) || clienteDropDownSelezionato == null) {
                errore = true
                snackbar!!.setText(R.string.nomevuoto).show()
            }
        } else {
            // In the new-customer layout each of the three typed fields must be non-empty, and
            // each empty one sets its own message.
            if (nome == "" || nome!!.equals(null)) {
                errore = true
                snackbar!!.setText(R.string.nomevuoto).show()
            }
            if (cognome == "" || cognome == null) {
                errore = true
                snackbar!!.setText(R.string.cognomevuoto).show()
            }
            if (cellulare == "" || cellulare == null) {
                errore = true
                snackbar!!.setText(R.string.cellvuoto).show()
            }
        }
        // Only emptiness is checked. The pickers are what keep the date in "dd/MM/yyyy" form.
        if (dataSelezionata == "" || dataSelezionata == null) {
            errore = true
            snackbar!!.setText(R.string.datavuota).show()
        }
        if (oraSelezionata == "" || oraSelezionata == null) {
            errore = true
            snackbar!!.setText(R.string.oravuota).show()
        }
        // The placeholder means no treatment, promotion or product has been chosen, whichever
        // category is active.
        if (trattamento_selezionato == "---" || trattamento_selezionato == null) {
            errore = true
            snackbar!!.setText(R.string.sceglielemento).show()
        }

        // Nothing is written unless every check passed.
        if (!errore) {
            if (mode == "NEW") {
                // A fresh object and a random UUID make each NEW save a separate document, because
                // the id also serves as the Firestore document id.
                appuntamento = Appuntamento()
                val idG = UUID.randomUUID();
                appuntamento?.apply {
                    id_appuntamento = idG.toString()
                }

                // With the existing-customer layout, the fields come from the client matched in
                // the spinner.
                if (binding.oldcustomer.visibility == View.VISIBLE) {
                    appuntamento?.id_cliente_esterno_appuntamento =
                        clienteDropDownSelezionato?.id_cliente
                    appuntamento?.nome_appuntamento =
                        clienteDropDownSelezionato?.nome

                    appuntamento?.cognome_appuntamento =
                        clienteDropDownSelezionato?.cognome

                    appuntamento?.cellulare_appuntamento =
                        clienteDropDownSelezionato?.cellulare
                } else {
                    // A new random id links the appointment to the client created here, through
                    // id_cliente_esterno_appuntamento and id_cliente.
                    val idG = UUID.randomUUID();
                    appuntamento?.id_cliente_esterno_appuntamento = idG.toString()
                    appuntamento?.nome_appuntamento = nome
                    appuntamento?.cognome_appuntamento = cognome
                    appuntamento?.cellulare_appuntamento = cellulare

                    // Seconds since the epoch as a string: 1,234,567 ms gives "1234".
                    val timeStampInserimento = (System.currentTimeMillis() / 1000).toString()
                    val nuovoCliente = Cliente().apply {
                        id_cliente = appuntamento?.id_cliente_esterno_appuntamento
                        this.nome = appuntamento?.nome_appuntamento
                        this.cognome = appuntamento?.cognome_appuntamento
                        // The sex field gets the first entry of the array_sesso resource, read
                        // through an ArrayAdapter's getItem(0).
                        val arraySesso = resources.getStringArray(R.array.array_sesso)
                        val adapterSesso =
                            ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                arraySesso
                            )
                        this.sesso = "${adapterSesso.getItem(0)}"
                        this.professione = ""
                        this.data_nasc = ""
                        this.nazione_nasc = ""
                        this.luogo_nasc = ""
                        this.indirizzo = ""
                        this.numero = ""
                        this.cap = ""
                        this.citta = ""
                        this.provincia = ""
                        this.telefono = ""
                        this.cellulare = appuntamento?.cellulare_appuntamento
                        this.cellulare2 = ""
                        this.email = ""
                        this.note = ""
                        this.codice_cliente = ""
                        this.tessera_fidelity = ""
                        this.timestamp_inserimento = timeStampInserimento
                        this.imageUri = null
                    }
                    // The client document is written with set and no listeners. The appointment
                    // write below does not wait for it, and only the appointment result is
                    // reported.
                    dbFirestore.apply {
                        collection("utenti")?.apply {
                            document(mAuth?.currentUser?.uid!!)?.apply {
                                collection("clienti")?.apply {
                                    document(nuovoCliente.id_cliente!!)?.apply {
                                        set(nuovoCliente)
                                    }
                                }
                            }
                        }
                    }
                }

                // inserisco l'appuntamento
                appuntamento?.data_appuntamento = dataSelezionata
                appuntamento?.ora_appuntamento = oraSelezionata
                appuntamento?.trattamento_appuntamento = trattamento_selezionato
                // The typed price goes through CommonMethod.calcolaDecimali before it is stored.
                appuntamento?.prezzo_appuntamento =
                    CommonMethod.calcolaDecimali(prezzo_appuntamento)
                appuntamento?.durata_appuntamento = durata_appuntamento
                appuntamento?.categoria_appuntamento = categoria_appuntamento!!
                appuntamento?.note_appuntamento = note_appuntamento!!
                appuntamento?.dipendente_appuntamento = dipendente
                appuntamento?.colore_appuntamento = coloreSelezionato
                // Each save stamps the current time in seconds, in the same form as the client's
                // insertion time.
                val timeStampAppuntamento = (System.currentTimeMillis() / 1000).toString()
                appuntamento?.timestamp_appuntamento = timeStampAppuntamento


                // set writes the whole appointment to utenti/{uid}/appuntamenti/{id}. Success
                // shows the insert message and goes to Calendario; failure shows an error and
                // leaves the form open.
                dbFirestore.apply {
                    collection("utenti")?.apply {
                        document(mAuth?.currentUser?.uid!!)?.apply {
                            collection("appuntamenti")?.apply {
                                document(appuntamento?.id_appuntamento!!)?.apply {
                                    set(appuntamento!!)?.apply {
                                        addOnSuccessListener {
                                            snackbar!!.setText(R.string.inserimento_testo).show()
                                            goToFragment(Calendario())
                                        }?.addOnFailureListener {
                                            snackbar!!.setText(R.string.errore_inserimento)
                                                .show()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            } else {
                // An edit keeps the loaded id, client link and names, and takes every other field
                // from the form.
                appuntamento?.id_appuntamento = appuntamento?.id_appuntamento
                appuntamento?.id_cliente_esterno_appuntamento =
                    appuntamento?.id_cliente_esterno_appuntamento

                appuntamento?.nome_appuntamento =
                    appuntamento?.nome_appuntamento
                appuntamento?.cognome_appuntamento =
                    appuntamento?.cognome_appuntamento
                appuntamento?.cellulare_appuntamento =
                    appuntamento?.cellulare_appuntamento

                // The date, time, item, price, duration, category, notes, employee and colour
                // fields are refilled from the form exactly as in NEW.
                appuntamento?.data_appuntamento = dataSelezionata
                appuntamento?.ora_appuntamento = oraSelezionata
                appuntamento?.trattamento_appuntamento = trattamento_selezionato
                appuntamento?.prezzo_appuntamento =
                    CommonMethod.calcolaDecimali(prezzo_appuntamento)
                appuntamento?.durata_appuntamento = durata_appuntamento
                appuntamento?.categoria_appuntamento = categoria_appuntamento!!
                appuntamento?.note_appuntamento = note_appuntamento!!
                appuntamento?.dipendente_appuntamento = dipendente
                appuntamento?.colore_appuntamento = coloreSelezionato
                val timeStampAppuntamento = (System.currentTimeMillis() / 1000).toString()
                appuntamento?.timestamp_appuntamento = timeStampAppuntamento

                // set on the same document id replaces the stored appointment in place. Failure
                // leaves the form open with the edit error.
                dbFirestore.apply {
                    collection("utenti")?.apply {
                        document(mAuth?.currentUser?.uid!!)?.apply {
                            collection("appuntamenti")?.apply {
                                document(appuntamento?.id_appuntamento!!)?.apply {
                                    set(appuntamento!!)?.apply {
                                        addOnSuccessListener {
                                            snackbar!!.setText(R.string.aggiornamento_testo).show()
                                            goToFragment(Calendario())
                                        }?.addOnFailureListener {
                                            snackbar!!.setText(R.string.errore_modifica)
                                                .show()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens a Material date picker and writes the chosen day into the date field when confirmed.
     */
    private fun showDatePicker() {
        // A new picker is built on each click and shown before its listener is added. The listener
        // is in place before the user can confirm.
        MaterialDatePicker.Builder.datePicker().build().run {
            show(parentFragmentManager, toString())
            addOnPositiveButtonClickListener {
                val sdf = SimpleDateFormat("dd/MM/yyyy")
                // The picker's selection is the chosen day at midnight UTC, so formatting in UTC
                // keeps that day. A local zone behind UTC would print the day before.
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                val dateTime = sdf.format(Date(it))
                binding.valoredataapp.setText(dateTime)
            }
        }
    }

    /**
     * Opens a 24-hour Material time picker and writes the confirmed time as two-digit hours and
     * minutes: 9 and 5 become "09:05", and 14 and 30 become "14:30".
     */
    private fun showTimePicker() {
        MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_24H)
            .build().run {
                show(parentFragmentManager, toString())
                addOnPositiveButtonClickListener {
                    val hours = if (hour.toString().length == 1) {
                        "0$hour"
                    } else {
                        hour.toString()
                    }

                    val minutes = if (minute.toString().length == 1) {
                        "0$minute"
                    } else {
                        minute.toString()
                    }

                    binding.valoreoraapp.setText("$hours:$minutes")
                }
            }
    }

    /**
     * The menu provider is tied to viewLifecycleOwner, so it is removed with the view. A recreated
     * view therefore adds no duplicate items, and the items are active only from RESUMED.
     */
    private fun setMenu() {
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.main_menu_save_help_home, menu)
            }

            // Every branch returns true, so this provider consumes every menu selection, unknown
            // ids included.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.help -> {
                        AlertDialog.Builder(context)
                            .setTitle(R.string.help)
                            .setMessage(R.string.guida_inserisciappuntamento_descr)
                            .setNeutralButton(
                                getText(R.string.okricordo),
                                DialogInterface.OnClickListener { dialog, which ->
                                    dialog.dismiss()
                                }).show()
                        return true
                    }
                    // R.id.home is the menu's own home item and goes to Home. The action bar's up
                    // arrow arrives as android.R.id.home below.
                    R.id.home -> {
                        // Navigate home
                        goToFragment(Home())
                        return true
                    }
                    R.id.salva -> {
                        // Saving runs validation first, and nothing is written unless every check
                        // passes.
                        controlli()
                        return true
                    }
                    android.R.id.home -> {
                        // The up arrow goes through controlloAnnulla with Calendario as the
                        // target, not straight back.
                        controlloAnnulla(requireContext(), Calendario())
                        return true
                    }
                    else -> return true
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun getDatiCliente() {
    }


}
