/*
 * Lets the user create or edit an extra service record (a Lavoro) tied to a parent Lavoro for the
 * client held in the shared view model, and saves it to Firestore. onViewCreated reads the mode,
 * the service and its parent from the arguments, attaches the LiveData observers, asks the view
 * model to load treatments, products, promotions and employees, and fills the spinners with
 * placeholder lists. Each observer rebuilds its list of names when data arrives, and
 * setDropdownValues points the work spinner at the list for the current category. The save item of
 * the menu added in setMenu calls controlli, which validates the form, fills the Lavoro and writes
 * it under the signed-in user's lavori collection before returning to Servizi.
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
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuth.AuthStateListener
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.ServizioExtraOperazioniBinding
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.model.Dipendente
import com.fenrito.workmanager.model.Lavoro
import com.fenrito.workmanager.model.Prodotto
import com.fenrito.workmanager.model.Promozione
import com.fenrito.workmanager.model.Trattamento
import com.fenrito.workmanager.utils.CommonMethod
import com.fenrito.workmanager.utils.State
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.TimeZone
import java.util.UUID

/**
 * Field state is shared between onViewCreated, the observers, the radio listener and controlli:
 * categoria and genericDropDown track the chosen category and its list, while lavoro is both the
 * object read from the arguments and the one written by controlli.
 */
@AndroidEntryPoint
class ServizioExtraOperazioni : BaseFragment() {
    /**
     * Compared with "NEW" and "EDIT"; a null mode matches neither, so both the NEW-only and
     * EDIT-only steps are skipped while the non-NEW form filling still runs.
     */
    private var mode: String? = null
    private lateinit var binding: ServizioExtraOperazioniBinding
    private var rdprodotto = false
    private var rdpromozione = false
    private var snackbar: Snackbar? = null
    /**
     * Replaced in onViewCreated by the view model's selected client; its id_cliente becomes
     * id_cliente_esterno of the saved record.
     */
    private var cliente: Cliente? = Cliente()
    /**
     * Read from the "servizio" argument. In NEW mode controlli replaces it with a fresh Lavoro, so
     * only in EDIT are the argument's fields and id carried into the write.
     */
    private var lavoro: Lavoro? = Lavoro()
    /**
     * Read from the "lavoroPadre" argument; its categoria_lavoro decides whether the category
     * radio bar is shown, and in NEW mode its id_lavoro becomes id_lavoro_padre of the saved
     * record.
     */
    private var lavoroPadre: Lavoro? = Lavoro()
    /**
     * Category code written to categoria_lavoro: "TR" for the treatments list, "PR" for
     * promotions, "P" for products. Any other stored code is shown as "TR".
     */
    private var categoria: String? = "TR"
    private var rdtrattamento = true
    private var listaTrattamenti: List<Trattamento>? = mutableListOf()
    private var listaProdotti: List<Prodotto>? = mutableListOf()
    private var listaPromozioni: List<Promozione>? = mutableListOf()
    /**
     * In EDIT index 0 holds the current nome_lavoro, then the "---" placeholder, then the sorted
     * names. The observers replace these lists with new objects instead of editing them in place.
     */
    private var trattamentiDropDown: MutableList<String?>? = mutableListOf()
    private var promozioniDropDown: MutableList<String?>? = mutableListOf()
    private var prodottiDropDown: MutableList<String?>? = mutableListOf()
    /**
     * Points at whichever of the three category lists the work spinner shows; it has to be
     * reassigned whenever one of them is replaced.
     */
    private var genericDropDown: List<String?>? = mutableListOf()
    private var listaDipendenti: List<Dipendente>? = mutableListOf()
    /**
     * Built the same way as the category lists, with "name surname" entries after the placeholder.
     */
    private var dipendentiDropDown: MutableList<String?> = mutableListOf()
    private val dbFirestore = FirebaseFirestore.getInstance()
    /**
     * Assigned only in the online branch of onViewCreated; controlli reads the signed-in user's
     * uid from it to build the document path.
     */
    private var mAuth: FirebaseAuth? = null
    private var mAuthListener: AuthStateListener? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        setMenu()
        // The snackbar is anchored to the parent container, not to this fragment's view, so the
        // fragment must be added into a container; a null container throws here.
        snackbar = Snackbar.make(container!!, "", Snackbar.LENGTH_LONG)
        binding = ServizioExtraOperazioniBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before any save, because controlli copies this client's id into the record.
        cliente = viewModel.clienteSelezionato
        (requireActivity() as AppCompatActivity).supportActionBar?.setTitle(getString(R.string.servizi))
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The shared tag is overwritten so the analytics call below records this screen.
        Constants.TAG = "ServizioExtraOperazioni"
        CommonMethod.setFirebaseAnalytics(Constants.TAG, "Fragment", context)
        // Observers are attached before the loads are requested. LiveData only delivers once the
        // view lifecycle is started, so their updates arrive after the placeholder lists below are
        // built and then replace them.
        attachObserves()
        if (CommonMethod.getInternetConnection(requireContext())) {
            mAuth = FirebaseAuth.getInstance()
            // Maps the auth state to the shared Constants.isLOGGED flag: true while FirebaseAuth
            // has a current user, false otherwise.
            mAuthListener = AuthStateListener { firebaseAuth ->
                Constants.isLOGGED =
                    if (FirebaseAuth.getInstance().currentUser != null) {
                        true
                    } else {
                        // User is signed out
                        false
                    }
            }
            // The signed-in branch starts the four loads, reads the arguments and sets up the
            // form; otherwise the user is sent to Welcome.
            if (Constants.isLOGGED) {
                viewModel.getAllTreatments()
                viewModel.getAllProducts()
                viewModel.getAllPromotions()
                viewModel.getAllEmployees()
                val bundle = arguments
                if (null != bundle) {
                    // getSerializable gives null for a missing key. Every later lavoro!! outside
                    // NEW relies on "servizio" being present.
                    lavoro = bundle.getSerializable("servizio") as Lavoro?
                    lavoroPadre = bundle.getSerializable("lavoroPadre") as Lavoro?
                    mode = bundle.getString("mode")
                }
                binding.datalavoro.setOnClickListener(View.OnClickListener { showDatePicker() })
                binding.elencoLavoro.setTitle(getString(R.string.trattamenti))
                binding.elencoLavoro.setPositiveButton(getString(R.string.vuoto))
                // The category choice is only offered under a parent with category "BR". Otherwise
                // the bar is hidden and the category stays as set below.
                if (lavoroPadre?.categoria_lavoro == "BR") {
                    binding.barraRadiobutton.visibility = View.VISIBLE
                } else {
                    binding.barraRadiobutton.visibility = View.GONE
                }
                // NEW starts with empty notes and today's date. Any other mode, including a null
                // one, copies notes, date and category from lavoro.
                if (mode.equals("NEW")) {
                    binding.valorenotelavoro.setText("")
                    binding.datalavoro.setText(CommonMethod.getDDMMYYYY())
                } else {
                    binding.valorenotelavoro.setText(lavoro!!.note_lavoro)
                    binding.datalavoro.setText(lavoro!!.data_lavoro)
                    categoria = lavoro!!.categoria_lavoro
                }
                // radioGroup.check runs before the change listener is set below, so this initial
                // selection does not trigger the listener's adapter rebuild. An unknown stored
                // category falls back to treatments.
                if (mode.equals("EDIT")) {
                    if (lavoro!!.categoria_lavoro.equals("TR")) {
                        genericDropDown = trattamentiDropDown
                        binding.radioGroup.check(R.id.tr)
                        categoria = "TR"
                        rdtrattamento = true
                        rdpromozione = false
                        rdprodotto = false
                        binding.elencoLavoro.setTitle(getString(R.string.trattamenti))
                    } else if (lavoro!!.categoria_lavoro.equals("PR")) {
                        genericDropDown = promozioniDropDown
                        binding.radioGroup.check(R.id.pr)
                        categoria = "PR"
                        rdtrattamento = false
                        rdpromozione = true
                        rdprodotto = false
                        binding.elencoLavoro.setTitle(getString(R.string.promozioni))
                    } else if (lavoro!!.categoria_lavoro.equals("P")) {
                        genericDropDown = prodottiDropDown
                        binding.radioGroup.check(R.id.prod)
                        categoria = "P"
                        rdtrattamento = false
                        rdpromozione = false
                        rdprodotto = true
                        binding.elencoLavoro.setTitle(getString(R.string.prodotti))
                    } else {
                        genericDropDown = trattamentiDropDown
                        binding.radioGroup.check(R.id.tr)
                        categoria = "TR"
                        rdtrattamento = true
                        rdpromozione = false
                        rdprodotto = false
                        binding.elencoLavoro.setTitle(getString(R.string.trattamenti))
                    }
                } else {
                    genericDropDown = trattamentiDropDown
                    binding.radioGroup.check(R.id.tr)
                    categoria = "TR"
                    rdtrattamento = true
                    rdpromozione = false
                    rdprodotto = false
                    binding.elencoLavoro.setTitle(getString(R.string.trattamenti))
                }
                // Each choice swaps genericDropDown and categoria and gives the work spinner a new
                // adapter. The chosen category is what controlli writes as categoria_lavoro.
                binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
                    when (checkedId) {
                        R.id.pr -> {
                            genericDropDown = promozioniDropDown
                            binding.elencoLavoro.setTitle(getString(R.string.promozioni))
                            categoria = "PR"
                            rdtrattamento = true
                            rdpromozione = false
                            rdprodotto = false
                            val dataAdapter: ArrayAdapter<String?> = ArrayAdapter<String?>(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                genericDropDown!!
                            )
                            binding.elencoLavoro.setAdapter(dataAdapter)
                        }

                        R.id.prod -> {
                            genericDropDown = prodottiDropDown
                            binding.elencoLavoro.setTitle(getString(R.string.prodotti))
                            categoria = "P"
                            rdtrattamento = false
                            rdpromozione = false
                            rdprodotto = true
                            val dataAdapter: ArrayAdapter<String?> = ArrayAdapter<String?>(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                genericDropDown!!
                            )
                            binding.elencoLavoro.setAdapter(dataAdapter)
                        }

                        R.id.tr -> {
                            genericDropDown = trattamentiDropDown
                            binding.elencoLavoro.setTitle(getString(R.string.trattamenti))
                            categoria = "TR"
                            rdtrattamento = true
                            rdpromozione = false
                            rdprodotto = false
                            val dataAdapter: ArrayAdapter<String?> = ArrayAdapter<String?>(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                genericDropDown!!
                            )
                            binding.elencoLavoro.setAdapter(dataAdapter)
                        }
                    }
                }
                // Placeholder lists hold only the EDIT name and "---" until the observers deliver
                // the real names. For example, in EDIT with nome_lavoro "X" each list is ["X",
                // "---"].
                trattamentiDropDown = mutableListOf()
                if (mode.equals("EDIT")) {
                    trattamentiDropDown?.add(lavoro!!.nome_lavoro)
                }
                trattamentiDropDown?.add("---")
                promozioniDropDown = mutableListOf()
                if (mode.equals("EDIT")) {
                    promozioniDropDown?.add(lavoro!!.nome_lavoro)
                }
                promozioniDropDown?.add("---")
                prodottiDropDown = mutableListOf()
                if (mode.equals("EDIT")) {
                    prodottiDropDown?.add(lavoro!!.nome_lavoro)
                }
                prodottiDropDown?.add("---")
                // Re-points genericDropDown at the freshly created lists, since the earlier
                // assignments still refer to the lists that were just replaced.
                setDropdownValues()
                var dataAdapter: ArrayAdapter<String?> =
                    ArrayAdapter<String?>(
                        requireContext(),
                        android.R.layout.simple_spinner_dropdown_item,
                        genericDropDown!!
                    )
                // The spinner starts at position 0. In EDIT that is the existing name; in NEW it
                // is "---", which controlli rejects until a real item is chosen.
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.elencoLavoro.setAdapter(dataAdapter)
                dipendentiDropDown = mutableListOf()
                // The current employee is put first only when one is stored, so an EDIT record
                // without an employee starts on "---".
                if (mode.equals("EDIT") && !lavoro?.dipendente_lavoro.isNullOrEmpty()) {
                    dipendentiDropDown.add(lavoro!!.dipendente_lavoro)
                }
                dipendentiDropDown.add("---")
                dataAdapter = ArrayAdapter<String?>(
                    requireContext(),
                    android.R.layout.simple_spinner_dropdown_item,
                    dipendentiDropDown
                )
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.elencoDipendenti.setAdapter(dataAdapter)
            } else {
                goToFragment(Welcome())
            }
        } else {
            // When offline, no loads are started and the form is left unfilled; only the
            // connectivity dialog is shown.
            CommonMethod.showDialogInternetAbsent(activity as AppCompatActivity, requireContext())
        }
    }

    private fun attachObserves(){
        // Loading shows the loader; Success rebuilds the list and hides the loader. Failed only
        // hides it, so the spinner keeps its previous entries.
        viewModel.getListaTrattamentiLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> CommonMethod.showLoader(activity as AppCompatActivity?, requireContext())
                is State.Success -> {
                    listaTrattamenti = state.data
                    trattamentiDropDown = mutableListOf()
                    if (mode.equals("EDIT")) {
                        trattamentiDropDown?.add(
                            lavoro!!.nome_lavoro
                        )
                    }
                    trattamentiDropDown?.add("---")
                    // listaTrattamenti!! requires Success data to be non-null. Unlike the
                    // promotion and product observers, this one does not check for null.
                    if (!listaTrattamenti!!.isEmpty()) {
                        // Sorts the list held by the state in place and needs every
                        // nome_trattamento to be non-null. String.compareTo is case-sensitive, so
                        // ["b", "A", "C"] becomes ["A", "C", "b"].
                        Collections.sort(listaTrattamenti) { op, op2 -> op.nome_trattamento!!.compareTo(op2.nome_trattamento!!) }
                        for (op in listaTrattamenti!!) {
                            trattamentiDropDown?.add(op.nome_trattamento!!)
                        }
                    }
                    // Re-points the work spinner at the new list; without this it would keep
                    // showing the old one.
                    setDropdownValues()
                    CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                }
                is State.Failed -> {
                    CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                }
            }
        }

        // Promotions follow the treatment flow, but a null list is tolerated and simply leaves
        // only the EDIT name and "---".
        viewModel.getListaPromozioniLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> CommonMethod.showLoader(activity as AppCompatActivity?, requireContext())
                is State.Success -> {
                    listaPromozioni = state.data
                    promozioniDropDown = mutableListOf()
                    if (mode.equals("EDIT")) {
                        promozioniDropDown?.add(
                            lavoro?.nome_lavoro
                        )
                    }
                    promozioniDropDown?.add("---")
                    if (listaPromozioni != null) {
                        if (!listaPromozioni!!.isEmpty()) {
                            Collections.sort(listaPromozioni) { op, op2 -> op.nome_promozione!!.compareTo(op2.nome_promozione!!) }
                            for (op in listaPromozioni!!) {
                                promozioniDropDown?.add(op.nome_promozione)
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

        // Products follow the same flow as promotions, sorted by nome_prodotto.
        viewModel.getListaProdottiLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> CommonMethod.showLoader(activity as AppCompatActivity?, requireContext())
                is State.Success -> {
                    listaProdotti = state.data
                    prodottiDropDown = mutableListOf()
                    if (mode.equals("EDIT")) {
                        prodottiDropDown?.add(
                            lavoro?.nome_lavoro
                        )
                    }
                    prodottiDropDown?.add("---")
                    if (listaProdotti != null) {
                        if (!listaProdotti!!.isEmpty()) {
                            Collections.sort(listaProdotti) { op, op2 ->
                                op.nome_prodotto!!.compareTo(op2.nome_prodotto!!)
                            }
                            for (op in listaProdotti!!) {
                                prodottiDropDown?.add(op.nome_prodotto)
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

        // Employees feed a separate spinner, so this observer sets its adapter directly instead of
        // going through setDropdownValues.
        viewModel.getListaDipendentiLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> CommonMethod.showLoader(activity as AppCompatActivity?, requireContext())
                is State.Success -> {
                    listaDipendenti = state.data
                    dipendentiDropDown = mutableListOf()
                    if (mode.equals("EDIT") && !lavoro?.dipendente_lavoro.isNullOrEmpty()) {
                        dipendentiDropDown.add(lavoro!!.dipendente_lavoro)
                    }
                    dipendentiDropDown.add("---")
                    if (!listaDipendenti!!.isEmpty()) {
                        // Sorting uses only nomeDipendente, so employees with the same first name
                        // keep their relative order regardless of surname.
                        Collections.sort(listaDipendenti) { op, op2 ->
                            op.nomeDipendente!!.compareTo(op2.nomeDipendente!!)
                        }
                        for (op in listaDipendenti!!) {
                            // Entries are "first last", for example "N" and "C" become "N C".
                            // controlli saves this exact text as dipendente_lavoro.
                            dipendentiDropDown.add(op.nomeDipendente + " " + op.cognomeDipendente)
                        }
                    }
                    val dataAdapter: ArrayAdapter<String?> =
                        ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_spinner_dropdown_item,
                            dipendentiDropDown
                        )
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding.elencoDipendenti.setAdapter(dataAdapter)
                    CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                }
                is State.Failed -> {
                    CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                }
            }
        }
    }

/**
 * The observers replace trattamentiDropDown, promozioniDropDown and prodottiDropDown with new list
 * instances, so genericDropDown must be reassigned here; a reference taken earlier would still
 * point at the old list. Outside EDIT this shows the list of the currently selected category.
 */
private fun setDropdownValues(){
    // In EDIT the list follows the stored categoria_lavoro, not the radio choice. A load finishing
    // after the user switches category brings back the stored category's list while categoria
    // keeps the radio's value.
    genericDropDown = if (mode.equals(
            "EDIT"
        )
    ) {
        if (lavoro?.categoria_lavoro
                .equals("TR")
        ) {
            trattamentiDropDown
        } else if (lavoro?.categoria_lavoro
                .equals("PR")
        ) {
            promozioniDropDown
        } else if (lavoro?.categoria_lavoro
                .equals("P")
        ) {
            prodottiDropDown
        } else {
            trattamentiDropDown
        }
    } else {
        when (categoria) {
            "PR" -> promozioniDropDown
            "P" -> prodottiDropDown
            else -> trattamentiDropDown
        }
    }
    // A new adapter is needed because genericDropDown may now be a different list object from the
    // one the previous adapter wraps.
    val dataAdapter =
        ArrayAdapter<String?>(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            genericDropDown!!
        )
    binding.elencoLavoro.setAdapter(dataAdapter)
}

    fun controlli() {
        val manager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard before validation so the snackbar and loader are not covered.
        manager.hideSoftInputFromWindow(requireView().windowToken, 0)
        val data = binding.datalavoro.text.toString()
        val elemento = binding.elencoLavoro.selectedItem.toString()
        // The "---" placeholder is stored as an empty string, so the employee is optional.
        val persona: String = if (binding.elencoDipendenti.selectedItem.toString().equals("---")) {
            ""
        } else {
            binding.elencoDipendenti.selectedItem.toString()
        }
        // Only the date and the work item are required; the date is checked first, so at most one
        // error shows per attempt.
        if (data == "") {
            snackbar!!.setText(R.string.erroreData).show()
        } else if (elemento == "---") {
            snackbar!!.setText(R.string.erroreElementoPersona).show()
        } else {
            CommonMethod.showLoader(activity as AppCompatActivity?, requireContext())
            // A new record gets a random UUID as both its id and its document name; in EDIT the
            // existing id is kept, so the write below replaces the existing document.
            if (mode.equals("NEW")) {
                lavoro = Lavoro()
                lavoro?.id_lavoro = UUID.randomUUID().toString()
            }
            if (mode.equals("EDIT")) {
                lavoro?.id_lavoro = lavoro?.id_lavoro
            }
            lavoro?.id_cliente_esterno = cliente?.id_cliente
            lavoro?.data_lavoro = binding.datalavoro.text.toString()
            lavoro?.nome_lavoro = elemento
            // Extra services are saved with zero price, zero fidelity points and nothing left to
            // pay, and they are marked as not unpaid.
            lavoro?.prezzo_lavoro = CommonMethod.calcolaDecimali("0")
            lavoro?.fidelity_points_lavoro = "0"
            lavoro?.categoria_lavoro = categoria
            lavoro?.dipendente_lavoro = persona
            lavoro?.note_lavoro = binding.valorenotelavoro.text.toString()
            lavoro?.lavoroNonPagato = (false)
            lavoro?.lavoroPagatoParziale = (false)
            lavoro?.rimanenteDaPagare = (CommonMethod.calcolaDecimali("0"))
            val currentDate = Date()
            val c = Calendar.getInstance()
            c.time = currentDate
            val ore = c.get(Calendar.HOUR_OF_DAY)
            val minuti = c.get(Calendar.MINUTE)
            // Only the minutes are zero-padded: 14:05 gives "14:05", while 9:30 gives "9:30".
            val orario = if (minuti.toString().length < 2) {
                "$ore:0$minuti"
            } else {
                "$ore:$minuti"
            }
            /*Converto adesso la data in un timestamp*/
            val nowDate = System.currentTimeMillis() / 1000
            lavoro?.ora_lavoro = (orario)
            // Stored as whole seconds since the epoch, for example 1000500 ms becomes "1000".
            lavoro?.timestamp_lavoro = (nowDate.toString())
            // Only new records get linked to the parent; an edited record keeps whatever
            // id_lavoro_padre it already had.
            if (mode.equals("NEW")) {
                lavoro?.id_lavoro_padre = lavoroPadre?.id_lavoro
            }
            // set writes the whole Lavoro to utenti/<uid>/lavori/<id_lavoro>, replacing any fields
            // already stored in that document.
            dbFirestore.collection("utenti")
                .document(mAuth!!.currentUser?.uid!!)
                .collection("lavori")
                .document(
                    lavoro!!.id_lavoro!!
                )
                .set(lavoro!!)
                .addOnSuccessListener {
                    // Navigates back to Servizi and then shows the result on the snackbar created
                    // in onCreateView.
                    goToFragment(Servizi())
                    if (mode.equals("NEW")) {
                        snackbar?.setText(R.string.inserimento_testo)?.show()
                    } else if (mode.equals("EDIT")) {
                        snackbar?.setText(R.string.aggiornamento_testo)?.show()
                    }
                    CommonMethod.hideLoader(activity as AppCompatActivity?)
                }
                .addOnFailureListener {
                    // On failure the user stays on the form, with an error chosen by mode, so they
                    // can retry.
                    if (mode.equals("NEW")) {
                        snackbar!!.setText(R.string.errore_inserimento).show()
                    } else if (mode.equals("EDIT")) {
                        snackbar!!.setText(R.string.errore_modifica).show()
                    }
                    CommonMethod.hideLoader(activity as AppCompatActivity?)
                }
        }
    }

    private fun showDatePicker() {
        val builder = MaterialDatePicker.Builder.datePicker()
        val picker = builder.build()
        // The listener is attached after show, which still works because it only runs when the
        // user confirms a date.
        picker.show(parentFragmentManager, picker.toString())
        // The selection is milliseconds since the epoch at UTC midnight. It is formatted as
        // dd/MM/yyyy in UTC and the device's default locale.
        picker.addOnPositiveButtonClickListener {
            val sdf = SimpleDateFormat("dd/MM/yyyy")
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val dataFormattata = sdf.format(Date(it))
            binding.datalavoro.setText(dataFormattata)
        }
    }

    /* Adds the save/home menu to the activity while this view is resumed. */
    private fun setMenu() {
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.main_menu_save_home, menu)
            }

            // Returns true for every item, including unmatched ones, so the selection is always
            // treated as consumed.
            override fun onMenuItemSelected(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.salva -> controlli()
                    R.id.home -> {
                        goToFragment(Home())
                    }
                    // The toolbar back arrow goes through controlloAnnulla with Servizi as the
                    // destination, while the menu's own home item goes straight to Home.
                    android.R.id.home -> {
                        controlloAnnulla(requireContext(), Servizi())
                    }
                }
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
