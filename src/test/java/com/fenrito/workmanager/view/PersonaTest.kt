/*
 * Walks through one client's card from start to finish. It seeds a client through
 * CustomersCallsImpl and fidelity points, rewards and works through the robot. It then opens the
 * client from Clienti and checks name, age and points. It opens the credits and rewards dialogs,
 * and taps email and call while neither is set. Finally it marks the client as favourite and
 * deletes them. All steps share one MainActivity and run in order, because favourite and delete
 * act on the card opened first.
 */
package com.fenrito.workmanager.view

import android.app.AlertDialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.activity.MainActivity
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.model.Fidelity
import com.fenrito.workmanager.model.Lavoro
import com.fenrito.workmanager.model.Premio
import com.fenrito.workmanager.repository.CustomersCallsImpl
import java.util.Calendar
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The client card: data, unpaid services, fidelity points, rewards reached, favourite, delete. */
@RunWith(RobolectricTestRunner::class)
class PersonaTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    @Test
    fun cardShowsDataCreditsPointsRewardsThenFavouriteAndDelete() {
        robot.signUp()
        // Born on 1 January thirty years before the current year, so the age shown is 30 on any
        // day of the year.
        val born = "01/01/${Calendar.getInstance().get(Calendar.YEAR) - 30}"
        // runBlocking with collect waits for the insert flow to finish, so the client exists
        // before the screen starts.
        runBlocking { CustomersCallsImpl().insertCustomer(Cliente("c1", "Anna", "Rossi", "DONNA", born, cellulare = "", email = "")).collect() }
        // 120 points reach Borsa's 100 but not Viaggio's 500, so only Borsa should be listed as
        // reached.
        robot.put("fidelity", "f1", Fidelity("f1", "c1", punti_fidelity = "120"))
        robot.put("premi", "p1", Premio("p1", "Borsa", punti_fidelity_da_raggiungere = "100"))
        robot.put("premi", "p2", Premio("p2", "Viaggio", punti_fidelity_da_raggiungere = "500"))
        // l1 is flagged unpaid and is the only credit. l2 has no flag, so Taglio must not appear.
        robot.put("lavori", "l1", Lavoro("l1", "c1", data_lavoro = "02/03/2024", nome_lavoro = "Piega", prezzo_lavoro = "30.00", lavoroNonPagato = true))
        robot.put("lavori", "l2", Lavoro("l2", "c1", data_lavoro = "03/03/2024", nome_lavoro = "Taglio", prezzo_lavoro = "20.00"))
        val main = robot.start("Clienti")
        rows(main, R.id.lista)[0].performClick()
        robot.idle()
        assertTrue(robot.screen(main) is Persona)
        assertEquals("Anna Rossi", robot.text(main, R.id.nome_persona))
        assertEquals("$born - 30 anni", robot.text(main, R.id.anni_persona))
        assertEquals("120 punti fedeltà", robot.text(main, R.id.punti_persona))

        main.findViewById<View>(R.id.crediti).performClick()
        val credits = message()
        assertTrue(credits.contains("02/03/2024 - Piega - Non pagato: 30.00"))
        assertFalse(credits.contains("Taglio"))
        main.findViewById<View>(R.id.premi).performClick()
        assertTrue(message().contains("Borsa"))
        // message() reads the latest dialog again, which is still the rewards dialog.
        assertFalse(message().contains("Viaggio"))
        main.findViewById<View>(R.id.email).performClick()
        robot.idle()
        assertTrue(robot.snackbars(main).contains(main.getString(R.string.noemail)))
        main.findViewById<View>(R.id.chiama).performClick() // no mobile number either
        robot.idle()
        assertTrue(robot.snackbars(main).contains(main.getString(R.string.nonumerocellulare)))

        // Per the comments here, index 8 of the sections list is favourite and 11 is delete.
        // Reordering that list moves them.
        rows(main, R.id.listSezioni)[8].performClick() // "preferiti"
        robot.idle()
        assertEquals(true, robot.stored("clienti").toObjects(Cliente::class.java).single().preferred)

        rows(main, R.id.listSezioni)[11].performClick() // "elimina"
        // In this dialog the negative button is "si", so clicking it confirms the delete.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick() // "si"
        robot.idle()
        assertEquals(0, robot.stored("clienti").count())
        assertTrue(robot.screen(main) is Clienti)
    }

    private fun message() = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()

    private fun rows(main: MainActivity, id: Int): List<View> {
        val rv = main.findViewById<RecyclerView>(id)
        // Measuring and laying out at 1000×5000 px makes the RecyclerView bind every row. Without
        // a layout, findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 5000)
        return (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }
}
