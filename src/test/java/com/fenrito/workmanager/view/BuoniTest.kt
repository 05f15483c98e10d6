/*
 * Exercises the vouchers screen: creating through BuonoOperazioni, price validation, stored
 * formatting, the rendered list, editing in place and a confirmed delete. robot.nuovo opens a
 * blank form and robot.save fills it and saves. The buoni collection is read back after each step.
 */
package com.fenrito.workmanager.view

import android.app.AlertDialog
import android.widget.EditText
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.model.Buono
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/** Gift vouchers (Buoni, BuonoOperazioni). */
@RunWith(RobolectricTestRunner::class)
class BuoniTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    /** The fields of the open BuonoOperazioni: nome, prezzo, codice. */
    private val fields = listOf(R.id.valorenome, R.id.valoreprezzo, R.id.valorecodice)

    @Test
    fun vouchersAreAddedListedEditedAndDeleted() {
        robot.signUp()
        val main = robot.start("Buoni")
        robot.nuovo(main, BuonoOperazioni::class.java)
        robot.save(main, fields, "Buono relax", "", "B-1")
        // An empty price is refused with errorePrezzo, and nothing is stored.
        assertEquals(main.getString(R.string.errorePrezzo), robot.snackbar(main))
        assertEquals(0, robot.stored("buoni").count())
        robot.save(main, fields, "Buono relax", "50", "B-1")
        assertEquals(main.getString(R.string.inserimento_testo), robot.snackbar(main))
        robot.nuovo(main, BuonoOperazioni::class.java)
        // A comma decimal is accepted: 75,5 is stored as 75.50.
        robot.save(main, fields, "Buono benessere", "75,5", "B-2")

        // The map is keyed by code, so the assertions do not depend on the order the store returns
        // documents in.
        val stored = robot.stored("buoni").toObjects(Buono::class.java).associateBy { it.codice_buono }
        // Prices are stored as text with two decimals, so 50 becomes 50.00.
        assertEquals(listOf("Buono relax", "50.00"), stored["B-1"]!!.let { listOf(it.nome_buono, it.prezzo_buono) })
        assertEquals(listOf("Buono benessere", "75.50"), stored["B-2"]!!.let { listOf(it.nome_buono, it.prezzo_buono) })
        // Row 0 holds the second voucher, and its price is shown with a trailing space.
        var list = robot.rows(main, R.id.listaBuoni, 2)
        assertEquals(listOf("Buono benessere", "75.50 ", "B-2"), listOf(robot.shown(list, 0, R.id.nome), robot.shown(list, 0, R.id.prezzo), robot.shown(list, 0, R.id.codice)))

        // Modifica: the form opens filled and the save rewrites the same document
        robot.rowAction(list, 1, 0)
        // Row 1's first action opens the form with the stored price already formatted.
        assertEquals("50.00", robot.screen(main)!!.requireView().findViewById<EditText>(R.id.valoreprezzo).text.toString())
        // Only name and price are passed, so the code field keeps B-1.
        robot.save(main, fields, "Buono relax", "60")
        assertEquals(main.getString(R.string.aggiornamento_testo), robot.snackbar(main))
        assertEquals("60.00", robot.stored("buoni").toObjects(Buono::class.java).first { it.codice_buono == "B-1" }.prezzo_buono)
        // There are still two documents, so the edit rewrote B-1 rather than adding a new one.
        assertEquals(2, robot.stored("buoni").count())

        // Elimina asks first; "si" deletes
        robot.rowAction(robot.rows(main, R.id.listaBuoni, 2), 0, 1)
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        robot.idle()
        // Confirming removes the voucher in row 0 and leaves only B-1.
        assertEquals(listOf("B-1"), robot.stored("buoni").toObjects(Buono::class.java).map { it.codice_buono })
        list = robot.rows(main, R.id.listaBuoni, 1)
        assertEquals("Buono relax", robot.shown(list, 0, R.id.nome))
    }
}
