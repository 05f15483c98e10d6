/*
 * Shows the signed-in user's promotions that expire today as one block of text on the
 * notifications screen. onCreateView inflates the binding first, and the success callback later
 * writes into it. onViewCreated configures the toolbar and logs the screen, then branches. With no
 * connection it shows a dialog. If the user is not logged in, it passes a Welcome fragment to
 * goToFragment. Otherwise it reads utenti/<uid>/promozioni once, filtered by today's date.
 * Constants.TAG and Constants.isLOGGED are global state shared with other code.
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
import com.fenrito.workmanager.databinding.NotifichePromozioniBinding
import com.fenrito.workmanager.model.Promozione
import com.fenrito.workmanager.utils.CommonMethod

import dagger.hilt.android.AndroidEntryPoint

import java.util.ArrayList

@AndroidEntryPoint
class NotificheTabPromozioni : BaseFragment() {


    //viewbinding
    private lateinit var binding: NotifichePromozioniBinding

    //firebase
    private var dbFirestore: FirebaseFirestore = FirebaseFirestore.getInstance()
    /**
     * Assigned only on the connected path, and used only for the current user's uid in the query
     * path.
     */
    private var mAuth: FirebaseAuth?=null
    private var mAuthListener: FirebaseAuth.AuthStateListener?=null

    //liste
    private var listaNotifichePromozioni: ArrayList<Promozione> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        //inflate
        binding = NotifichePromozioniBinding.inflate(layoutInflater, container, false)
        // The binding must exist before the asynchronous callback writes to binding.value.
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //############################# toolbar
        (requireActivity() as AppCompatActivity).supportActionBar?.title = getString(R.string.notifiche)
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)


        //############################# firebase analytics
        Constants.TAG = "NotifichePromozioni"
        CommonMethod.setFirebaseAnalytics("NotifichePromozioni", "Fragment", context)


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
                    .collection("promozioni")
                    .whereEqualTo("scadenza_promozione", CommonMethod.getDDMMYYYY())
                    .get()
                    .addOnSuccessListener {
                        // The callback can arrive after the fragment is detached, and getString
                        // would then have no host, so the result is dropped.
                        if (!isAdded) return@addOnSuccessListener
                        // Replaced rather than cleared, so each result starts from an empty list.
                        listaNotifichePromozioni = ArrayList()
                        for (document in it) {
                            val prox = document.toObject(Promozione::class.java)
                            listaNotifichePromozioni.add(prox)
                        }
                        var nomi = ""
                        // All returned promotions are listed without further checks, since the
                        // date filter already ran on the server.
                        for (i in listaNotifichePromozioni) {
                            nomi = "$nomi- ${i.nome_promozione}\n\n"
                        }
                        // Example: results named P and Q give "2 " plus the plural string, then
                        // "\n\n- P\n\n- Q\n\n". One result uses the singular string, and zero
                        // results show nonotifiche.
                        if (listaNotifichePromozioni.size > 0) {
                            val stringa = if (listaNotifichePromozioni.size > 1) {
                                getString(R.string.notifica_promozioni_inscadenza)
                            } else {
                                getString(R.string.notifica_promozione_inscadenza)
                            }
                            binding.value.text = "${listaNotifichePromozioni.size} $stringa\n\n$nomi"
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
