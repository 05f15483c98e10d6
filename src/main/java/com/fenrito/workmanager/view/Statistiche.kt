/*
 * Shows a page of statistics for the signed-in user, built from Firestore subcollections under
 * utenti/<uid>. After a network check and the isLOGGED flag, onViewCreated starts one get() per
 * subcollection. Each success listener rebuilds its own list field and writes counts or totals
 * into the view binding. The lavori listener is chained after the clienti task, so it can rank
 * customers by job revenue and split jobs by category for the per-category counts and the most
 * common item. setMenu adds a toolbar provider that handles the back arrow and a help dialog.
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
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.StatisticheBinding
import com.fenrito.workmanager.model.Appuntamento
import com.fenrito.workmanager.model.Buono
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.model.Dipendente
import com.fenrito.workmanager.model.Fattura
import com.fenrito.workmanager.model.Fidelity
import com.fenrito.workmanager.model.Fornitore
import com.fenrito.workmanager.model.Lavoro
import com.fenrito.workmanager.model.Prodotto
import com.fenrito.workmanager.model.Promozione
import com.fenrito.workmanager.model.SchedaCliente
import com.fenrito.workmanager.model.SchedaMorfologica
import com.fenrito.workmanager.model.Spesa
import com.fenrito.workmanager.model.Trattamento
import com.fenrito.workmanager.utils.CommonMethod
import dagger.hilt.android.AndroidEntryPoint
import java.util.ConcurrentModificationException

/**
 * Hilt entry point; the fragment injects nothing itself, and navigation comes from BaseFragment's
 * goToFragment.
 */
@AndroidEntryPoint
class Statistiche: BaseFragment() {
    private var mAuth: FirebaseAuth?=null
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null
    /**
     * Taken once when the fragment is constructed; every query below goes through this instance.
     */
    private var dbFirestore: FirebaseFirestore?=FirebaseFirestore.getInstance()
    /**
     * Each list below starts empty and is replaced by a fresh list inside its query's success
     * listener, so a repeated callback never adds to stale entries.
     */
    private var listaClienti: ArrayList<Cliente> = arrayListOf()
    private var listaTrattamenti: ArrayList<Trattamento> = arrayListOf()
    private var listaPromozioni: ArrayList<Promozione> = arrayListOf()
    private var listaProdotti: ArrayList<Prodotto> = arrayListOf()
    private var listaBuoni: ArrayList<Buono> = arrayListOf()
    private var listaSc: ArrayList<SchedaCliente> = arrayListOf()
    private var listaSm: ArrayList<SchedaMorfologica> = arrayListOf()
    private var listaAppuntamenti: ArrayList<Appuntamento> = arrayListOf()
    private var listaFornitori: ArrayList<Fornitore> = arrayListOf()
    private var listaDipendenti: ArrayList<Dipendente> = arrayListOf()
    private var listaFidelity : ArrayList<Fidelity> = arrayListOf()
    private var listaFatture: ArrayList<Fattura> = arrayListOf()
    private var listaSpese: ArrayList<Spesa> = arrayListOf()
    private var listaLavori: ArrayList<Lavoro> = arrayListOf()

    /**
     * Subsets of listaLavori keyed by categoria_lavoro codes "TR", "PR", "P" and "BR". A job with
     * any other code is only in listaLavori, so it counts toward the totals but toward no
     * category.
     */
    private var listaLavoroTR: ArrayList<Lavoro> = arrayListOf()
    private var listaLavoroPR: ArrayList<Lavoro> = arrayListOf()
    private var listaLavoroP: ArrayList<Lavoro> = arrayListOf()
    private var listaLavoroBR: ArrayList<Lavoro> = arrayListOf()

    /**
     * Set in onCreateView; the Firestore listeners in onViewCreated write through it when their
     * queries return.
     */
    private lateinit var binding: StatisticheBinding

    /**
     * Registers the menu provider first, then inflates the binding that onViewCreated and the
     * listeners fill in.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setMenu()

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = StatisticheBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).supportActionBar?.title = getString(R.string.statistiche)
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)


        // Global tag shared through Constants; any screen that sets it later overwrites this
        // value.
        Constants.TAG = "Statistiche"

        CommonMethod.setFirebaseAnalytics("Statistiche", "Fragment", context)

        // With no connection no query is started and only the absent-internet dialog is shown.
        if (CommonMethod.getInternetConnection(requireContext())) {
            mAuth = FirebaseAuth.getInstance()
            // This listener only updates Constants.isLOGGED when FirebaseAuth invokes it. The
            // check below reads the flag's current value.
            mAuthListener = FirebaseAuth.AuthStateListener {
                Constants.isLOGGED = FirebaseAuth.getInstance().currentUser != null
            }
            // When the flag is false, the user is sent to Welcome and no statistic is loaded.
            if (Constants.isLOGGED) {
                // checkMonete is a suffix read from the activity's private preferences and
                // appended after every money amount shown.
                val prefs = requireActivity()?.getPreferences(Context.MODE_PRIVATE)
                val checkMonete = prefs?.getString("check_monete","")
                // The !! throws if FirebaseAuth has no current user, even when isLOGGED is true.
                val uid = mAuth?.currentUser?.uid!!

                // Every query reads a subcollection under utenti/<uid>. The listeners run
                // in no fixed order, except that the lavori listener waits for the clienti
                // query to complete, and only success is handled.
                val clientiTask = dbFirestore?.collection("utenti")?.document(uid)?.collection("clienti")?.get()
                // Kept as a Task so the lavori listener can wait for it; the rest of the queries
                // just attach a listener and discard the task.
                clientiTask?.addOnSuccessListener {
                    listaClienti = arrayListOf()
                    for (snapshot in it) {
                        val cliente = snapshot.toObject(Cliente::class.java)
                        listaClienti.add(cliente)
                    }
                    // Only the document count is shown; listaClienti is kept for the best-customer
                    // ranking in the lavori listener.
                    val totaleUtenti = listaClienti.size
                    binding?.valoreutentitotali?.setText(totaleUtenti.toString())
                }

                dbFirestore!!.collection("utenti").document(uid).collection("trattamenti").get().addOnSuccessListener {
                    listaTrattamenti = arrayListOf()
                    for (snapshot in it) {
                        val trattamento = snapshot.toObject(Trattamento::class.java)
                        listaTrattamenti.add(trattamento)
                    }
                    val totaleTrattamenti = listaTrattamenti.size
                    binding?.valoretrattamentitotali?.setText(totaleTrattamenti.toString())
                }


                dbFirestore!!.collection("utenti").document(uid).collection("promozioni").get().addOnSuccessListener {
                    listaPromozioni = arrayListOf()
                    for (snapshot in it) {
                        val promozione = snapshot.toObject(Promozione::class.java)
                        listaPromozioni.add(promozione)
                    }
                    val totalePromozioni = listaPromozioni.size
                    binding?.valorepromozionitotali?.setText(totalePromozioni.toString())
                }

                dbFirestore!!.collection("utenti").document(uid).collection("prodotti").get().addOnSuccessListener {
                    listaProdotti = arrayListOf()
                    for (snapshot in it) {
                        val prodotto = snapshot.toObject(Prodotto::class.java)
                        listaProdotti.add(prodotto)
                    }
                    val totaleProdotti = listaProdotti.size
                    binding?.valoreprodottitotali?.setText(totaleProdotti.toString())
                }

                dbFirestore!!.collection("utenti").document(uid).collection("buoni").get().addOnSuccessListener {
                    listaBuoni = arrayListOf()
                    for (snapshot in it) {
                        val buono = snapshot.toObject(Buono::class.java)
                        listaBuoni.add(buono)
                    }
                    val totaleBuoni = listaBuoni.size
                    binding?.valorebuonitotali?.setText(totaleBuoni.toString())
                }

                dbFirestore!!.collection("utenti").document(uid).collection("schedeClienti").get().addOnSuccessListener {
                    listaSc = arrayListOf()
                    for (snapshot in it) {
                        val scheda = snapshot.toObject(SchedaCliente::class.java)
                        listaSc.add(scheda)
                    }
                    val totaleScheda = listaSc.size
                    binding?.valoresctotali?.setText(totaleScheda.toString())
                }

                dbFirestore!!.collection("utenti").document(uid).collection("schedeMorfologiche").get().addOnSuccessListener {
                    listaSm = arrayListOf()
                    for (snapshot in it) {
                        val scheda = snapshot.toObject(SchedaMorfologica::class.java)
                        listaSm.add(scheda)
                    }
                    val totaleSm = listaSm.size
                    binding?.valoresmtotali?.setText(totaleSm.toString())
                }

                dbFirestore!!.collection("utenti").document(uid).collection("appuntamenti").get().addOnSuccessListener {
                    listaAppuntamenti = arrayListOf()
                    for (snapshot in it) {
                        val appuntamento = snapshot.toObject(Appuntamento::class.java)
                        listaAppuntamenti.add(appuntamento)
                    }
                    val appuntamenti = listaAppuntamenti.size
                    binding?.valoreappuntamentitotali?.setText(appuntamenti.toString())
                }

                dbFirestore!!.collection("utenti").document(uid).collection("fornitori").get().addOnSuccessListener {
                    listaFornitori = arrayListOf()
                    for (snapshot in it) {
                        val fornitore = snapshot.toObject(Fornitore::class.java)
                        listaFornitori.add(fornitore)
                    }
                    val fornitori = listaFornitori.size
                    binding?.valorefornitoritotali?.setText(fornitori.toString())
                }


                dbFirestore!!.collection("utenti").document(uid).collection("dipendenti").get().addOnSuccessListener {
                    listaDipendenti = arrayListOf()
                    for (snapshot in it) {
                        val dipendente = snapshot.toObject(Dipendente::class.java)
                        listaDipendenti.add(dipendente)
                    }
                    val dipendenti = listaDipendenti.size
                    binding?.valoredipendentitotali?.setText(dipendenti.toString())
                }

                dbFirestore!!.collection("utenti").document(uid).collection("fidelity").get().addOnSuccessListener {
                    listaFidelity = arrayListOf()
                    for (snapshot in it) {
                        val fidelity = snapshot.toObject(Fidelity::class.java)
                        listaFidelity.add(fidelity)
                    }
                    val fidelity = listaFidelity.size
                    binding?.valorefidelitytotali?.setText(fidelity.toString())
                }


                // Besides the count, the amounts of all invoices are summed into a money total.
                dbFirestore!!.collection("utenti").document(uid).collection("fatture").get().addOnSuccessListener {
                    listaFatture = arrayListOf()
                    for (snapshot in it) {
                        val fattura = snapshot.toObject(Fattura::class.java)
                        listaFatture.add(fattura)
                    }
                    val fatture = listaFatture.size
                    binding?.valorefatturetotali?.setText(fatture.toString())
                    var totale = 0.0

                    if (listaFatture.size>0) {
                        for (fattura in listaFatture) {
                            totale += fattura.importoFattura!!.toDouble()
                        }
                    }

                    if (listaFatture.size>0) {
                        var totaleDecimali = CommonMethod.calcolaDecimali(totale.toString())
                        binding?.valoretotalefatture?.setText("$totaleDecimali $checkMonete")
                    }
                    else {
                        // With no invoices the field shows 0 followed by the suffix, and
                        // calcolaDecimali is not called.
                        binding?.valoretotalefatture?.setText("${0} $checkMonete")
                    }
                }

                dbFirestore!!.collection("utenti").document(uid).collection("spese").get().addOnSuccessListener {
                    listaSpese = arrayListOf()
                    for (snapshot in it) {
                        val spesa = snapshot.toObject(Spesa::class.java)
                        listaSpese.add(spesa)
                    }
                    val spese = listaSpese.size
                    binding?.valorespesetotali?.setText(spese.toString())
                    var totale = 0.0

                    if (listaSpese.size>0) {
                        for (spesa in listaSpese) {
                            // Spaces are stripped before parsing, so "1 200.50" becomes "1200.50"
                            // and adds 1200.5. The value must still be non-null and numeric after
                            // that.
                            totale += spesa.importoSpesa!!.replace(" ","").toDouble()
                        }
                    }

                    if (listaSpese.size>0) {
                        val totaleDecimali = CommonMethod.calcolaDecimali(totale.toString())
                        binding?.valoretotalespese?.setText("$totaleDecimali $checkMonete")
                    }
                    else {
                        binding?.valoretotalespese?.setText("${0} $checkMonete")
                    }
                }

                // The lavori query starts at once and runs alongside clienti. continueWithTask
                // only delays when the chained task resolves, and that task gives lavoriTask's
                // result.
                val lavoriTask = dbFirestore!!.collection("utenti").document(uid).collection("lavori").get()
                // The chained task runs its continuation whether clienti succeeded or failed. It
                // only reaches this listener when the lavori query itself succeeds.
                clientiTask?.continueWithTask { lavoriTask }?.addOnSuccessListener {
                    // All five job lists are reset together so the categories always partition the
                    // same snapshot.
                    listaLavori = arrayListOf()

                    listaLavoroTR = arrayListOf()
                    listaLavoroPR = arrayListOf()
                    listaLavoroP = arrayListOf()
                    listaLavoroBR = arrayListOf()

                    for (snapshot in it) {
                        val lavoro = snapshot.toObject(Lavoro::class.java)
                        listaLavori.add(lavoro)

                        // The if/else chain puts each job into at most one category list. For
                        // example, a job with category "TR" lands in listaLavoroTR and
                        // listaLavori, while a job with "X" lands only in listaLavori.
                        if (lavoro.categoria_lavoro == "TR")
                            listaLavoroTR.add(lavoro)
                        else if (lavoro.categoria_lavoro == "PR")
                            listaLavoroPR.add(lavoro)
                        else if (lavoro.categoria_lavoro == "P")
                            listaLavoroP.add(lavoro)
                        else if (lavoro.categoria_lavoro == "BR")
                            listaLavoroBR.add(lavoro)
                    }

                    var totale = 0.0

                    for (lavoro in listaLavori) {
                        // A job with no price, or one that doesn't parse, counts as 0. Every job is
                        // included in the total, whatever its category.
                        totale += lavoro.prezzo_lavoro?.toDoubleOrNull() ?: 0.0
                    }

                    // Customer ranking and money totals are only computed when at least one job
                    // exists.
                    if (listaLavori.size>0) {
                        val lavori = listaLavori.size.toString()
                        val totaleDecimali = CommonMethod.calcolaDecimali(totale.toString())

                        // Best customer: the one with the highest total of job prices
                        var importi = ArrayList<String>()
                        // Maps each customer id to the raw price strings of that customer's jobs.
                        // A job is matched when its id_cliente_esterno equals the customer's
                        // id_cliente.
                        var prezziPerCliente: HashMap<String, ArrayList<String>> = HashMap()

                        // This listener runs only after the clienti query has completed, so
                        // listaClienti is filled when that query succeeded. If it failed, no
                        // customer is ranked.
                        for (cliente in listaClienti) {
                            // A fresh list per customer keeps each map entry from sharing one list
                            // with the others.
                            importi = arrayListOf()
                            for (lavoro in listaLavori) {
                                if (lavoro.id_cliente_esterno == cliente.id_cliente) {
                                    val importo = lavoro.prezzo_lavoro
                                    if (importo != null)
                                        importi.add(importo)
                                }
                            }
                            // id_cliente must be non-null or !! throws. Two customers with the
                            // same id share one key, and the later one's prices replace the
                            // earlier one's.
                            prezziPerCliente[cliente.id_cliente!!] = importi
                        }

                        // lista and listaId are parallel lists: index i holds a customer's summed
                        // total and that customer's id, filled in HashMap iteration order.
                        var lista = arrayListOf<Double>()
                        var listaId = arrayListOf<String>()

                        try {
                            for ((key,value) in prezziPerCliente) {
                                var totale = 0.0
                                for (prezzo in value)
                                    // Price strings that don't parse count as 0, as in the overall
                                    // total. For example, ["20", "abc", "30"] sums to 50.0.
                                    totale += prezzo.toDoubleOrNull() ?: 0.0
                                lista.add(totale)
                                listaId.add(key)
                            }
                        }
                        catch(e: ConcurrentModificationException) {

                        }

                        // If there are no customers, lista is empty and maxTotale falls back to
                        // 0.0.
                        val maxTotale = lista.maxOrNull() ?: 0.0
                        var indice = 0

                        // Compares the string forms and keeps the last matching index. So with
                        // lista [30.0, 50.0, 50.0], indice is 2, and a tie goes to whichever
                        // customer the HashMap iterated last.
                        for ((index,valore) in lista.withIndex()) {
                            if (valore.toString() == maxTotale.toString())
                                indice = index
                        }

                        var idMigliore = ""
                        // When listaId is empty, indice 0 is out of range and the caught exception
                        // leaves idMigliore unchanged.
                        try {
                            idMigliore = listaId[indice]
                        }
                        catch (e: IndexOutOfBoundsException) {

                        }
                        var migliorCliente = ""

                        // Looks up the winning id again to get the name. The amount in brackets is
                        // the raw double, not passed through calcolaDecimali, and the suffix
                        // follows it without a space, e.g. "(50.0" then checkMonete then ")".
                        for (cliente in listaClienti) {
                            if (idMigliore == cliente.id_cliente) {
                                migliorCliente = "${cliente.nome} ${cliente.cognome} ($maxTotale$checkMonete)"
                                break
                            }
                        }
                        binding?.valoremigliorcliente?.setText(migliorCliente)
                        binding?.valorelavoritotali?.setText(lavori)
                        binding?.valoreincassitotali?.setText("$totaleDecimali $checkMonete")
                    }
                    else {
                        // With no jobs the totals show a bare "0" with no currency suffix, and the
                        // best-customer field is not written.
                        binding?.valoreincassitotali?.setText("0")
                        binding?.valorelavoritotali?.setText("0")
                    }


                    // For each category with jobs, the count and CommonMethod.mostCommon's result
                    // for that list are shown. For an empty category only the count is set to "0"
                    // and the most-sold field keeps its previous text.
                    if (listaLavoroTR.size>0) {
                        val lavori = listaLavoroTR.size.toString()
                        val tr = CommonMethod.mostCommon(listaLavoroTR)
                        binding?.valoretrattamentitotalieffettuati?.setText(lavori)
                        binding?.valoretrattamentopiuvenduto?.setText(tr)
                    }
                    else
                        binding?.valoretrattamentitotalieffettuati?.setText("0")

                    if (listaLavoroPR.size>0) {
                        val lavori = listaLavoroPR.size.toString()
                        val pr = CommonMethod.mostCommon(listaLavoroPR)
                        binding?.valorepromozionitotalieffettuati?.setText(lavori)
                        binding?.valorepromozionepiuvenduto?.setText(pr)
                    }
                    else
                        binding?.valorepromozionitotalieffettuati?.setText("0")
                    if (listaLavoroP.size>0) {
                        val lavori = listaLavoroP.size.toString()
                        val p = CommonMethod.mostCommon(listaLavoroP)
                        binding?.valoreprodottitotalivenduti?.setText(lavori)
                        binding?.valoreprodottopiuvenduto?.setText(p)
                    }
                    else
                        binding?.valoreprodottitotalivenduti?.setText("0")
                    if (listaLavoroBR.size>0) {
                        val lavori = listaLavoroBR.size.toString()
                        val br = CommonMethod.mostCommon(listaLavoroBR)
                        binding?.valorebuonitotalivenduti?.setText(lavori)
                        binding?.valorebuonopiuvenduto?.setText(br)
                    }
                    else
                        binding?.valorebuonitotalivenduti?.setText("0")
                }
            }
            else
                goToFragment(Welcome())
        }
        else
            CommonMethod.showDialogInternetAbsent(activity as AppCompatActivity, requireContext())
    }

    /**
     * The provider is bound to viewLifecycleOwner at RESUMED, so the menu is shown only while this
     * fragment's view is resumed and is removed when the view is destroyed. onMenuItemSelected
     * returns true for every item id, including ones the when does not match, so this provider
     * reports every selection as handled.
     */
    private fun setMenu() {
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.main_menu_help, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    android.R.id.home -> {
                        // The toolbar's up arrow goes to Home rather than popping the back stack.
                        goToFragment(Home())
                    }

                    R.id.help -> {
                        val dialog = AlertDialog.Builder(requireContext())
                        dialog.setTitle(R.string.help)
                        dialog.setMessage(R.string.guida_statistiche_descr)
                        // The neutral button only dismisses the dialog; nothing is stored about
                        // the help having been read.
                        dialog.setNeutralButton(getText(R.string.okricordo)) {
                                dialogInterface, _ ->
                            dialogInterface?.dismiss()
                        }
                        val alert = dialog.create()
                        alert.show()
                    }
                }
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
