/*
 * Exercises the suppliers screens. An email that fails validation keeps FornitoreOperazioni open
 * without storing anything, while valid saves return to Fornitori. A row action edits a supplier's
 * name, and the row's dialog deletes one. add() is a shortcut for the nuovo, type and salva
 * sequence and expects to start from the list.
 */
package com.fenrito.workmanager.view

import android.app.AlertDialog
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Suppliers, added from Fornitori's "nuovo", edited and deleted from the list. */
@RunWith(RobolectricTestRunner::class)
class FornitoriTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    private fun MainActivity.add(azienda: String, cellulare: String) {
        robot.menu(this, R.id.nuovo)
        robot.type(this, R.id.valorenomeazienda to azienda, R.id.valorecellulare to cellulare)
        robot.menu(this, R.id.salva)
    }

    /**
     * Reads the list with no wait; the callers use it after robot menu actions and idle calls.
     */
    private fun MainActivity.list() = findViewById<RecyclerView>(R.id.listaFornitori)

    @Test
    fun addEditAndDeleteSuppliers() {
        robot.signUp()
        val main = robot.start("Fornitori")
        assertTrue(robot.screen(main) is Fornitori)

        robot.menu(main, R.id.nuovo)
        robot.type(main, R.id.valorenomeazienda to "Zeta srl", R.id.valoreemail to "senza-chiocciola")
        robot.menu(main, R.id.salva)
        assertTrue(robot.screen(main) is FornitoreOperazioni)
        // The email has no "@", so saving shows the emailerrata message and nothing reaches
        // "fornitori".
        assertEquals(main.getString(R.string.emailerrata), robot.snackbar(main))
        assertEquals(0, robot.stored("fornitori").count())

        // The same form is reused: with the email cleared and a phone added, the save goes through
        // and returns to the list.
        robot.type(main, R.id.valoreemail to "", R.id.valorecellulare to "3331112222")
        robot.menu(main, R.id.salva)
        assertTrue(robot.screen(main) is Fornitori)
        main.add("Alfa spa", "3334445555")
        assertEquals(2, robot.stored("fornitori").count())
        assertEquals(2, main.list().adapter!!.itemCount)

        // the list is sorted by company name: "Alfa spa" first; edit it
        robot.rowAction(main.list(), 0, 0)
        // The form opens prefilled with the row's company name, which shows that the action
        // targeted row 0.
        assertEquals("Alfa spa", main.findViewById<EditText>(R.id.valorenomeazienda).text.toString())
        robot.type(main, R.id.valorenomeazienda to "Beta spa")
        robot.menu(main, R.id.salva)
        val names = robot.stored("fornitori").map { it.get("nomeAziendaFornitore") }
        // Compared as a set because stored order is not list order; still two names, so the edit
        // renamed the document instead of adding one.
        assertEquals(setOf("Beta spa", "Zeta srl"), names.toSet())

        // delete "Zeta srl" (second in the list)
        main.list().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Picks item 1 of the row's dialog, then presses BUTTON_NEGATIVE on the dialog that
        // follows; the assertions below show that this removes the supplier.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        robot.idle()
        assertEquals(listOf("Beta spa"), robot.stored("fornitori").map { it.get("nomeAziendaFornitore") })
        assertEquals(1, main.list().adapter!!.itemCount)
    }
}
