/*
 * Builds a text list of money still owed on the signed-in user's jobs and shows it in
 * binding.value. When a connection check passes and Constants.isLOGGED is set, onViewCreated reads
 * the user's "lavori" subcollection and keeps the jobs flagged unpaid or part-paid. Only if some
 * remain does it read the "clienti" subcollection, from inside the first read's success listener,
 * and match each of those jobs to its client by id. Every match becomes one line with client name,
 * job date, job name, payment state and amount left. Otherwise it shows a no-notifications string,
 * opens Welcome when not logged in, or shows a no-connection dialog when offline.
 */
package com.fenrito.workmanager.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.NotificheCreditiBinding
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.model.Lavoro
import com.fenrito.workmanager.utils.CommonMethod
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificheTabCrediti : BaseFragment() {
    /**
     * Set in onCreateView; the Firestore listeners write to it only after checking that the
     * fragment still has a view.
     */
    private lateinit var binding: NotificheCreditiBinding
    private var mAuth: FirebaseAuth? = null
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null
    /**
     * Both lists are replaced by a new ArrayList on each successful read, so a reload never keeps
     * entries from an earlier one.
     */
    private var listaLavori = ArrayList<Lavoro>()
    private var listaClienti = ArrayList<Cliente>()
    private val dbFirestore = FirebaseFirestore.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NotificheCreditiBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.setTitle(getString(R.string.notifiche))
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Constants.TAG is shared with other screens, so it holds the name of whichever screen set
        // it last.
        Constants.TAG = "NotificheCrediti"
        CommonMethod.setFirebaseAnalytics("NotificheCrediti", "Fragment", context)
        if (CommonMethod.getInternetConnection(requireContext())) {
            mAuth = FirebaseAuth.getInstance()
            mAuthListener = FirebaseAuth.AuthStateListener {
                Constants.isLOGGED =
                    FirebaseAuth.getInstance().currentUser != null
            }

            // The uid!! below relies on this flag agreeing with FirebaseAuth: if the flag is true
            // while currentUser is null, the call throws before any query starts.
            if (Constants.isLOGGED) {
                dbFirestore.collection("utenti").document(mAuth?.currentUser?.uid!!)
                    .collection("lavori").get().addOnSuccessListener { documentSnapshots ->
                        if (!isAdded || this@NotificheTabCrediti.view == null) return@addOnSuccessListener
                        // The result arrives asynchronously, possibly after the user has left; the
                        // guard above keeps binding and getString from being used on a detached
                        // fragment.
                        listaLavori = ArrayList<Lavoro>()
                        documentSnapshots.forEach { document ->
                            val lavoro: Lavoro = document.toObject(Lavoro::class.java)
                            listaLavori.add(lavoro)
                        }
                        //raccolgo l'id dei clienti con lavori non pagati o pagati in parte
                        // One entry per owed job, paired with its client id, so a client with
                        // several unpaid or part-paid jobs gets a line for each.
                        val listaIdClienti = ArrayList<Pair<String, Lavoro>>()
                        // Both flags are read with !!, so a job document without lavoroNonPagato
                        // throws here, while lavoroPagatoParziale is read only when
                        // lavoroNonPagato is false. Flags (false, true) keep the job and flags
                        // (false, false) skip it.
                        listaLavori.forEach { lavoro ->
                            if (lavoro.lavoroNonPagato!! || lavoro.lavoroPagatoParziale!!) {
                                listaIdClienti.add(lavoro.id_cliente_esterno!! to lavoro)
                            }
                        }
                        // With no owed jobs the client read is skipped and the empty message is
                        // set at once.
                        if (listaIdClienti.size > 0) {
                            dbFirestore.collection("utenti").document(mAuth?.currentUser?.uid!!)
                                .collection("clienti").get()
                                .addOnSuccessListener { documentSnapshots ->
                                    if (!isAdded || this@NotificheTabCrediti.view == null) return@addOnSuccessListener
                                    listaClienti = ArrayList<Cliente>()
                                    documentSnapshots.forEach { document ->
                                        val cliente: Cliente = document.toObject(Cliente::class.java)
                                        listaClienti.add(cliente)
                                    }
                                    //cerco gli ID corrispondenti e costruisco la notifica
                                    //creo una lista di notifiche e, alla fine, la metto in binding.value
                                    val listaNotifiche = ArrayList<String>()
                                    // Lines follow the order the jobs were read in. An owed job
                                    // whose client id matches no client document adds no line.
                                    for ((key, value) in listaIdClienti) {
                                        // Every client is compared with every owed job, so two
                                        // client documents sharing an id give that job two lines.
                                        for (cliente in listaClienti) {
                                            if (key == cliente.id_cliente) {
                                                //nome_cognome_cliente - data_lavoro - nome_lavoro - stringa_non_pagato_o_pagato_parziale. residuo_da_pagare: valore
                                                var notifica: String
                                                // An unpaid job reports its full prezzo_lavoro as
                                                // still owed, and a part-paid one reports its
                                                // rimanenteDaPagare. If both flags are true the
                                                // unpaid text wins, and a null lavoroNonPagato
                                                // throws at the !!.
                                                notifica = if (value.lavoroNonPagato!!) {
                                                    value.nome_lavoro + " - " +
                                                            getString(R.string.nonpagato) + ". " + getString(
                                                        R.string.residuodapagare
                                                    ) +
                                                            ": " + value.prezzo_lavoro
                                                } else {
                                                    value.nome_lavoro + " - " +
                                                            getString(R.string.pagatoparziale) + ". " + getString(
                                                        R.string.residuodapagare
                                                    ) +
                                                            ": " + value.rimanenteDaPagare
                                                }
                                                // The client part goes in front, giving for example
                                                // "- <nome> <cognome> - <data_lavoro> -
                                                // <nome_lavoro> - <state text>. <remaining text>:
                                                // 100" followed by a newline.
                                                notifica = "- " + cliente.nome + " " + cliente.cognome + " - " +
                                                        value.data_lavoro + " - " + notifica + "\n"
                                                listaNotifiche.add(notifica)
                                            }
                                        }
                                    }
                                    val dimensioneListaNotifiche = listaNotifiche.size
                                    if (dimensioneListaNotifiche > 0) {
                                        var notifiche = ""
                                        // Each line already ends in a newline and gets another one
                                        // here, so entries are separated by a blank line.
                                        for (i in 0 until dimensioneListaNotifiche) {
                                            notifiche += listaNotifiche[i] + "\n"
                                        }
                                        binding.value.setText(notifiche)
                                    } else {
                                        // Owed jobs existed but none matched a client id, so
                                        // nothing is listed.
                                        binding.value.setText(getString(R.string.nonotifiche))
                                    }
                                }.addOnFailureListener { e ->
                                    if (isAdded) Toast.makeText(requireContext(), e.localizedMessage ?: e.toString(), Toast.LENGTH_LONG).show()
                                }
                        } else {
                            binding.value.setText(getString(R.string.nonotifiche))
                        }
                    }.addOnFailureListener { e ->
                        if (isAdded) Toast.makeText(requireContext(), e.localizedMessage ?: e.toString(), Toast.LENGTH_LONG).show()
                    }
            } else {
                // The user is treated as signed out and sent to the Welcome screen instead of
                // loading.
                goToFragment(Welcome())
            }
        } else {
            // No Firestore read is attempted offline; only the dialog is shown.
            CommonMethod.showDialogInternetAbsent(activity as AppCompatActivity, requireContext())
        }
    }
}
