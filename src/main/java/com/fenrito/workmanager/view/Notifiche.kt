/*
 * Hosts the notifications screen as a fragment: a ViewPager with six tabs, each tab header given
 * its own custom icon layout, plus a toolbar menu with back and help entries. onCreateView
 * registers the menu provider and inflates the binding. onViewCreated then sets up the action bar
 * and logs the screen. If a connection is available and the shared Constants.isLOGGED flag is
 * true, it attaches NotificheAdapter to the pager through TabLayoutMediator. Without a login it
 * passes a new Welcome to goToFragment, and without a connection it shows the missing-internet
 * dialog.
 */
package com.fenrito.workmanager.view

import android.app.AlertDialog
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
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.auth.FirebaseAuth
import com.fenrito.workmanager.R
import com.fenrito.workmanager.adapter.NotificheAdapter
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.NotificheBinding
import com.fenrito.workmanager.utils.CommonMethod
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class Notifiche : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: NotificheBinding
    private var mAuth: FirebaseAuth? = null
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Runs before the binding exists because the provider needs only the activity and
        // viewLifecycleOwner, both available inside onCreateView.
        setMenu()

        binding = NotificheBinding.inflate(layoutInflater, container, false)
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

        // Overwrites a shared static tag, so it holds the name of whichever fragment ran
        // onViewCreated last.
        Constants.TAG = "Notifiche"

        // FIREBASE ANALYTICS
        CommonMethod.setFirebaseAnalytics(
            "Notifiche",
            "Fragment", context
        )

        // INTERNET
        if (CommonMethod.getInternetConnection(requireContext())) {
            mAuth = FirebaseAuth.getInstance()
            mAuthListener = FirebaseAuth.AuthStateListener {
                Constants.isLOGGED =
                    FirebaseAuth.getInstance().currentUser != null
            }
            // Pager and tabs are set up only in the logged-in state; otherwise the pager keeps no
            // adapter and goToFragment receives a new Welcome.
            if (Constants.isLOGGED) {

                // ADAPTER
                val adapter = NotificheAdapter(
                    requireContext(), childFragmentManager,
                    viewLifecycleOwner.lifecycle, 6
                )
                // The 6 passed to the adapter matches positions 0 to 5 in the tab strategy below;
                // a page outside that range would get a tab with no custom view.
                binding.viewPager.adapter = adapter
                // attach() links the TabLayout to the pager, creating one tab per adapter page and
                // calling this strategy for each position to set its icon layout.
                TabLayoutMediator(
                    binding.tabLayout, binding.viewPager,
                    TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                        if (position == 0)
                            tab.setCustomView(R.layout.notifica_compleanni_icon)
                        if (position == 1)
                            tab.setCustomView(R.layout.notifica_prodotti_icon)
                        if (position == 2)
                            tab.setCustomView(R.layout.notifica_promozioni_icon)
                        if (position == 3)
                            tab.setCustomView(R.layout.notifica_promemorie_icon)
                        if (position == 4)
                            tab.setCustomView(R.layout.notifica_crediti_icon)
                        if (position == 5)
                            tab.setCustomView(R.layout.notifica_premi_icon)
                    }).attach()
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

    /*
 * gestione toolbar
 * */
    private fun setMenu() {

        // Bound to viewLifecycleOwner at RESUMED, so the items show only while the view is resumed
        // and the provider is removed with the view; a recreated view does not stack duplicate
        // menus.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Add menu items here
                menuInflater.inflate(R.menu.main_menu_help, menu)
            }

            // Every branch, including else, returns true, so each item is reported as handled.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Handle the menu selection
                return when (menuItem.itemId) {
                    // The up arrow configured in onViewCreated opens a new Home through
                    // goToFragment.
                    android.R.id.home -> {
                        goToFragment(Home())
                        true
                    }
                    // Shows a help dialog whose only button, the neutral one, just dismisses it.
                    R.id.help -> {
                        AlertDialog.Builder(requireContext()).setTitle(R.string.help)
                            .setMessage(R.string.guida_notifiche_descr)
                            .setNeutralButton(getText(R.string.okricordo)) { dialog, _ ->
                                dialog.dismiss()
                            }
                            .show()
                        true
                    }
                    else -> true
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    companion object {
        /**
         * Creates the fragment with no arguments bundle; all setup happens in the lifecycle
         * callbacks.
         */
        fun newInstance(): Notifiche {
            return Notifiche()
        }
    }
}
