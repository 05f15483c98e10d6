/*
 * Exercises the rewards catalogue opened from Home's grid. It tries a reward with an empty name,
 * which is refused, then adds two valid ones. It checks how their values are stored and how the
 * rows show them. It then edits one reward and deletes the other through a confirm dialog. Each
 * save goes through robot.save with the fields list, so the strings given to it line up with the
 * form's inputs in that order.
 */
package com.fenrito.workmanager.view

import android.app.AlertDialog
import android.widget.EditText
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.model.Premio
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The rewards catalogue (Premi, PremioOperazioni), opened from Home's grid. */
@RunWith(RobolectricTestRunner::class)
class PremiTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    /** The fields of PremioOperazioni: nome, valore, punti da raggiungere, punti da sottrarre, scadenza. */
    private val fields = listOf(R.id.valorenome, R.id.valorevalore, R.id.valorefidelitynecessari, R.id.valorefidelitysottrarre, R.id.valorescadenza)

    @Test
    fun rewardsAreAddedListedEditedAndDeleted() {
        robot.signUp()
        val main = robot.start()
        robot.item(main, R.id.listSezioni, 9) // "Premi"
        assertTrue(robot.screen(main) is Premi)

        robot.nuovo(main, PremioOperazioni::class.java)
        // An empty name with a value is refused with erroreNome, and nothing is stored.
        robot.save(main, fields, "", "10")
        assertEquals(main.getString(R.string.erroreNome), robot.snackbar(main))
        assertEquals(0, robot.stored("premi").count())
        // A full form. The value 40 is stored as 40.00.
        robot.save(main, fields, "Trattamento viso omaggio", "40", "100", "80", "31/12/2030")
        assertEquals(main.getString(R.string.inserimento_testo), robot.snackbar(main))
        robot.nuovo(main, PremioOperazioni::class.java)
        // The comma decimal 12,5 is stored as 12.50. Both point fields, not filled here, are
        // stored as 0.
        robot.save(main, fields, "Crema mani", "12,5")

        val stored = robot.stored("premi").toObjects(Premio::class.java).associateBy { it.nome_premio }
        assertEquals(listOf("40.00", "100", "80", "31/12/2030"), stored["Trattamento viso omaggio"]!!.let { listOf(it.valore_premio, it.punti_fidelity_da_raggiungere, it.punti_fidelity_da_sottrarre, it.scadenza_premio) })
        assertEquals(listOf("12.50", "0", "0"), stored["Crema mani"]!!.let { listOf(it.valore_premio, it.punti_fidelity_da_raggiungere, it.punti_fidelity_da_sottrarre) })
        // Two rows. Crema mani is row 0 even though it was added second.
        var list = robot.rows(main, R.id.lista_premi, 2)
        val valore = main.getString(R.string.valore)
        // The value line shows the label, a colon and the amount, followed by a trailing space.
        assertEquals(listOf("Crema mani", "$valore: 12.50 "), listOf(robot.shown(list, 0, R.id.nome), robot.shown(list, 0, R.id.valore)))
        assertEquals(listOf("100", "80", "31/12/2030"), listOf(robot.shown(list, 1, R.id.fidelitynecessari), robot.shown(list, 1, R.id.fidelitydasottrarre), robot.shown(list, 1, R.id.scadenza)))

        // Modifica: the form opens filled and the save rewrites the same document
        robot.rowAction(list, 1, 0)
        // Row action 0 is Modifica. It opens the form filled with the saved 80.
        assertEquals("80", robot.screen(main)!!.requireView().findViewById<EditText>(R.id.valorefidelitysottrarre).text.toString())
        robot.save(main, fields, "Trattamento viso omaggio", "40", "120", "90")
        assertEquals(main.getString(R.string.aggiornamento_testo), robot.snackbar(main))
        val edited = robot.stored("premi").toObjects(Premio::class.java)
        // Still two documents, so the edit rewrote the existing reward instead of adding one.
        assertEquals(2, edited.size)
        assertEquals("90", edited.first { it.nome_premio == "Trattamento viso omaggio" }.punti_fidelity_da_sottrarre)

        // Elimina asks first; "si" deletes
        robot.rows(main, R.id.lista_premi, 2).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping row 0 opens an options dialog whose item 1 is Elimina. Its confirm dialog
        // follows, and there BUTTON_NEGATIVE is "si".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        robot.idle()
        assertEquals(listOf("Trattamento viso omaggio"), robot.stored("premi").toObjects(Premio::class.java).map { it.nome_premio })
        list = robot.rows(main, R.id.lista_premi, 1)
        // Only the edited reward remains, both in storage and in the list.
        assertEquals("Trattamento viso omaggio", robot.shown(list, 0, R.id.nome))
    }
}
