/*
 * Sends a FirebaseAuth password reset email to an address the user enters. onCreateView builds the
 * binding and one reusable Snackbar. onViewCreated wires the back button, which hides the keyboard
 * and returns to Welcome. It also wires the reset button, which checks that the field is filled
 * and that a connection exists. resetPassword shows the loader and waits for Firebase's result. On
 * success it clears the field, goes to Welcome and shows a confirmation. Otherwise it shows the
 * exception message, and in both cases it hides the loader.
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
import com.fenrito.workmanager.R
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.ResetPwdBinding
import com.fenrito.workmanager.utils.CommonMethod
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ResetPwd : BaseFragment()  {

    /**
     * Assigned in onCreateView before onViewCreated runs, like the snackbar below.
     */
    private lateinit var binding: ResetPwdBinding
    private lateinit var snackbar: Snackbar
    private var mAuth: FirebaseAuth? = null
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null

    @SuppressLint("CommitPrefEdits")
    override fun onViewCreated( view: View, savedInstanceState: Bundle? ) {
        super.onViewCreated(view,savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.hide()
        Constants.TAG="ResetPwd"
        CommonMethod.setFirebaseAnalytics("ResetPwd","Fragment",context)
        mAuth = FirebaseAuth.getInstance()
        mAuthListener = FirebaseAuth.AuthStateListener { Constants.isLOGGED = FirebaseAuth.getInstance().currentUser != null }
        // The keyboard is hidden before leaving so it does not stay open over Welcome.
        binding.indietroButton.setOnClickListener {
            val imm: InputMethodManager = requireActivity().getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(requireView().windowToken, 0)
            goToFragment(Welcome())
        }
        binding.resetButton.setOnClickListener {
            val imm: InputMethodManager = requireActivity().getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(requireView().windowToken, 0)
            var isValid = true // Variabile per tenere traccia della validità dei campi
            // Unlike registration this value is not trimmed, so " " passes the empty check and is
            // sent to Firebase as entered.
            val email: String = binding.emailResetpwd.text.toString()

            // Verifica che i campi siano compilati
            if (email.isEmpty()) {
                isValid = false
                snackbar.setText(R.string.field_required).show()
            }

            if (isValid) {
                if (CommonMethod.getInternetConnection(requireContext())) {
                    resetPassword(email)
                } else {
                    CommonMethod.showDialogInternetAbsent(activity as AppCompatActivity, requireContext())
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The non-null assertion throws without a parent container; one Snackbar is reused for
        // every message here.
        snackbar = Snackbar.make(container!!,"",Snackbar.LENGTH_LONG)
        binding = ResetPwdBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Called only after the field check and a reported connection; the loader stays up until the
     * result callback.
     */
    private fun resetPassword(email: String) {
        CommonMethod.showLoader(activity as AppCompatActivity?,requireContext())
        mAuth!!.sendPasswordResetEmail(email).addOnCompleteListener { setReset ->
            if (setReset.isSuccessful) {
                // The field is cleared and navigation happens only on success; on failure the
                // entered address stays so it can be corrected.
                binding.emailResetpwd.setText("")
                goToFragment(Welcome())
                snackbar.setText(R.string.pwdreset).show()
            } else {
                snackbar.setText(setReset.exception!!.localizedMessage).show()
            }
            // Runs after either branch, so the loader is hidden whether or not the email was sent.
            CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
        }
    }

}
