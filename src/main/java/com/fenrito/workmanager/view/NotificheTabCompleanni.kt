/*
 * Lists the signed-in user's clients whose birthday falls today or tomorrow, in a grid whose
 * column count follows the screen width. When online and Constants.isLOGGED is true, onViewCreated
 * wires a today/tomorrow radio group and loads today's list. Otherwise it passes a new Welcome to
 * goToFragment or shows the missing-internet dialog. Each call to elencoCompleanni replaces
 * listaNotificheCompleanni and the adapter, then queries Firestore for clients whose data_nasc
 * begins with the chosen day. The results are then sorted by name and rebound, or an empty-list
 * message is shown; compleanniDomani picks the date and compleanniOggi picks the message.
 */
package com.fenrito.workmanager.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.adapter.NotificaCompleanniAdapter
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.NotificheCompleanniBinding
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.utils.CommonMethod
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificheTabCompleanni : BaseFragment() {
    private lateinit var binding: NotificheCompleanniBinding
    private lateinit var compleanniAdapter: NotificaCompleanniAdapter
    /**
     * Read by elencoCompleanni: when true, the query uses tomorrow's date value instead of
     * today's.
     */
    private var compleanniDomani = false
    private var mAuth: FirebaseAuth? = null
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null
    /**
     * Replaced by a new list on every load; its identity tells the query callback which request is
     * still current.
     */
    private var listaNotificheCompleanni = ArrayList<Cliente>()
    /**
     * Starts true so the first load, before any radio selection, shows today's text in the
     * empty-list message.
     */
    private var compleanniOggi = true
    private var dbFirestore: FirebaseFirestore = FirebaseFirestore.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            NotificheCompleanniBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /*
            ACTION BAR
            */
        (requireActivity() as AppCompatActivity).supportActionBar?.setTitle(getString(R.string.notifiche))
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        Constants.TAG = "NotificheCompleanni"

        // FIREBASE ANALYTICS
        CommonMethod.setFirebaseAnalytics(
            "NotificheCompleanni",
            "Fragment", context
        )

        // INTERNET
        if (CommonMethod.getInternetConnection(requireContext())) {
            mAuth = FirebaseAuth.getInstance()
            mAuthListener = FirebaseAuth.AuthStateListener {
                Constants.isLOGGED =
                    FirebaseAuth.getInstance().currentUser != null
            }
            // The radio group, grid and first load are set up only in the logged-in state, since
            // the query needs the current user's id.
            if (Constants.isLOGGED) {

                // oggi/domani
                binding.radioGroup.setOnCheckedChangeListener { _, checkId ->
                    when (checkId) {
                        // Each choice sets both flags and then reloads, so after any selection
                        // exactly one of them is true.
                        R.id.oggi -> {
                            compleanniOggi = true
                            compleanniDomani = false
                            elencoCompleanni()
                        }
                        R.id.domani -> {
                            compleanniOggi = false
                            compleanniDomani = true
                            elencoCompleanni()
                        }
                    }
                }

                // imposto le colonne in riferimento alla larghezza dello schermo
                var columns = 1
                // Width step in dp: under 300 gives 1 column, 300–599 gives 2, 600–899 gives 3,
                // and 900 or more gives 4. For example, 411 dp gives 2 and 800 dp gives 3.
                val width = 300
                val screenWidthDp =
                    requireActivity().resources.configuration.screenWidthDp
                if (screenWidthDp >= width) {
                    // The lower bound is already ensured by the outer check, so only the upper
                    // bounds separate the cases.
                    columns = if (width <= screenWidthDp && screenWidthDp < 2 * width) {
                        2
                    } else if (2 * width <= screenWidthDp && screenWidthDp < 3 * width) {
                        3
                    } else {
                        4
                    }
                }
                binding.lista.layoutManager =
                    GridLayoutManager(requireContext(), columns)
                // The first load runs with the default flags, so today's birthdays are shown.
                elencoCompleanni()
            } else {
                goToFragment(
                    Welcome()
                )
            }
        } else {
            CommonMethod.showDialogInternetAbsent(
                activity as AppCompatActivity,
                requireContext()
            )
        }
    }

    private fun elencoCompleanni() {
        // preparo l'adapter dei clienti
        listaNotificheCompleanni = ArrayList()
        // Binding an adapter over the fresh empty list clears earlier results from the grid while
        // the query runs.
        compleanniAdapter = NotificaCompleanniAdapter(
            requireContext(), listaNotificheCompleanni, listaNotificheCompleanni,
            requireActivity()
        )
        binding.lista.adapter = compleanniAdapter

        // Captures this load's list. The success callback returns early if the fragment is no
        // longer added or if a newer call has since replaced listaNotificheCompleanni. This keeps
        // two days' results from mixing when the radio selection changes mid-query.
        val listaRichiesta = listaNotificheCompleanni
        // data di riferimento per la ricerca dei compleanni
        var data = CommonMethod.getDDMM()
        // data serves as a prefix of data_nasc in the range query below.
        if (compleanniDomani) data = CommonMethod.getDDMMVariazioneDomani()

        // Clients are read from utenti/{uid}/clienti; the !! throws NullPointerException when
        // there is no current user, so a signed-in session is required.
        val clientiRef: CollectionReference =
            dbFirestore.collection("utenti").document(
                mAuth?.currentUser?.uid!!
            ).collection("clienti")

        clientiRef.orderBy("data_nasc").startAt(data)
            .endAt(data + "\uf8ff")
            .get()
            .addOnSuccessListener { queryDocumentSnapshots ->
                if (!isAdded || listaRichiesta !== listaNotificheCompleanni) return@addOnSuccessListener
                // toObject maps each document onto Cliente's properties, and each result is
                // appended to the list the temporary adapter already holds.
                for (documentSnapshot in queryDocumentSnapshots) {
                    val cliente: Cliente =
                        documentSnapshot.toObject<Cliente>(Cliente::class.java)
                    listaNotificheCompleanni.add(cliente)
                }

                // creo una copia della lista
                val listaStampa = java.util.ArrayList<Cliente?>()
                for (i in listaNotificheCompleanni) listaStampa.add(
                    i
                )
                // Zero fetched clients leads to the empty-list branch.
                val count = listaNotificheCompleanni.size
                if (count > 0) {

                    // preparo la stringa con nome, cognome ed età
                    var valore = ""
                    for (cliente in listaStampa) valore =
                        valore + "- " + cliente?.nome + " " + cliente?.cognome + " " + CommonMethod.calcoloEta(
                            cliente?.data_nasc
                        ) + " " + getString(
                            R.string.anni
                        ) + "\n\n"

                    // nasconde messaggio di lista vuota
                    binding.value.visibility = View.GONE
                    // Sorts in place by nome in natural String order; the !! throws if any fetched
                    // client has a null name.
                    listaNotificheCompleanni.sortWith(java.util.Comparator { o1, o2 ->
                        o1?.nome!!.compareTo(
                            o2?.nome!!
                        )
                    })

                    // preparo gli adapter dei clienti
                    compleanniAdapter = NotificaCompleanniAdapter(
                        requireContext(), listaNotificheCompleanni,
                        listaNotificheCompleanni, requireActivity()
                    )
                    // A fresh adapter over the sorted list is bound so the grid shows the ordered
                    // results.
                    binding.lista.adapter = compleanniAdapter
                } else {

                    // visualizzo messaggio di lista vuota
                    binding.value.visibility = View.VISIBLE
                    // The fragment's getString throws IllegalStateException when it has no
                    // context; the catch falls back to the TextView's own context for the same
                    // strings.
                    try {
                        // compleanniOggi picks the message: today's text when true, tomorrow's
                        // otherwise.
                        if (compleanniOggi) binding.value.text =
                            getString(R.string.nocompleannioggi)
                        else binding.value.text =
                            getString(R.string.nocompleannidomani)
                    } catch (ex: IllegalStateException) {
                        if (compleanniOggi) binding.value.text =
                            binding.value.context.getString(R.string.nocompleannioggi)
                        else binding.value.text =
                            binding.value.context.getString(R.string.nocompleannidomani)
                    }
                }
            }
    }
}
