/*
 * Fragment for the about screen. It sets the action bar title and back arrow, shows the installed
 * version name, and wires each row of the layout to a dialog, an email chooser or a browser view
 * intent. A menu provider registered from onCreateView adds a help item and sends the home arrow
 * to Home. One Snackbar, created against the container in onCreateView, is shared by every click
 * handler to report that no app could handle an intent. onCreateView must therefore run before any
 * handler fires.
 */
package com.fenrito.workmanager.view

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.google.android.material.snackbar.Snackbar
import com.fenrito.workmanager.R
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.InformazioniBinding
import com.fenrito.workmanager.utils.CommonMethod
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class Informazioni : BaseFragment() {
    /**
     * Assigned in onCreateView and read from onViewCreated onward; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: InformazioniBinding

    // Snackbar
    private var snackbar: Snackbar? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The provider is tied to viewLifecycleOwner at RESUMED, so the help menu appears only
        // while this view is resumed and is dropped when the view is destroyed.
        setMenu()

        // Snackbar
        snackbar = Snackbar.make(container!!, "", Snackbar.LENGTH_LONG)

        // Binding
        binding = InformazioniBinding.inflate(layoutInflater, container, false)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set ActionBar
        val actionBar = (requireActivity() as AppCompatActivity).supportActionBar
        actionBar?.title = getString(R.string.informazioni)
        actionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        // With the up arrow enabled, presses on it reach onMenuItemSelected as android.R.id.home.
        actionBar?.setDisplayHomeAsUpEnabled(true)

        // Tag e analytics
        Constants.TAG = "Informazioni"
        // Constants.TAG is a shared global that each fragment overwrites when its view is created,
        // so it names the most recently shown screen.
        CommonMethod.setFirebaseAnalytics("Informazioni", "Fragment", this.context)

        // Versione app
        try {
            // Looks up this app's own package with flags 0, which requests no extra package
            // details; only versionName is used.
            val pInfo = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
            binding.versione.text = getString(R.string.versione) + " " + pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // Changelog
        binding.lineChangelog.setOnClickListener { _: View? ->
            AlertDialog.Builder(requireContext())
                    .setTitle(R.string.changelogtitolo)
                    .setMessage(R.string.changelogvalore)
                    .setNeutralButton(getText(R.string.okricordo)) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                    .show()
        }

        // Contatta
        binding.lineContact.setOnClickListener {
            val emailIntent = Intent()
            emailIntent.action = Intent.ACTION_SEND
            // The message/rfc822 type narrows the chooser to apps that declare they handle email.
            emailIntent.type = "message/rfc822"
            emailIntent.putExtra(Intent.EXTRA_EMAIL, Constants.EMAIL)
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "EWork")
            try {
                // The chooser wraps the send intent. If no activity can be started, the exception
                // is caught and the error snackbar is shown instead.
                startActivity(Intent.createChooser(emailIntent, getString(R.string.informazioni_email)))
            } catch (exception: ActivityNotFoundException) {
                snackbar!!.setText(R.string.informazioni_err_email).show()
            }
        }

        // Rating
        binding.lineRating.setOnClickListener {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            // Opens the store listing for this app's package id through any app that handles
            // ACTION_VIEW for the URI.
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.fenrito.workmanager")
            try {
                startActivity(intent)
            } catch (exception: ActivityNotFoundException) {
                snackbar!!.setText(R.string.informazioni_err_sito).show()
            }
        }

        // Altre applicazioni
        binding.lineOtherApp.setOnClickListener {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer&hl=en&gl=US")
            try {
                startActivity(intent)
            } catch (exception: ActivityNotFoundException) {
                snackbar!!.setText(R.string.informazioni_err_sito).show()
            }
        }

        // Privacy
        binding.linePrivacy.setOnClickListener {
            // Same view-intent pattern as the rating row; a failure is reported with the
            // informazioni_err_sito text.
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse("TODO")
            try {
                startActivity(intent)
            } catch (exception: ActivityNotFoundException) {
                snackbar!!.setText(R.string.informazioni_err_sito).show()
            }
        }

        // Terms
        binding.lineTerms.setOnClickListener {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse("TODO")
            try {
                startActivity(intent)
            } catch (exception: ActivityNotFoundException) {
                snackbar!!.setText(R.string.informazioni_err_sito).show()
            }
        }
    }

    // Menu
    private fun setMenu() {
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.main_menu_help, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Help opens an informational dialog, and the home arrow navigates to Home through
                // goToFragment.
                when (menuItem.itemId) {
                    R.id.help -> {
                        AlertDialog.Builder(requireContext())
                                .setTitle(R.string.help)
                                .setMessage(R.string.guida_informazioni_descr)
                                .setNeutralButton(getText(R.string.okricordo)) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                                .show()
                        return true
                    }
                    android.R.id.home -> {
                        goToFragment(Home())
                        return true
                    }
                }
                // Returns true for every item, including ones not matched above, so any selection
                // is reported as consumed.
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
