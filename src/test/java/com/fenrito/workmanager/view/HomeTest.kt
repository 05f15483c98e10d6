/*
 * Tests Home's section grid under Robolectric. Sections are opened by grid position and left with
 * the up button. An opening counter is kept in the activity's preferences. Badges appear for a
 * birthday and a reminder due today. cell() scrolls and idles before taking a holder, and badge()
 * reads the visibility of that cell's grid_notify view.
 */
package com.fenrito.workmanager.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.activity.MainActivity
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.model.Promemoria
import com.fenrito.workmanager.repository.CustomersCallsImpl
import com.fenrito.workmanager.utils.CommonMethod
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home's section grid, its notification badges and its update / review prompts. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    @Test
    fun gridOpensSectionsAndTheReviewPromptDoesNotStopHome() {
        robot.signUp()
        val main = robot.start()
        // the next Home opening is the 10th: it asks the Play review library for its flow
        main.getPreferences(Context.MODE_PRIVATE).edit().putInt("checkAperture", 10).apply()
        // Pairs of grid position and expected fragment class; for example, position 28 opens
        // Informazioni and 29 opens Rubrica.
        val sections = listOf(0 to Clienti::class.java, 1 to Calendario::class.java, 16 to Notifiche::class.java,
            20 to Calcolatrice::class.java, 28 to Informazioni::class.java, 29 to Rubrica::class.java)
        for ((position, screen) in sections) {
            cell(main, position).performClick()
            // The lambda gives null while Home is still shown, so the class check waits for the
            // new screen instead of seeing Home.
            val reached = robot.waitFor { robot.screen(main)?.takeIf { it !is Home } }
            assertEquals(screen, reached.javaClass)
            robot.menu(main, android.R.id.home)
            assertTrue(robot.screen(main) is Home)
        }
        // Each return to Home counts one opening: 10 plus 6 sections gives 16.
        assertEquals(10 + sections.size, main.getPreferences(Context.MODE_PRIVATE).getInt("checkAperture", 0))
    }

    @Test
    fun todaysBirthdayAndReminderBadgeTheirSections() {
        robot.signUp()
        val calls = CustomersCallsImpl()
        runBlocking {
            // Anna's birth date is today's day and month with a year added, so it is a birthday
            // today; Bruno's "31/02" is not a real date and is stored next to it.
            calls.insertCustomer(Cliente(id_cliente = "c1", nome = "Anna", data_nasc = CommonMethod.getDDMM() + "/1990")).toList()
            calls.insertCustomer(Cliente(id_cliente = "c2", nome = "Bruno", data_nasc = "31/02/1985")).toList()
        }
        // The reminder falls due today, in the dd/MM/yyyy form from CommonMethod.
        robot.put("promemorie", "p1", Promemoria("p1", "Ordine creme", scadenza_promemoria = CommonMethod.getDDMMYYYY()))
        val main = robot.start()
        // Badges are filled asynchronously, so positions 0 and 2 are polled until they become
        // visible, before the GONE checks run.
        robot.waitFor { badge(main, 0).takeIf { it == View.VISIBLE } }
        robot.waitFor { badge(main, 2).takeIf { it == View.VISIBLE } }
        assertEquals(View.GONE, badge(main, 1)) // calendar: nothing to tell
        assertEquals(View.GONE, badge(main, 7)) // no product out of stock
    }

    private fun grid(main: MainActivity) = robot.screen(main)!!.requireView().findViewById<RecyclerView>(R.id.listSezioni)

    private fun cell(main: MainActivity, position: Int): View {
        grid(main).scrollToPosition(position)
        robot.idle()
        // The !! fails if the position is still unbound after the scroll and idle.
        return grid(main).findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun badge(main: MainActivity, position: Int) = cell(main, position).findViewById<View>(R.id.grid_notify).visibility
}
