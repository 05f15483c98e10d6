/*
 * Takes reminders on Promemorie through their whole lifecycle. A blank title is refused, two
 * reminders are added, and one is edited. One is then archived and the other deleted, both kept as
 * flags on their documents. Through the filter dialog the test views the archived and deleted
 * lists and removes the deleted reminder for good. titles() waits until the Promemorie screen and
 * its adapter exist, then reads every row's title, so it is safe to call right after an action
 * that rebuilds the screen.
 */
package com.fenrito.workmanager.view

import android.app.AlertDialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog

/** Reminders: add (a blank title refused), edit, archive, delete and delete for good. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp") // room for the list rows
class PromemorieTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    private fun lista(main: MainActivity) = robot.screen(main)!!.requireView().findViewById<RecyclerView>(R.id.listPromemoria)

    private fun titles(main: MainActivity): List<String> {
        // Idles until the list is back, so a call made right after a save or a filter does not
        // read a missing or stale list.
        robot.idleUntil { robot.screen(main) is Promemorie && lista(main).adapter != null }
        val lista = lista(main)
        return (0 until lista.adapter!!.itemCount).map {
            lista.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.titolo_promemoria).text.toString()
        }
    }

    /** Fills the open PromemoriaOperazioni with [title] and [due] and saves. */
    private fun save(main: MainActivity, title: String, due: String) {
        // Fills title, category and due date in that order. The category is always "Negozio".
        robot.save(main, listOf(R.id.valoretitolo, R.id.valorecategoria, R.id.valorescadenza), title, "Negozio", due)
    }

    @Test
    fun addEditArchiveAndDeleteReminders() {
        robot.signUp()
        val main = robot.start("Promemorie")
        robot.menu(main, R.id.nuovo)
        // A blank title is refused with the erroreTitolo snackbar.
        save(main, "", "01/01/2030")
        assertEquals(main.getString(R.string.erroreTitolo), robot.snackbar(main))
        save(main, "Ordinare smalti", "01/01/2030")
        robot.menu(main, R.id.nuovo)
        // A blank due date is accepted.
        save(main, "Chiamare fornitore", "")
        // Chiamare fornitore is listed before Ordinare smalti even though it was added later.
        assertEquals(listOf("Chiamare fornitore", "Ordinare smalti"), titles(main))

        robot.rowAction(lista(main), 0, 0) // edit
        save(main, "Chiamare il fornitore", "02/02/2030")
        assertEquals(listOf("Chiamare il fornitore", "Ordinare smalti"), titles(main))
        // The edit gave a date to the undated reminder. Two distinct dates and no blank one means
        // the edit rewrote the reminder and did not add a third document.
        assertEquals(setOf("01/01/2030", "02/02/2030"), robot.stored("promemorie").map { it.get("scadenza_promemoria") }.toSet())

        // On the default list, row action 0 is edit, 1 is archive and 2 is delete.
        robot.rowAction(lista(main), 0, 1) // archive
        // "fornit" matches only the archived reminder, so the search shows nothing.
        robot.type(main, R.id.nome_ricerca to "fornit") // the archived reminder stays out of the search
        robot.idleUntil { lista(main).adapter!!.itemCount == 0 }
        assertEquals(emptyList<String>(), titles(main))
        // Clearing the search brings back Ordinare smalti, now row 0.
        robot.type(main, R.id.nome_ricerca to "")
        robot.idleUntil { lista(main).findViewHolderForAdapterPosition(0) != null }
        robot.rowAction(lista(main), 0, 2) // delete
        assertEquals(emptyList<String>(), titles(main))
        // Archive and delete only set flags, and both documents are still stored.
        val flags = robot.stored("promemorie").associate { it.get("titolo_promemoria") to listOf(it.get("promemoria_archiviato"), it.get("promemoria_eliminato")) }
        assertEquals(mapOf("Chiamare il fornitore" to listOf(true, false), "Ordinare smalti" to listOf(false, true)), flags)

        // In the filter dialog, item 1 lists archived reminders and item 2 lists deleted ones.
        main.onMenuItemSelected(0, RoboMenuItem(R.id.filtra))
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1) // archived
        robot.idle()
        assertEquals(listOf("Chiamare il fornitore"), titles(main))
        main.onMenuItemSelected(0, RoboMenuItem(R.id.filtra))
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2) // deleted
        robot.idle()
        // In the deleted view, row action 1 is delete for good. Its confirm dialog's negative
        // button is "si".
        robot.rowAction(lista(main), 0, 1) // delete for good, confirmed
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        robot.idle()
        // Only the archived reminder remains stored, and the deleted view is now empty.
        assertEquals(listOf("Chiamare il fornitore"), robot.stored("promemorie").map { it.get("titolo_promemoria") })
        assertEquals(emptyList<String>(), titles(main))
    }
}
