/*
 * Adds, lists, edits, sorts and deletes treatments through Trattamenti and TrattamentoOperazioni.
 * It checks validation, the number format stored for each field, the list's default name order,
 * the price sort, and deletion through the row dialog. The form's fields are filled by position
 * from the fields list. Storage and list are compared after each step.
 */
package com.fenrito.workmanager.view

import android.app.AlertDialog
import android.widget.EditText
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.model.Trattamento
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog

/** The treatments price list (Trattamenti, TrattamentoOperazioni). */
@RunWith(RobolectricTestRunner::class)
class TrattamentiTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    /** The fields of the open TrattamentoOperazioni form: nome, prezzo, durata, fidelity. */
    private val fields = listOf(R.id.valorenome, R.id.valoreprezzo, R.id.valoredurata, R.id.valorefidelity)

    @Test
    fun treatmentsAreAddedListedEditedSortedAndDeleted() {
        robot.signUp()
        val main = robot.start("Trattamenti")
        robot.nuovo(main, TrattamentoOperazioni::class.java)
        // An empty name is rejected with erroreNome; the form stays open and nothing is stored.
        robot.save(main, fields, "", "35", "60")
        assertEquals(main.getString(R.string.erroreNome), robot.snackbar(main))
        assertTrue(robot.screen(main) is TrattamentoOperazioni)
        assertEquals(0, robot.stored("trattamenti").count())
        robot.save(main, fields, "Pulizia viso", "35", "60")
        assertEquals(main.getString(R.string.inserimento_testo), robot.snackbar(main))
        robot.nuovo(main, TrattamentoOperazioni::class.java)
        // "9,5" is typed with a comma; Pulizia viso was saved without a fidelity value.
        robot.save(main, fields, "Manicure", "9,5", "30", "5")

        val stored = robot.stored("trattamenti").toObjects(Trattamento::class.java).associateBy { it.nome_trattamento }
        // The price is stored with two decimals, and an empty fidelity field is stored as "0".
        assertEquals(listOf("35.00", "60", "0"), stored["Pulizia viso"]!!.let { listOf(it.prezzo_trattamento, it.durata_trattamento, it.fidelity_points_trattamento) })
        assertEquals(listOf("9.50", "30", "5"), stored["Manicure"]!!.let { listOf(it.prezzo_trattamento, it.durata_trattamento, it.fidelity_points_trattamento) })
        var list = robot.rows(main, R.id.listTrattamenti, 2)
        // Sorted by name by default, so Manicure comes before Pulizia viso.
        assertEquals("Manicure", robot.shown(list, 0, R.id.nome)) // by name
        // The duration is shown with a " min" suffix.
        assertEquals("30 min", robot.shown(list, 0, R.id.durata))

        // row menu: Modifica opens the form filled, the save rewrites the same document
        robot.rowAction(list, 0, 0)
        // The edit form opens filled with the stored price.
        assertEquals("9.50", robot.screen(main)!!.requireView().findViewById<EditText>(R.id.valoreprezzo).text.toString())
        // Only name and price are given. "12" is stored as "12.00", and the message is
        // aggiornamento_testo rather than inserimento_testo.
        robot.save(main, fields, "Manicure", "12")
        assertEquals(main.getString(R.string.aggiornamento_testo), robot.snackbar(main))
        assertEquals("12.00", robot.stored("trattamenti").toObjects(Trattamento::class.java).first { it.nome_trattamento == "Manicure" }.prezzo_trattamento)

        // Ordina: highest price first
        robot.rows(main, R.id.listTrattamenti, 2)
        main.onMenuItemSelected(0, RoboMenuItem(R.id.ordina))
        // Dialog item 3 sorts by highest price: Pulizia viso at 35.00 is above Manicure at 12.00.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3)
        list = robot.rows(main, R.id.listTrattamenti, 2)
        assertEquals("Pulizia viso", robot.shown(list, 0, R.id.nome))
        // The price is shown with a trailing space.
        assertEquals("35.00 ", robot.shown(list, 0, R.id.prezzo))

        // row menu: Elimina asks, "si" deletes
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Item 1 of the row dialog, then the negative button, deletes the first row.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        robot.idle()
        // Only Manicure is left, both in storage and in the list.
        assertEquals(listOf("Manicure"), robot.stored("trattamenti").toObjects(Trattamento::class.java).map { it.nome_trattamento })
        assertEquals("Manicure", robot.shown(robot.rows(main, R.id.listTrattamenti, 1), 0, R.id.nome))
    }
}
