/*
 * Shows the signed-in user's earnings for one day and for one month, read from the Firestore
 * "lavori" collection. It lists that day's jobs in a RecyclerView. When the view is created, and
 * only if the device is online and Constants.isLOGGED is set, it runs a chain of two queries. The
 * first gets the jobs whose data_lavoro equals the day string and sums their prices. The second
 * gets all jobs and sums those whose date contains the month string. The calendar listener repeats
 * the same chain for the picked day. Each chain replaces the shared lista, caches it in
 * Constants.cacheLavori, sorts it and builds a new IncassiAdapter. A menu provider handles back,
 * showing or hiding the calendar, and help.
 */
package com.fenrito.workmanager.view

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.adapter.IncassiAdapter
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.IncassiBinding
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.model.Lavoro
import com.fenrito.workmanager.utils.CommonMethod
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class Incassi: BaseFragment() {

    /**
     * Assigned in onCreateView. The Firestore callbacks touch it only after checking that the
     * fragment still has a view.
     */
    private lateinit var binding: IncassiBinding
    /**
     * Replaced by a new adapter every time a query chain finishes. showEmptyView assumes it is
     * already set.
     */
    private var incassiAdapter: IncassiAdapter? = null
    /**
     * Jobs for the selected day. Each day-query callback assigns a fresh list instead of clearing
     * this one, so an adapter built earlier keeps the list it was given.
     */
    private var lista = arrayListOf<Lavoro>()
    /**
     * Holds every job of the user. Month filtering happens while summing, so this list is never
     * itself filtered.
     */
    private var listaMese = arrayListOf<Lavoro>()
    private var snackbar: Snackbar? = null
    /**
     * Only published to Constants.cacheClienti; this screen does not read it.
     */
    private var listaClienti = arrayListOf<Cliente>()
    private var mAuth: FirebaseAuth? = null
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null
    /**
     * Selected day as a dd/MM/yyyy string, starting from today. It is the query value, and it is
     * compared with dataIniziale to drop results for a day the user has moved away from.
     */
    private var data: String? = null
    /**
     * Month of today as MM/yyyy, matched as a substring of data_lavoro by the initial month total.
     */
    private var dateFilter: String? = null

    private val dbFirestore = FirebaseFirestore.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The provider is tied to the view lifecycle at RESUMED, so it is removed when the view is
        // destroyed.
        setMenu()
        // A null container makes the !! throw, so this fragment must be placed inside a container
        // view.
        snackbar = Snackbar.make(container!!, "", Snackbar.LENGTH_LONG)
        binding = IncassiBinding.inflate(layoutInflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.title = getString(R.string.incassi)
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        Constants.TAG = "Incassi"
        CommonMethod.setFirebaseAnalytics("Incassi","Fragment",context)

        if (CommonMethod.getInternetConnection(requireContext())){
            mAuth = FirebaseAuth.getInstance()
            mAuthListener = FirebaseAuth.AuthStateListener { Constants.isLOGGED = FirebaseAuth.getInstance().currentUser != null }

            // Reads the flag as already set elsewhere. If it is false, the user is sent to Welcome
            // and no query runs.
            if (Constants.isLOGGED) {


                // Suffix appended after both totals.
                val check_monete = requireActivity().getPreferences(Context.MODE_PRIVATE).getString("check_monete", "")

                data = CommonMethod.getDDMMYYYY()
                // Captured before any query, so the initial callbacks can tell whether the
                // calendar changed the day while they were waiting.
                val dataIniziale = data
                binding.datadata?.text = getString(R.string.incassidel) + " " + data
                dateFilter = CommonMethod.getMMYYYY()
                // CalendarView gives a zero-based month. For example, month 2 and day 5 give data
                // "05/03/" plus the year, and the month filter "03/" plus the year.
                binding.calendarView?.setOnDateChangeListener { _, year, month, dayOfMonth ->
                    val dayCorrect: String
                    val monthCorrect: String

                    dayCorrect = if (dayOfMonth < 10) "0$dayOfMonth" else "$dayOfMonth"
                    val monthFilter = month + 1
                    monthCorrect = if (monthFilter < 10) "0$monthFilter" else "$monthFilter"
                    val dateFilterMonthChanged = "$monthCorrect/$year"

                    data = "$dayCorrect/$monthCorrect/$year"
                    binding.datadata?.text = getString(R.string.incassidel) + " " + data

                    //Incassi del giorno selezionato

                    dbFirestore!!.collection("utenti").document(mAuth?.currentUser!!.uid).collection("lavori")
                        .whereEqualTo("data_lavoro", data)
                        .get().addOnSuccessListener {
                            // Drops the result if the fragment has been detached or its view
                            // destroyed. There is no stale-day check here, so overlapping picks
                            // are applied in the order their responses arrive.
                            if (!isAdded || this@Incassi.view == null) return@addOnSuccessListener
                            lista = arrayListOf()
                            for (document in it){

                                val lavoro = document.toObject(Lavoro::class.java)
                                lista.add(lavoro)
                            }
                            // Shares this same list object through Constants.cacheLavori rather
                            // than a copy of it.
                            Constants.cacheLavori = lista

                            // Set directly because the adapter observer only reacts to later
                            // data-change notifications.
                            if (lista.size == 0) {
                                binding.emptyText?.visibility = View.VISIBLE
                            } else {
                                binding.emptyText?.visibility = View.GONE
                            }

                            // Built as a double, then formatted through calcolaDecimali from its
                            // toString form. For example, prices "10" and "2.5" give 12.5.
                            var total = 0.0
                            for (item in lista) {
                                // An empty price, or one that doesn't parse, counts as zero.
                                val totale = if (item.prezzo_lavoro != "") item.prezzo_lavoro!!.toDoubleOrNull() ?: 0.0 else 0.0
                                total += totale
                            }
                            binding.totaleggvalore?.text = CommonMethod.calcolaDecimali(total.toString()) + " " + check_monete


                            //Incassi del mese selezionato

                            dbFirestore!!.collection("utenti").document(mAuth?.currentUser!!.uid).collection("lavori")
                                .get().addOnSuccessListener { mese ->
                                    if (!isAdded || this@Incassi.view == null) return@addOnSuccessListener
                                    // This query has no filter, so every job of the user is
                                    // downloaded and the month is selected on the client.
                                    listaMese = arrayListOf()
                                    for (document in mese){
                                        val lavoro = document.toObject(Lavoro::class.java)
                                        listaMese.add(lavoro)
                                    }
                                    var totalMese = 0.0
                                    for (lavoro in listaMese) {
                                        // Substring match on the picked month: "03/" plus the year
                                        // matches "05/03/" plus the same year. Each data_lavoro
                                        // must be non-null, or the !! throws.
                                        if (lavoro.data_lavoro!!.contains(dateFilterMonthChanged)) {
                                            val totale = if (lavoro.prezzo_lavoro != "") lavoro.prezzo_lavoro!!.toDoubleOrNull() ?: 0.0 else 0.0
                                            totalMese += totale
                                        }
                                    }
                                    binding.totalemmvalore?.text = CommonMethod.calcolaDecimali(totalMese.toString()) + " " + check_monete
                                    // Sorting by id_cliente_esterno puts jobs of the same client
                                    // next to each other. Any null id throws.
                                    lista.sortWith{ o1, o2 -> o1.id_cliente_esterno!!.compareTo(o2.id_cliente_esterno!!) }
                                    incassiAdapter = IncassiAdapter(requireContext(), lista, requireActivity())
                                    binding.listaIncassi?.adapter = incassiAdapter
                                    // Registers an observer on the newly created adapter.
                                    showEmptyView()
                                    // The loader is hidden only once both queries of this chain
                                    // have finished.
                                    CommonMethod.hideLoader(requireActivity() as AppCompatActivity)

                                }
                        }
                }

                // Set once here; later results swap only the adapter.
                binding.listaIncassi?.layoutManager = LinearLayoutManager(requireContext())

                //Incassi del giorno selezionato

                dbFirestore!!.collection("utenti").document(mAuth?.currentUser!!.uid).collection("lavori")
                    .whereEqualTo("data_lavoro", data)
                    .get().addOnSuccessListener {
                        // The extra comparison discards this initial result if a calendar pick has
                        // already changed data.
                        if (!isAdded || this@Incassi.view == null || data != dataIniziale) return@addOnSuccessListener
                        lista = arrayListOf()
                        for (document in it){

                            val lavoro = document.toObject(Lavoro::class.java)
                            lista.add(lavoro)
                        }
                        Constants.cacheLavori = lista

                        if (lista.size == 0) {
                            binding.emptyText?.visibility = View.VISIBLE
                        } else {
                            binding.emptyText?.visibility = View.GONE
                        }

                        var total = 0.0
                        for (item in lista) {
                            val totale = if (item.prezzo_lavoro != "") item.prezzo_lavoro!!.toDoubleOrNull() ?: 0.0 else 0.0
                            total += totale
                        }
                        binding.totaleggvalore?.text = CommonMethod.calcolaDecimali(total.toString()) + " " + check_monete


                        //Incassi del mese selezionato

                        dbFirestore!!.collection("utenti").document(mAuth?.currentUser!!.uid).collection("lavori")
                            .get().addOnSuccessListener { mese ->
                                if (!isAdded || this@Incassi.view == null || data != dataIniziale) return@addOnSuccessListener
                                listaMese = arrayListOf()
                                for (document in mese){
                                    val lavoro = document.toObject(Lavoro::class.java)
                                    listaMese.add(lavoro)
                                }
                                var totalMese = 0.0
                                for (lavoro in listaMese) {
                                    // Uses dateFilter, which stays on today's month, while the
                                    // calendar chain uses the month it builds from the picked
                                    // date.
                                    if (lavoro.data_lavoro!!.contains(dateFilter!!)) {
                                        val totale = if (lavoro.prezzo_lavoro != "") lavoro.prezzo_lavoro!!.toDoubleOrNull() ?: 0.0 else 0.0
                                        totalMese += totale
                                    }
                                }
                                binding.totalemmvalore?.text = CommonMethod.calcolaDecimali(totalMese.toString()) + " " + check_monete
                                lista.sortWith{ o1, o2 -> o1.id_cliente_esterno!!.compareTo(o2.id_cliente_esterno!!) }
                                incassiAdapter = IncassiAdapter(requireContext(), lista, requireActivity())
                                binding.listaIncassi?.adapter = incassiAdapter
                                showEmptyView()
                                CommonMethod.hideLoader(requireActivity() as AppCompatActivity)

                            }
                    }

                //Recupero la lista clienti in cache

                dbFirestore!!.collection("utenti").document(mAuth?.currentUser!!.uid).collection("clienti")
                    .get().addOnSuccessListener {
                        listaClienti = arrayListOf()
                        for (document in it){
                            val cliente = document.toObject(Cliente::class.java)
                            listaClienti.add(cliente)
                        }
                        Constants.cacheClienti = listaClienti
                    }


                // Runs synchronously before any query has answered, so lista is still empty at
                // this point. The screen first shows an empty list with the loader hidden, and the
                // callbacks replace it later.
                lista.sortWith{ o1, o2 -> o1.id_cliente_esterno!!.compareTo(o2.id_cliente_esterno!!) }
                incassiAdapter = IncassiAdapter(requireContext(), lista, requireActivity())
                binding.listaIncassi?.adapter = incassiAdapter
                showEmptyView()
                CommonMethod.hideLoader(requireActivity() as AppCompatActivity)

            } else goToFragment(Welcome())
        } else CommonMethod.showDialogInternetAbsent(activity as AppCompatActivity, requireContext())
    }

    /**
     * Each call adds one more observer to the current adapter. The observer reacts only to
     * whole-data change notifications, showing the empty text when the count is zero or less.
     */
    fun showEmptyView() {
        incassiAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                val itemCount = incassiAdapter!!.itemCount
                if (itemCount <= 0) {
                    binding.emptyText?.visibility = View.VISIBLE
                } else {
                    binding.emptyText?.visibility = View.GONE
                }
            }
        })
    }

    private fun setMenu() {
        requireActivity().addMenuProvider(object : MenuProvider{
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.main_menu_full_help, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {

                when(menuItem.itemId){
                    android.R.id.home -> {
                        goToFragment(Home())
                    }
                    // Shows or hides the calendar. The !! requires calendarView to exist in the
                    // inflated layout, because the binding field is nullable.
                    R.id.fullscreen -> {
                        if (binding.calendarView!!.visibility == View.GONE)
                            binding.calendarView?.visibility = View.VISIBLE
                        else binding.calendarView?.visibility = View.GONE
                    }
                    R.id.help -> { AlertDialog.Builder(requireContext()).setTitle(R.string.help).setMessage(R.string.guida_incassi_descr)
                        .setNeutralButton(getText(R.string.okricordo)) { dialog, _ -> dialog.dismiss() }.show() }
                }
                // Reports every item as handled, including items that none of the branches above
                // match.
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
