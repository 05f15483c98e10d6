/*
 * Shows the signed-in user's rewards whose scadenza_premio equals the string returned by
 * CommonMethod.getDDMMYYYY(). It uses the same gate as the credits tab: a connection check, then
 * Constants.isLOGGED, with a no-connection dialog or the Welcome screen as fallbacks. A single
 * query on the user's "premi" subcollection produces the text for binding.value. The text is a
 * header with the count and a singular or plural string, followed by one line per reward name.
 */
package com.fenrito.workmanager.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.NotifichePremiBinding
import com.fenrito.workmanager.model.Premio
import com.fenrito.workmanager.utils.CommonMethod
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificheTabPremi : BaseFragment() {
    private lateinit var binding: NotifichePremiBinding
    private var mAuth: FirebaseAuth? = null
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null
    /**
     * Replaced with a new list on each successful read rather than appended to.
     */
    private var listaNotifichePremi = ArrayList<Premio>()
    private val dbFirestore = FirebaseFirestore.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NotifichePremiBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.setTitle(getString(R.string.notifiche))
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        Constants.TAG = "NotifichePremi"
        CommonMethod.setFirebaseAnalytics("NotifichePremi", "Fragment", context)
        if (CommonMethod.getInternetConnection(requireContext())) {
            mAuth = FirebaseAuth.getInstance()
            mAuthListener = FirebaseAuth.AuthStateListener {
                Constants.isLOGGED =
                    FirebaseAuth.getInstance().currentUser != null
            }
            if (Constants.isLOGGED) {
                // This is an equality filter, so a reward is found only when its stored
                // scadenza_premio is exactly the text getDDMMYYYY returns when the screen opens.
                dbFirestore.collection("utenti").document(mAuth?.currentUser?.uid!!)
                    .collection("premi")
                    .whereEqualTo(
                        "scadenza_premio",
                        CommonMethod.getDDMMYYYY()
                    ).get().addOnSuccessListener { documentSnapshots ->
                        if (!isAdded || this@NotificheTabPremi.view == null) return@addOnSuccessListener
                        // The guard above skips the update when the fragment was detached before
                        // the result came back.
                        listaNotifichePremi = ArrayList<Premio>()
                        documentSnapshots.forEach { document ->
                            val premio: Premio = document.toObject(Premio::class.java)
                            listaNotifichePremi.add(premio)
                        }
                        // Each name gets its own line followed by a blank line; the string stays
                        // empty when no rewards matched.
                        var premi = ""
                        listaNotifichePremi.forEach { premio ->
                            premi += "- " + premio.nome_premio + "\n\n"
                        }
                        if (listaNotifichePremi.size > 0) {
                            var stringaPremio = ""
                            var stringaSingolare_Plurale: String
                            // stringaPremio is still empty here, so both branches give only the
                            // count, a text and two newlines, and they differ only in the string
                            // resource. With three rewards A, B and C, the text becomes "3 <plural
                            // text>" followed by "- A", "- B" and "- C", each followed by a blank
                            // line.
                            stringaPremio = if (listaNotifichePremi.size > 1) {
                                stringaSingolare_Plurale =
                                    getString(R.string.notifica_premi_inscadenza)
                                stringaPremio +
                                        listaNotifichePremi.size.toString() + " " + stringaSingolare_Plurale + "\n\n"
                            } else {
                                stringaSingolare_Plurale =
                                    getString(R.string.notifica_premio_inscadenza)
                                stringaPremio +
                                        listaNotifichePremi.size.toString() + " " + stringaSingolare_Plurale + "\n\n"
                            }
                            stringaPremio += premi
                            binding.value.setText(stringaPremio)
                        } else {
                            // No reward matched the date, so the empty message replaces any list.
                            binding.value.setText(getString(R.string.nonotifiche))
                        }
                    }
            } else {
                // Not logged in: no query runs and Welcome is opened.
                goToFragment(Welcome())
            }
        } else {
            CommonMethod.showDialogInternetAbsent(activity as AppCompatActivity, requireContext())
        }
    }
}
