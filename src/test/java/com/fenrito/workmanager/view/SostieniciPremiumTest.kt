package com.fenrito.workmanager.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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

/** Jobs 44, 45: Sostienici and Premium, reached from Home's grid; their ad and store stand-ins give nothing. */
@RunWith(RobolectricTestRunner::class)
class SostieniciPremiumTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    @Test
    fun supportButtonFindsNoRewardedAd() {
        robot.signUp()
        val main = robot.start()
        open(main, 26)
        assertTrue(robot.screen(main) is Sostienici)
        main.findViewById<View>(R.id.bottoneSostienici).performClick()
        robot.idle()
        assertEquals(listOf("No ad available"), ShadowLog.getLogsForTag("adMobReward").map { it.msg })
        assertTrue(robot.screen(main) is Sostienici)
    }

    @Test
    fun premiumStaysUnpaidAfterBuyAttempts() {
        robot.signUp()
        val main = robot.start()
        open(main, 24)
        assertTrue(robot.screen(main) is Premium)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.abbonamento_da_attivare).visibility)
        for (plan in listOf(R.id.mensile, R.id.annuale)) {
            main.findViewById<View>(plan).performClick()
            main.findViewById<View>(R.id.acquista_abbonamento).performClick()
            robot.idle()
            assertEquals(main.getString(R.string.erroregenerico), snack(main))
        }
        assertEquals(View.GONE, main.findViewById<View>(R.id.abbonamento_attivo).visibility)
        assertTrue(Constants.showAds)
    }

    /** Clicks Home's grid cell [position]; the section opens once the administrator read is in. */
    private fun open(main: MainActivity, position: Int) {
        val grid = robot.screen(main)!!.requireView().findViewById<RecyclerView>(R.id.listSezioni)
        grid.scrollToPosition(position)
        robot.idle()
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        repeat(50) { if (robot.screen(main) is Home) { robot.idle(); Thread.sleep(20) } }
    }

    /** Text of the last Snackbar shown in the activity. */
    private fun snack(activity: Activity): String? {
        val found = arrayListOf<TextView>()
        fun walk(v: View) {
            if (v.id == com.google.android.material.R.id.snackbar_text) found.add(v as TextView)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return found.lastOrNull()?.text?.toString()
    }
}
