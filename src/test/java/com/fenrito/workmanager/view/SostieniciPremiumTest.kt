/*
 * Opens Sostienici and Premium from Home's section grid and checks that neither grants anything.
 * The support button logs one "No ad available" under adMobReward and stays on Sostienici. Each
 * plan's purchase attempt shows erroregenerico, leaves abbonamento_attivo hidden and keeps
 * Constants.showAds true. Both tests sign up and start on Home before calling open.
 */
package com.fenrito.workmanager.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.activity.MainActivity
import com.fenrito.workmanager.constants.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Sostienici and Premium, reached from Home's grid; their ad and store stand-ins give nothing. */
@RunWith(RobolectricTestRunner::class)
class SostieniciPremiumTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    @Test
    fun supportButtonFindsNoRewardedAd() {
        robot.signUp()
        val main = robot.start()
        // Grid position 26 opens Sostienici, as the next assertion checks.
        open(main, 26)
        assertTrue(robot.screen(main) is Sostienici)
        main.findViewById<View>(R.id.bottoneSostienici).performClick()
        robot.idle()
        // Exactly one log line, with that message, is expected under the adMobReward tag.
        assertEquals(listOf("No ad available"), ShadowLog.getLogsForTag("adMobReward").map { it.msg })
        assertTrue(robot.screen(main) is Sostienici)
    }

    @Test
    fun premiumStaysUnpaidAfterBuyAttempts() {
        robot.signUp()
        val main = robot.start()
        // Grid position 24 opens Premium.
        open(main, 24)
        assertTrue(robot.screen(main) is Premium)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.abbonamento_da_attivare).visibility)
        // Each plan is selected, then the buy button is tapped. The error snackbar is checked
        // after each attempt.
        for (plan in listOf(R.id.mensile, R.id.annuale)) {
            main.findViewById<View>(plan).performClick()
            main.findViewById<View>(R.id.acquista_abbonamento).performClick()
            robot.idle()
            assertEquals(main.getString(R.string.erroregenerico), robot.snackbar(main))
        }
        assertEquals(View.GONE, main.findViewById<View>(R.id.abbonamento_attivo).visibility)
        // With no purchase completed, ads stay switched on.
        assertTrue(Constants.showAds)
    }

    /** Clicks Home's grid cell [position]; the section opens once the administrator read is in. */
    private fun open(main: MainActivity, position: Int) {
        val grid = robot.screen(main)!!.requireView().findViewById<RecyclerView>(R.id.listSezioni)
        // Scrolling and idling first makes the holder for a far position exist; otherwise
        // findViewHolderForAdapterPosition returns null and the !! throws.
        grid.scrollToPosition(position)
        robot.idle()
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Waits until the current screen is no longer Home.
        robot.idleUntil { robot.screen(main) !is Home }
    }
}
