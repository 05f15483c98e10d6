package com.fenrito.workmanager

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.view.Home
import com.fenrito.workmanager.view.Welcome
import com.fenrito.workmanager.viewmodel.MainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start. Also README's start command: it prints the screen the launcher reaches. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    @Test
    fun withoutUserTheLauncherShowsWelcome() {
        val main = robot.start()
        println("screen reached: ${robot.screen(main)?.javaClass?.simpleName}")
        assertTrue(robot.screen(main) is Welcome)
    }

    @Test
    fun signedInUserGetsHomeGridWithAdsAndTheDaggerViewModel() {
        robot.signUp()
        val main = robot.start()
        val home = robot.screen(main)
        println("screen reached: ${home?.javaClass?.simpleName}")
        assertTrue(home is Home)
        assertTrue(Constants.showAds) // the billing stand-in has no purchase
        val grid = home!!.requireView().findViewById<RecyclerView>(R.id.listSezioni)
        assertEquals(30, grid.adapter!!.itemCount)
        // only the Hilt factory can build it: MainViewModel has no no-argument constructor
        assertNotNull(ViewModelProvider(main)[MainViewModel::class.java])
    }
}
