/*
 * Shows a support screen with a titled action bar and a back arrow, logs the visit to analytics,
 * and passes a button tap to the AdMob reward helper with the hosting activity. The binding is
 * created in onCreateView and used only afterwards in onViewCreated, so the button listener
 * depends on that order. A menu provider tied to the view's lifecycle sends the up arrow back to
 * Home.
 */
package com.fenrito.workmanager.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import com.fenrito.workmanager.R
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.SostieniciBinding
import com.fenrito.workmanager.utils.AdMobUtils
import com.fenrito.workmanager.utils.CommonMethod
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class Sostienici : BaseFragment() {

    private lateinit var binding: SostieniciBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        setMenu()
        binding = SostieniciBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as AppCompatActivity
        activity.supportActionBar?.setTitle(getString(R.string.sostienici))
        activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Overwrites the shared tag, so any later code that reads Constants.TAG sees this screen's
        // name.
        Constants.TAG = "Sostienici"
        CommonMethod.setFirebaseAnalytics("Sostienici", "Fragment", context)

        binding.bottoneSostienici.setOnClickListener {
            AdMobUtils.adMobReward(requireContext(), this@Sostienici.activity as AppCompatActivity)
        }
    }

    private fun setMenu() {
        // The provider is active only while the view lifecycle is at least RESUMED, so the menu
        // does not outlive this view. Returning true for every item marks each selection as
        // handled.
        requireActivity().addMenuProvider(object : MenuProvider {

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.main_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                val id = menuItem.itemId
                if (id == android.R.id.home) {
                    val fm = Home()
                    goToFragment(fm)
                }
                return true
            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
