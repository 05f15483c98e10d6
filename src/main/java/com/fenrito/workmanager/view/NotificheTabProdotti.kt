/*
 * Shows the signed-in user's products whose stored quantity is at or below zero as one block of
 * text on the notifications screen. onCreateView inflates the binding first, and the callback in
 * onViewCreated later writes into it. onViewCreated sets up the toolbar and logs the screen, then
 * takes one of three paths. With no connection it shows a dialog. If the user is not logged in, it
 * passes a new Welcome fragment to goToFragment. Otherwise it makes a single Firestore read under
 * utenti/<uid>/prodotti and fills the text when that read succeeds. Constants.TAG and
 * Constants.isLOGGED are global state that this fragment writes and reads.
 */
package com.fenrito.workmanager.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.NotificheProdottiBinding
import com.fenrito.workmanager.model.Prodotto
import com.fenrito.workmanager.utils.CommonMethod

import dagger.hilt.android.AndroidEntryPoint

import java.util.ArrayList

@AndroidEntryPoint
class NotificheTabProdotti : BaseFragment() {

    //viewbinding
    private lateinit var binding: NotificheProdottiBinding

    //firebase
    private var dbFirestore: FirebaseFirestore = FirebaseFirestore.getInstance()
    /**
     * Assigned only when a connection is present, and used only to read the current user's uid for
     * the query path.
     */
    private var mAuth: FirebaseAuth?=null
    private var mAuthListener: FirebaseAuth.AuthStateListener?=null


    //liste
    private var listaNotificheProdotti: ArrayList<Prodotto> = ArrayList()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        //inflate
        binding = NotificheProdottiBinding.inflate(layoutInflater, container, false)
        // The binding must be set here, because the asynchronous success callback in onViewCreated
        // writes to binding.value.
        return binding.root

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //############################# toolbar
        (requireActivity() as AppCompatActivity).supportActionBar?.title = getString(R.string.notifiche)
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)


        //############################# firebase analytics
        Constants.TAG = "NotificheProdotti"
        CommonMethod.setFirebaseAnalytics("NotificheProdotti", "Fragment", context)


        //############################# internet connection
        val connectionInternet = CommonMethod.getInternetConnection(requireContext())
        if (connectionInternet) {

            //############################# autenticazione
            mAuth = FirebaseAuth.getInstance()
            mAuthListener = FirebaseAuth.AuthStateListener {
                Constants.isLOGGED = FirebaseAuth.getInstance().currentUser != null
            }

            // The uid below is unwrapped with !!, so this branch relies on isLOGGED being true
            // only while FirebaseAuth has a current user; otherwise it throws a
            // NullPointerException.
            if (Constants.isLOGGED) {

                //############################# query notifiche
                dbFirestore.collection("utenti")
                    .document(mAuth?.currentUser?.uid!!)
                    .collection("prodotti")
                    .whereLessThanOrEqualTo("quantita_prodotto", "0")
                    .get()
                    .addOnSuccessListener {
                        // The read completes later; if the fragment is no longer attached,
                        // getString would have no host, so the result is dropped.
                        if (!isAdded) return@addOnSuccessListener
                        // A fresh list for each result, so entries from an earlier callback are
                        // not carried over.
                        listaNotificheProdotti = ArrayList()
                        for (document in it) {
                            val prox = document.toObject(Prodotto::class.java)
                            listaNotificheProdotti.add(prox)
                        }
                        var nomi = ""
                        for (i in listaNotificheProdotti) {
                            // The query compares quantita_prodotto as text against "0"; this
                            // converts each value with toInt() and adds a name only when the
                            // number is at or below zero. toInt() throws on non-numeric text, and
                            // !! throws on a null field.
                            if (i.quantita_prodotto!!.toInt() <= 0) {
                                nomi = "$nomi- ${i.nome_prodotto}\n\n"
                            }
                        }
                        // Example: two results, A with "0" and B with "-3", give "2 " plus the
                        // plural string, then "\n\n- A\n\n- B\n\n". One result uses the singular
                        // string, and none shows nonotifiche. The count is
                        // listaNotificheProdotti.size.
                        if (listaNotificheProdotti.size > 0) {
                            val stringa = if (listaNotificheProdotti.size > 1) {
                                getString(R.string.notifica_prodotti_terminati)
                            } else {
                                getString(R.string.notifica_prodotto_terminato)
                            }
                            binding.value.text = "${listaNotificheProdotti.size} $stringa\n\n$nomi"
                        } else {
                            binding.value.text = getString(R.string.nonotifiche)
                        }
                    }

            //############################# non loggato
            } else goToFragment(Welcome())

        //############################# no internet
        } else CommonMethod.showDialogInternetAbsent(activity as AppCompatActivity, requireContext())


    }



}
