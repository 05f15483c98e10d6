/*
 * Checks the clients' phone book: three clients are stored, the Rubrica cell of Home is tapped,
 * and the rows must come out sorted by first name, narrow to one on a search, come back when the
 * search is cleared, and reorder by surname from the ordina dialog. Row actions are then tried:
 * the call action starts a dial intent, and the SMS action on a client with no mobile gives a
 * snackbar and starts nothing. names() reads the rows as laid out, which is why the screen is made
 * tall.
 */
package com.fenrito.workmanager.view

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.activity.MainActivity
import com.fenrito.workmanager.model.Cliente
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog

/** The phone book of the clients: search, order, call; an SMS to a client without mobile is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp") // room for the list rows under the form
class RubricaTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    /**
     * findViewHolderForAdapterPosition is null for a row that is not laid out, so the !! fails if
     * some row falls off the screen; rows are read in adapter order.
     */
    private fun names(lista: RecyclerView) = (0 until lista.adapter!!.itemCount).map {
        lista.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.nomeCognomeTab).text.toString()
    }

    @Test
    fun searchOrderAndCallClients() {
        robot.signUp()
        listOf(
            Cliente(id_cliente = "c1", nome = "Bruno", cognome = "Verdi", cellulare = "333111", email = "b@example.com", sesso = "M"),
            Cliente(id_cliente = "c2", nome = "Anna", cognome = "Rossi", cellulare = "333222", email = "", sesso = "F"),
            Cliente(id_cliente = "c3", nome = "Carla", cognome = "Bianchi", cellulare = "", email = "c@example.com", sesso = "F")
        ).forEach { robot.put("clienti", it.id_cliente!!, it) }
        val main: MainActivity = robot.start()
        val cell = robot.row(main, R.id.listSezioni, 29) // Home's last cell
        assertEquals("Rubrica", cell.findViewById<TextView>(R.id.grid_text).text.toString())
        cell.performClick()
        val view = robot.waitFor { robot.screen(main) as? Rubrica }.requireView()
        val lista = view.findViewById<RecyclerView>(R.id.lista)
        robot.idleUntil { lista.adapter?.itemCount == 3 }
        // The clients were stored in the order Bruno, Anna, Carla, so this order comes from the
        // app sorting by first name.
        assertEquals(listOf("Anna Rossi", "Bruno Verdi", "Carla Bianchi"), names(lista))

        // The lower-case "ross" still finds Rossi, so the search does not depend on case.
        view.findViewById<EditText>(R.id.nome_ricerca).setText("ross")
        robot.idleUntil { lista.adapter!!.itemCount == 1 } // the filter runs on its own thread
        robot.idle()
        assertEquals(listOf("Anna Rossi"), names(lista))
        view.findViewById<View>(R.id.pulisci_cliente).performClick()
        robot.idle()
        // The list is looked up again after pulisci_cliente, and all three rows must be back.
        assertEquals(3, view.findViewById<RecyclerView>(R.id.lista).adapter!!.itemCount)

        main.onMenuItemSelected(0, RoboMenuItem(R.id.ordina))
        // Item 1 of the order dialog sorts by surname: Bianchi, Rossi, Verdi.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1) // by surname
        robot.idle()
        assertEquals(listOf("Carla Bianchi", "Anna Rossi", "Bruno Verdi"), names(lista))

        // After the surname sort, row 2 is Verdi; action 0 must start ACTION_DIAL, not a direct
        // call, with tel: followed by the mobile number.
        robot.rowAction(lista, 2, 0) // call Bruno
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:333111", dial.action to dial.dataString)

        // Clearing the started activities makes the null check below refer only to the SMS
        // attempt.
        shadowOf(main).clearNextStartedActivities()
        robot.rowAction(lista, 0, 1) // SMS to Carla, who has no mobile
        assertEquals(main.getString(R.string.nonumerocellulare), robot.snackbar(main))
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }
}
