/*
 * Shows the signed-in user's clients from Firestore in a list, lets the user narrow them by sex,
 * and sends one email or SMS to the clients whose boxes are ticked. onCreateView registers the
 * menu and builds the binding and a shared Snackbar. onViewCreated then loads the list when there
 * is a connection and Constants.isLOGGED is set, and wires the radio group, filter button, send
 * buttons and select-all box. Every load replaces lista, sorts it by nome, rebuilds
 * Constants.arrCb with one false per client and installs a new ListaAdapter. The send buttons map
 * each true flag in Constants.arrCb to the client at the same position in lista.
 */
package com.fenrito.workmanager.view

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.adapter.ListaAdapter
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.ListeBinding
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.utils.CommonMethod
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * Lista dei clienti iscritti a WorkManager.
 */
@AndroidEntryPoint
class Liste : BaseFragment() {

    /**
     * Stays null unless the connection check in onViewCreated passes; the filter click returns
     * early while there is no current user.
     */
    private var mAuth: FirebaseAuth? = null
    /**
     * Set when the fragment is constructed; the filter click fetches the instance again before
     * each query.
     */
    private var dbFirestore: FirebaseFirestore? = FirebaseFirestore.getInstance()

    /**
     * Built in onViewCreated so that Constants.isLOGGED follows whether FirebaseAuth has a current
     * user.
     */
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null

    /**
     * Replaced on every load and on every select-all click; showEmptyView observes whichever
     * instance is current when it runs.
     */
    private var listaAdapter: ListaAdapter? = null
    /**
     * Reassigned to a new list on each successful query, then sorted in place; its positions line
     * up one to one with Constants.arrCb.
     */
    private var lista: MutableList<Cliente> = mutableListOf()
    /**
     * Passed unchanged to every ListaAdapter; nothing in this class adds to it.
     */
    private val listaRifiltrata: MutableList<Cliente> = mutableListOf()
    /**
     * The radio group keeps exactly one of the three flags true; filtroTutti starts true, so a
     * filter click before any radio choice loads every client.
     */
    private var filtroTutti = true
    private var filtroUomini = false
    private var filtroDonne = false
    /**
     * Created once per view with empty text; every message reuses it through setText, so each call
     * replaces the text shown.
     */
    private var snackbar: Snackbar? = null
    /**
     * Read once per view, so the SMS button checks this flag instead of asking the telephony
     * service on every click.
     */
    private var simPresent = false

    private lateinit var binding: ListeBinding

    /**
     * setMenu runs first, then the Snackbar and the binding are built from the same container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        setMenu()

        // Snackbar.make needs a view to anchor to, so this fragment must be shown inside a
        // non-null container.
        snackbar = Snackbar.make(container!!, "", Snackbar.LENGTH_LONG)
        // Inflated without attaching to the container; the returned root is added by the fragment
        // manager.
        binding = ListeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.title = getString(R.string.liste)
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Shared global value, overwritten by whichever screen sets it last.
        Constants.TAG = "Liste"
        CommonMethod.setFirebaseAnalytics("Liste", "Fragment", context)
        // Controllare se è attiva la connessione Internet.
        if (CommonMethod.getInternetConnection(requireContext())) {
            // Set only on this connected path; the click handlers below depend on it through
            // mAuth?.currentUser.
            mAuth = FirebaseAuth.getInstance()
            // The lambda parameter is unused; the listener reads the current user through
            // getInstance instead.
            mAuthListener = FirebaseAuth.AuthStateListener { p0: FirebaseAuth ->
                if (FirebaseAuth.getInstance().currentUser != null)
                    Constants.isLOGGED = true
                else
                    Constants.isLOGGED = false
            }
            // This branch reads Constants.isLOGGED as it stands now; building the listener above
            // does not run it. A false value sends the user to Welcome.
            if (Constants.isLOGGED) {
                // The layout manager is attached before any adapter, and only on the logged-in
                // path.
                binding.listClienti.layoutManager = LinearLayoutManager(
                    requireContext()
                )
                // Caricare dal DB Firestore la lista dei clienti iscritti
                dbFirestore!!.collection("utenti").document(
                    mAuth?.currentUser?.uid!!
                ).collection("clienti").get().addOnSuccessListener {
                    // Firestore callbacks can arrive after the fragment has been detached; this
                    // guard keeps requireContext and requireActivity from being called then.
                    if (!isAdded) return@addOnSuccessListener
                    lista = mutableListOf()
                    // Transforma il documento in un oggetto della classe Cliente e aggiungerlo alla lista lista:
                    for (document: DocumentSnapshot in it) {
                        // Each document is mapped onto Cliente by field name; the !! requires that
                        // every document converts to a non-null object.
                        val cliente: Cliente = document.toObject(Cliente::class.java)!!
                        lista.add(cliente)
                    }
                    // Se la lista è vuota visualizza il testo emptyText
                    if (lista.size == 0)
                        // Set directly here because the observer added by showEmptyView reacts
                        // only to later onChanged notifications, not to the first attach.
                        binding.emptyText.visibility = View.VISIBLE
                    else
                        binding.emptyText.visibility = View.GONE
                    // Inserisce tutte le caselle inusate ad FALSE
                    Constants.arrCb = arrayListOf()
                    // One false per client, so three clients give [false, false, false]. Building
                    // this before the sort is harmless because all entries are equal.
                    for (cliente in lista)
                        Constants.arrCb.add(false)
                    // Ordina la lista in modo alfabetico
                    lista.sortWith { c1: Cliente, c2: Cliente -> c1.nome!!.compareTo(c2.nome!!) }
                    // Imposta l'adattatore alla vista.
                    listaAdapter = ListaAdapter(requireContext(), lista, listaRifiltrata, requireActivity())
                    // Each load attaches a new adapter that receives lista itself, rather than
                    // updating the old adapter.
                    binding.listClienti.adapter = listaAdapter
                    // Mostra la scritta nel caso la lista resti vuota.
                    showEmptyView()
                    // Nascondere progressbar di caricamento.
                    CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                }.addOnFailureListener {
                    // The failure path only hides the loader, so the list and emptyText stay as
                    // they were.
                    if (isAdded) CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                }
            } else
                goToFragment(Welcome())
        } else
            CommonMethod.showDialogInternetAbsent(activity as AppCompatActivity, requireContext())

        val telephonyManager = requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Any state other than ABSENT counts as present, so a SIM in a locked or unknown state
        // still enables the SMS button.
        simPresent = telephonyManager.simState != TelephonyManager.SIM_STATE_ABSENT

        // The choice is only recorded here; no query runs until the filter button is clicked.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.tutti -> {
                    filtroTutti = true
                    filtroUomini = false
                    filtroDonne = false
                }
                R.id.uomini -> {
                    filtroTutti = false
                    filtroUomini = true
                    filtroDonne = false
                }
                R.id.donne -> {
                    filtroTutti = false
                    filtroUomini = false
                    filtroDonne = true
                }
            }
        }

        // Queries Firestore again: by the sesso field when a sex is chosen, otherwise for every
        // client.
        binding.filtra.setOnClickListener {
            if (mAuth?.currentUser == null) return@setOnClickListener
            val localeId: String = Locale.getDefault().language
            // With the device language "es" and Uomini chosen, filtro becomes "HOMBRE" and the
            // query asks for sesso == "HOMBRE". With language "fr", both candidates stay "", so
            // filtro is "" and the else branch loads all clients.
            var filtro = ""
            if (!filtroTutti) {
                if (filtroUomini) {
                    var uomo = ""
                    if (localeId == "it") uomo = "UOMO"
                    if (localeId == "es") uomo = "HOMBRE"
                    if (localeId == "en") uomo = "MAN"
                    filtro = uomo
                } else if (filtroDonne) {
                    var donna = ""
                    if (localeId == "it") donna = "DONNA"
                    if (localeId == "es") donna = "MUJER"
                    if (localeId == "en") donna = "WOMAN"
                    filtro = donna
                }
            }
            // An empty filtro covers both the Tutti choice and any language other than it, es or
            // en.
            if (filtro != "") {
                // Caricare dal DB Firestore la lista dei clienti iscritti e filtrare le persone dello stesso sesso.
                dbFirestore = FirebaseFirestore.getInstance()
                // mAuth is only set when the connection check passed at view creation. Otherwise
                // the click has already returned above.
                dbFirestore!!.collection("utenti").document(mAuth?.currentUser?.uid!!).collection("clienti")
                    .whereEqualTo("sesso", filtro).get().addOnSuccessListener {
                        // Same steps as the first load, but there is no loader to hide and no
                        // failure handler, so a failed query leaves the current list on screen.
                        if (!isAdded) return@addOnSuccessListener
                        lista = mutableListOf()
                        // Transforma il documento in un oggetto della classe Cliente e aggiungerlo alla lista lista:
                        for (document: DocumentSnapshot in it) {
                            val cliente: Cliente = document.toObject(Cliente::class.java)!!
                            lista.add(cliente)
                        }
                        // Se la lista è vuota visualizza il testo emptyText
                        if (lista.size == 0)
                            binding.emptyText.visibility = View.VISIBLE
                        else
                            binding.emptyText.visibility = View.GONE
                        // Inserisce tutte le caselle ad FALSE
                        Constants.arrCb = arrayListOf()
                        for (cliente in lista)
                            Constants.arrCb.add(false)
                        // Ordina la lista in modo alfabetico
                        lista.sortWith { c1: Cliente, c2: Cliente -> c1.nome!!.compareTo(c2.nome!!) }
                        // Imposta l'adattatore alla vista.
                        listaAdapter = ListaAdapter(requireContext(), lista, listaRifiltrata, requireActivity())
                        binding.listClienti.adapter = listaAdapter
                        // Mostra la scritta nel caso la lista resti vuota.
                        showEmptyView()
                    }
            } else {
                // Carica tutti quanti i clienti.
                dbFirestore = FirebaseFirestore.getInstance()
                // Loads the unfiltered collection; its success steps repeat the first load without
                // hiding the loader.
                dbFirestore!!.collection("utenti").document(
                    mAuth?.currentUser?.uid!!
                ).collection("clienti").get().addOnSuccessListener {
                    if (!isAdded) return@addOnSuccessListener
                    lista = mutableListOf()
                    // Transforma il documento in un oggetto della classe Cliente e aggiungerlo alla lista lista:
                    for (document: DocumentSnapshot in it) {
                        val cliente: Cliente = document.toObject(Cliente::class.java)!!
                        lista.add(cliente)
                    }
                    // Se la lista è vuota visualizza il testo emptyText
                    if (lista.size == 0)
                        binding.emptyText.visibility = View.VISIBLE
                    else
                        binding.emptyText.visibility = View.GONE
                    // Inserisce tutte le caselle inusate ad FALSE
                    Constants.arrCb = arrayListOf()
                    for (cliente in lista)
                        Constants.arrCb.add(false)
                    // Ordina la lista in modo alfabetico
                    lista.sortWith { c1: Cliente, c2: Cliente -> c1.nome!!.compareTo(c2.nome!!) }
                    // Imposta l'adattatore alla vista.
                    listaAdapter = ListaAdapter(requireContext(), lista, listaRifiltrata, requireActivity())
                    binding.listClienti.adapter = listaAdapter
                    // Mostra la scritta nel caso la lista resti vuota.
                    showEmptyView()
                }
            }
        }

        // Inviare una e-mail a tutti i clienti selezionati.
        binding.tuttiemail.setOnClickListener {
            // Collects addresses only from clients whose flag in Constants.arrCb is true.
            val emails: MutableList<String?> = mutableListOf()
            var clienteCount = 0
            val clientePresenti: MutableList<Cliente> = mutableListOf()
            for (checked in Constants.arrCb) {
                if (checked)
                    // Flags and clients share positions, so [true, false, true] picks lista[0] and
                    // lista[2]. A load rebuilds both together to keep the lengths equal.
                    clientePresenti.add(lista[clienteCount])
                clienteCount++
            }
            for (cliente in clientePresenti)
                // A null or empty email adds that client's name to the Snackbar and leaves them
                // out, while the rest of the selection still goes into the message.
                if (cliente.email.equals(null) || cliente.email.equals(""))
                    snackbar!!.setText("${getString(R.string.noemail)}: ${cliente.nome} ${cliente.cognome}")
                        .show()
                else
                    emails.add(cliente.email)
            // An empty list covers both no ticks and ticks on clients without addresses; both
            // cases show selezionauncliente.
            if (emails.isNotEmpty()) {
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                // The message/rfc822 type limits the chooser to apps that handle email.
                intent.type = "message/rfc822"
                // EXTRA_EMAIL takes a String array, so the nulls are dropped and the list is
                // converted.
                intent.putExtra(Intent.EXTRA_EMAIL, emails.filterNotNull().toTypedArray())
                // The subject is the signed-in user's display name, and the body starts empty.
                intent.putExtra(Intent.EXTRA_SUBJECT, mAuth!!.currentUser!!.displayName)
                intent.putExtra(Intent.EXTRA_TEXT, "")
                try {
                    startActivityForResult(
                        Intent.createChooser(
                            intent,
                            "${getString(R.string.informazioni_email)}"
                        ),
                        0
                    )
                } catch (ex: ActivityNotFoundException) {
                    // Raised when no app can handle the chooser intent.
                    snackbar!!.setText("${getString(R.string.informazioni_err_email)}").show()
                }
            } else
                snackbar!!.setText("${getString(R.string.selezionauncliente)}").show()
        }

        // Inviare un messaggio a tutti i clienti selezionati.
        binding.tuttimessaggio.setOnClickListener {
            // Without a SIM the button only shows notelefono and builds no message.
            if (simPresent) {
                val numeriCellulari: MutableList<String?> = mutableListOf()
                var i = 0
                var n = 0
                val clientePresenti: MutableList<Cliente> = mutableListOf()
                for (checked in Constants.arrCb) {
                    if (checked) {
                        // Same position mapping as the email button: flag n selects lista[n].
                        clientePresenti.add(lista[n])
                    }
                    n++
                }
                for (cliente in clientePresenti)
                    // Clients without a number are skipped without any message, unlike the email
                    // button.
                    if (!cliente.cellulare.isNullOrEmpty())
                        numeriCellulari.add(cliente.cellulare)
                if (numeriCellulari.isNotEmpty()) {
                    var e = ""
                    for (index in numeriCellulari.indices)
                        // The loop variable index is unused. The separate counter i walks the same
                        // positions, 0 to size-1. Each number gets a trailing comma, so two
                        // numbers give "sms:111,222,". Clients without a cellulare are skipped
                        // above.
                        e += "${numeriCellulari[i++]},"
                    try {
                        val smsUsuario = Intent(Intent.ACTION_VIEW)
                        // ACTION_VIEW on an sms: URI opens a messaging app with the listed numbers
                        // as recipients.
                        smsUsuario.data = Uri.parse("sms:$e")
                        startActivity(smsUsuario)
                    } catch (ex: ActivityNotFoundException) {
                        // Raised when no app can open the sms: URI.
                        snackbar!!.setText("${getString(R.string.notelefono)}").show()
                    }
                } else
                    snackbar!!.setText("${getString(R.string.selezionauncliente)}").show()
            } else
                snackbar!!.setText("${getString(R.string.notelefono)}").show()
        }

        // Selezionare o deselezionare tutti i clienti presenti nella lista:
        binding.checkTabSelectAll.setOnClickListener {
            // Ticking sets every flag to true and unticking sets every flag to false, and the
            // label switches to the opposite action.
            if (binding.checkTabSelectAll.isChecked) {
                binding.textSelectAll.text = getString(R.string.deselezionatutto)
                for (i in Constants.arrCb.indices)
                    Constants.arrCb[i] = true
            } else {
                binding.textSelectAll.text = getString(R.string.selezionatutto)
                for (i in Constants.arrCb.indices)
                    Constants.arrCb[i] = false
            }
            // Aggiorna l'adattatore della vista
            listaAdapter = ListaAdapter(requireContext(), lista, listaRifiltrata, requireActivity())
            // A new adapter binds every visible row again after the flags change.
            binding.listClienti.adapter = listaAdapter
        }
    }

    private fun showEmptyView() {
        // Each call adds one observer to the adapter that is current at that moment. It reacts
        // only to onChanged, not to item-range notifications, and shows emptyText when itemCount
        // is zero.
        listaAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                if (listaAdapter!!.itemCount <= 0)
                    binding.emptyText.visibility = View.VISIBLE
                else
                    binding.emptyText.visibility = View.GONE
            }
        })
    }

    private fun setMenu() {
        // Tied to viewLifecycleOwner with the RESUMED state, so the menu items appear only while
        // the view is resumed and are removed with the view.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.main_menu_info_help, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    // The action-bar up arrow set in onViewCreated leads to Home.
                    android.R.id.home -> {
                        goToFragment(Home())
                    }
                    // Help and consiglio each open a dialog whose only button dismisses it.
                    R.id.help -> {
                        AlertDialog.Builder(requireContext()).setTitle(R.string.help)
                            .setMessage(R.string.guida_liste_descr)
                            .setNeutralButton(getText(R.string.okricordo)) { dialog, _ -> dialog.dismiss() }
                            .show()
                    }
                    R.id.consiglio -> {
                        AlertDialog.Builder(requireContext())
                            .setMessage(R.string.consiglio)
                            .setNeutralButton(getText(R.string.okricordo)) { dialog, _ -> dialog.dismiss() }
                            .show()
                    }
                }
                // Returns true for every item, so items not listed above are consumed here as
                // well.
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
