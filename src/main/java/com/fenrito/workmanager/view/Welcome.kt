/*
 * Entry screen for users who are not signed in: the action bar is hidden, three buttons each
 * replace this fragment with the login, registration or password-reset screen, and a fourth builds
 * an ACTION_SEND intent to the contact address in Constants and opens it through a system chooser.
 */
package com.fenrito.workmanager.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.fenrito.workmanager.R
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.WelcomeBinding
import com.fenrito.workmanager.utils.CommonMethod
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class Welcome : BaseFragment() {
    private lateinit var binding: WelcomeBinding
    /**
     * Rebuilt on each contact click, so extras from an earlier click never carry over.
     */
    private var intent: Intent? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WelcomeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).supportActionBar?.hide()

        Constants.TAG = "Welcome"
        CommonMethod.setFirebaseAnalytics("Welcome", "Fragment", context)

        binding.btnLogin.setOnClickListener {  goToFragment(Login()) }
        binding.btnRegister.setOnClickListener { goToFragment(Registrazione()) }
        binding.btnReset.setOnClickListener { goToFragment(ResetPwd()) }

        binding.btnContact.setOnClickListener(View.OnClickListener {
            intent = Intent(Intent.ACTION_SEND)
            intent!!.type = "plain/text"
            // EXTRA_EMAIL gets the value from Constants as-is, as the recipient.
            intent!!.putExtra(Intent.EXTRA_EMAIL, Constants.EMAIL)
            intent!!.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.oggetto_email_welcome))
            intent!!.putExtra(Intent.EXTRA_TEXT, "")
            // The chooser lets the user pick which installed app sends the message.
            startActivity(Intent.createChooser((intent)!!, getString(R.string.scrivi_con)))
        })

    }
}
