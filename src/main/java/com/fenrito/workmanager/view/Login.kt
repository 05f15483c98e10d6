/*
 * Fragment for email and password sign-in with Firebase Auth. Pressing Accedi hides the keyboard,
 * trims both fields and checks that neither is empty and that a connection exists. Only then does
 * signIn show a loader and call signInWithEmailAndPassword. On success the fields are cleared,
 * MainActivity is started and the host activity finishes; on failure the exception message goes to
 * the shared snackbar. The back button hides the keyboard and returns to Welcome.
 */
package com.fenrito.workmanager.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.fenrito.workmanager.R
import com.fenrito.workmanager.activity.MainActivity
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.LoginBinding
import com.fenrito.workmanager.utils.CommonMethod
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class Login : BaseFragment() {
    // Firebase
    private var mAuth: FirebaseAuth? = null
    /**
     * Built in onViewCreated. When invoked, it sets Constants.isLOGGED to whether FirebaseAuth
     * currently has a user.
     */
    private lateinit var mAuthListener: FirebaseAuth.AuthStateListener

    // Binding
    private lateinit var binding: LoginBinding

    // Snackbar
    private var snackbar: Snackbar? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Snackbar
        snackbar = Snackbar.make(container!!, "", Snackbar.LENGTH_LONG)

        binding = LoginBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set ActionBar
        (requireActivity() as AppCompatActivity).supportActionBar?.hide()

        // Tag e analytics
        Constants.TAG = "Login"
        CommonMethod.setFirebaseAnalytics("Login", "Fragment", this.context)

        // Auth
        mAuth = FirebaseAuth.getInstance()
        mAuthListener = FirebaseAuth.AuthStateListener {
            Constants.isLOGGED = FirebaseAuth.getInstance().currentUser != null
        }

        // Indietro
        binding.indietroButton.setOnClickListener {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Uses the fragment view's window token; flag 0 sets no extra hide conditions.
            imm.hideSoftInputFromWindow(requireView().windowToken, 0)
            goToFragment(Welcome())
        }

        // Accedi
        binding.accediButton.setOnClickListener {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(requireView().windowToken, 0)

            // Controllo se email e password valiidi
            val email = binding.emailLogin.text.toString().trim { it <= ' ' }
            val password = binding.passwordLogin.text.toString().trim { it <= ' ' }

            // Any empty field sets this to false, which skips both the connectivity check and the
            // sign-in.
            var cntrinput = true
            if (email.isEmpty() || password.isEmpty()) {
                snackbar!!.setText(R.string.fields_required).show()
                cntrinput = false
            }

            if (cntrinput)
                // When there is no connection, only the dialog is shown and no sign-in is
                // attempted.
                if (CommonMethod.getInternetConnection(requireContext())) {
                    // Procedo con accedi attraverso connessione internet
                    signIn(email, password)
                } else {
                    // Faccio comparire il dialog
                    CommonMethod.showDialogInternetAbsent(activity as AppCompatActivity, requireContext())
                }
        }
    }

    /**
     * Relies on mAuth having been set in onViewCreated; it is reached only from the Accedi handler
     * after validation.
     */
    private fun signIn(email: String, password: String) {
        // Loader
        CommonMethod.showLoader(activity as AppCompatActivity?, requireContext())

        // Passing the activity scopes the completion listener to that activity's lifecycle.
        mAuth!!.signInWithEmailAndPassword(email, password).addOnCompleteListener(
                requireActivity()
        ) { task ->
            if (task.isSuccessful) {
                // Dati
                binding.emailLogin.setText("")
                binding.passwordLogin.setText("")

                // Activity
                val home = Intent(context, MainActivity::class.java)
                startActivity(home)
                // Finishing the host activity removes the login screen from the back stack.
                requireActivity().finish()
                snackbar!!.setText(R.string.account_login_success).show()
            } else {
                // Fail signInWithEmail
                snackbar!!.setText(task.exception!!.localizedMessage.toString()).show()
            }

            // hide loader
            CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
        }
    }
}
