/*
 * Supplies a ViewPager2 with notification tab pages: the pager reads the page count from
 * getItemCount and calls createFragment to build each page when needed.
 */
package com.fenrito.workmanager.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fenrito.workmanager.view.NotificheTabCompleanni
import com.fenrito.workmanager.view.NotificheTabCrediti
import com.fenrito.workmanager.view.NotificheTabPremi
import com.fenrito.workmanager.view.NotificheTabProdotti
import com.fenrito.workmanager.view.NotificheTabPromemorie
import com.fenrito.workmanager.view.NotificheTabPromozioni

/**
 * Provides the fragment shown in each notification tab according to its position
 */
class NotificheAdapter(var mContext: Context, fragmentManager: FragmentManager,
                       lifecycle: Lifecycle, var mTotalTabs: Int)
    : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The page count is the constructor value, so a count above six gives pages whose index falls
     * to the else branch.
     */
    override fun getItemCount(): Int {
        return mTotalTabs
    }

    override fun createFragment(position: Int): Fragment {
        // Each call builds a new fragment instance; for example, position 4 gives
        // NotificheTabCrediti, and any index outside 0..5 gives NotificheTabCompleanni.
        return when (position) {
            0 -> NotificheTabCompleanni()
            1 -> NotificheTabProdotti()
            2 -> NotificheTabPromozioni()
            3 -> NotificheTabPromemorie()
            4 -> NotificheTabCrediti()
            5 -> NotificheTabPremi()
            else -> NotificheTabCompleanni()
        }
    }

}
