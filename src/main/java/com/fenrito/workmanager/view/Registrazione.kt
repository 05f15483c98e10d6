/*
 * Registers a new email and password account with FirebaseAuth and then sets up that account's
 * starting data. onCreateView builds the binding and one reusable Snackbar. onViewCreated then
 * wires the back button and the register button. The register button checks the fields and the
 * connection before calling createAccount. That method chains three async steps: create the user,
 * send a verification email, then update the profile. Each failure branch shows the exception
 * message and hides the loader. On full success, setInformazioni stores preference defaults and
 * writes an Informazione document to Firestore. It then returns to Welcome and signs the user out.
 */
package com.fenrito.workmanager.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.RegistrazioneBinding
import com.fenrito.workmanager.model.Informazione
import com.fenrito.workmanager.utils.CommonMethod
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID

@AndroidEntryPoint
class Registrazione : BaseFragment()  {

    /**
     * Assigned in onCreateView; being lateinit, any access before that throws.
     */
    private lateinit var binding: RegistrazioneBinding
    /**
     * Created once, anchored to the container, and reused through setText for every message on
     * this screen.
     */
    private lateinit var snackbar: Snackbar
    private var mAuth: FirebaseAuth? = null
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null
    private lateinit var dbFirestore: FirebaseFirestore
    private lateinit var informazione: Informazione

    /**
     * Runs after onCreateView, so binding and snackbar already exist when the click listeners
     * below use them.
     */
    @SuppressLint("CommitPrefEdits")
    override fun onViewCreated( view: View, savedInstanceState: Bundle? ) {
        super.onViewCreated(view,savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.hide()
        Constants.TAG="Registrazione"
        CommonMethod.setFirebaseAnalytics("Registrazione","Fragment",context)
        mAuth = FirebaseAuth.getInstance()
        // Keeps Constants.isLOGGED in step with whether a user is signed in.
        mAuthListener = FirebaseAuth.AuthStateListener { Constants.isLOGGED = FirebaseAuth.getInstance().currentUser != null }
        binding.indietro.setOnClickListener {
            goToFragment(Welcome())
        }
        binding.registratiButton.setOnClickListener {
            // Hides the soft keyboard using this view's window token before validation runs.
            val imm: InputMethodManager = requireActivity().getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(requireView().windowToken, 0)
            var isValid = true // Variabile per tenere traccia della validità dei campi

            // Both values are trimmed, so whitespace-only input counts as empty, and spaces around
            // the password are dropped before the account is created.
            val email: String = binding.emailRegister.text.toString().trim()
            val password: String = binding.passwordRegister.text.toString().trim()

            // Verifica che i campi siano compilati
            if (email.isEmpty() || password.isEmpty()) {
                snackbar.setText(R.string.fields_required).show()
                isValid = false
            }

            // Network state is checked only after the fields pass, and createAccount runs only
            // when a connection is reported.
            if (isValid) {
                if (CommonMethod.getInternetConnection(requireContext())) {
                    createAccount(email, password)
                } else {
                    CommonMethod.showDialogInternetAbsent(activity as AppCompatActivity, requireContext())
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The non-null assertion throws if the fragment is attached without a parent container.
        snackbar = Snackbar.make(container!!,"",Snackbar.LENGTH_LONG)
        binding = RegistrazioneBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Shows the loader and leaves it up across the whole callback chain; each failure branch or
     * setInformazioni hides it.
     */
    private fun createAccount( email: String, password: String ) {
        val act = requireActivity() as AppCompatActivity
        CommonMethod.showLoader(activity as AppCompatActivity?,requireContext())
        // Because the listener is scoped to the activity, the Tasks API drops it when that
        // activity stops.
        mAuth!!.createUserWithEmailAndPassword(email, password).addOnCompleteListener(requireActivity()) {
                task ->
            if (task.isSuccessful) {
                // Runs only after creation succeeded, when the new account is the signed-in user,
                // which is why currentUser is asserted non-null.
                mAuth!!.currentUser!!.sendEmailVerification().addOnCompleteListener {
                        sendEmail ->
                    if (sendEmail.isSuccessful) {
                        val user = FirebaseAuth.getInstance().currentUser
                        val profileUpdates = UserProfileChangeRequest.Builder()
                            .setDisplayName("")
                            .build()

                        user!!.updateProfile(profileUpdates).addOnCompleteListener { updateName ->
                            if (updateName.isSuccessful) {
                                // The fields are cleared only after all three Firebase steps have
                                // succeeded.
                                binding.emailRegister.setText("")
                                binding.passwordRegister.setText("")
                                setInformazioni(act)
                            } else {
                                snackbar.setText(updateName.exception!!.localizedMessage).show()
                                CommonMethod.hideLoader(act)
                            }
                        }
                    } else {
                        snackbar.setText(sendEmail.exception!!.localizedMessage).show()
                        CommonMethod.hideLoader(act)
                    }
                }
            } else {
                snackbar.setText(task.exception!!.localizedMessage).show()
                CommonMethod.hideLoader(act)
            }
        }
    }

    /**
     * Called only at the end of a successful registration; the user is still signed in here, which
     * the Firestore path below needs.
     */
    private fun setInformazioni(act: AppCompatActivity) {
        // Activity-level preferences, so these defaults are tied to the hosting activity rather
        // than to this fragment.
        val sharedPreferences = act.getPreferences(AppCompatActivity.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean("check_conferme",true)
        editor.putBoolean("check_notifiche",true)
        editor.putBoolean("check_pallini",true)
        editor.putString("check_monete","")
        editor.apply()
        // Whole seconds since the epoch; for example 12345678 ms becomes "12345".
        val ts = System.currentTimeMillis() / 1000
        val timeStamp = ts.toString()
        informazione = Informazione()
        // The random id is both the id_info field and the document id, so each registration writes
        // a new document instead of overwriting one.
        informazione.id_info = UUID.randomUUID().toString()
        informazione.timestampRegistrazione = timeStamp
        informazione.devMode = false
        dbFirestore = FirebaseFirestore.getInstance()
        // Path is utenti/{uid}/informazioni/{id_info}; it is null if no user is signed in, and the
        // assertion on the next line then throws.
        val docRef =
            mAuth?.currentUser?.uid?.let { uid ->
                dbFirestore.collection("utenti")
                    .document(uid).collection("informazioni")
                    .document(informazione.id_info.toString())
            }
        docRef!!.set(informazione).addOnCompleteListener { setFollower ->
            if (setFollower.isSuccessful) {
                // The isAdded check skips navigation once the fragment has detached, but the
                // snackbar and signOut still run.
                if (isAdded) goToFragment(Welcome())
                snackbar.setText(R.string.registrazione_successo).show()
                // Signing out after the write means the new user must log in again from Welcome.
                mAuth!!.signOut()
            } else {
                snackbar.setText(R.string.errore_inserimento).show()
            }
            // The loader is hidden on both success and failure of the write.
            CommonMethod.hideLoader(act)
        }
    }
}
