package com.fenrito.workmanager.view

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.activity.MainActivity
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

/** Job 24: the treatments price list (Trattamenti, TrattamentoOperazioni). */
@RunWith(RobolectricTestRunner::class)
class TrattamentiTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    private fun rows(main: MainActivity, count: Int): RecyclerView {
        repeat(10) { if ((robot.screen(main)?.view?.findViewById<RecyclerView>(R.id.listTrattamenti)?.adapter?.itemCount ?: -1) != count) robot.idle() }
        return robot.screen(main)!!.requireView().findViewById<RecyclerView>(R.id.listTrattamenti).apply {
            assertEquals(count, adapter!!.itemCount)
            measure(0, 0); layout(0, 0, 1080, 1920)
        }
    }

    private fun text(list: RecyclerView, i: Int, id: Int) =
        list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(id).text.toString()

    /** The text of the Snackbar shown last. */
    private fun snack(main: MainActivity): String {
        val found = arrayListOf<TextView>()
        fun walk(v: View) { if (v.id == com.google.android.material.R.id.snackbar_text) found.add(v as TextView); if (v is ViewGroup) for (c in 0 until v.childCount) walk(v.getChildAt(c)) }
        walk(main.window.decorView)
        return found.last().text.toString()
    }

    /** Fills the open TrattamentoOperazioni form (nome, prezzo, durata, fidelity) and saves. */
    private fun save(main: MainActivity, vararg values: String) {
        val form = robot.screen(main)!!.requireView()
        listOf(R.id.valorenome, R.id.valoreprezzo, R.id.valoredurata, R.id.valorefidelity).zip(values)
            .forEach { (id, v) -> form.findViewById<EditText>(id).setText(v) }
        main.onMenuItemSelected(0, RoboMenuItem(R.id.salva))
        robot.idle()
    }

    private fun nuovo(main: MainActivity) {
        main.onMenuItemSelected(0, RoboMenuItem(R.id.nuovo))
        robot.idle()
        assertTrue(robot.screen(main) is TrattamentoOperazioni)
    }

    @Test
    fun treatmentsAreAddedListedEditedSortedAndDeleted() {
        robot.signUp()
        val main = robot.start("Trattamenti")
        nuovo(main)
        save(main, "", "35", "60")
        assertEquals(main.getString(R.string.erroreNome), snack(main))
        assertTrue(robot.screen(main) is TrattamentoOperazioni)
        assertEquals(0, robot.stored("trattamenti").count())
        save(main, "Pulizia viso", "35", "60")
        assertEquals(main.getString(R.string.inserimento_testo), snack(main))
        nuovo(main)
        save(main, "Manicure", "9,5", "30", "5")

        val stored = robot.stored("trattamenti").toObjects(Trattamento::class.java).associateBy { it.nome_trattamento }
        assertEquals(listOf("35.00", "60", "0"), stored["Pulizia viso"]!!.let { listOf(it.prezzo_trattamento, it.durata_trattamento, it.fidelity_points_trattamento) })
        assertEquals(listOf("9.50", "30", "5"), stored["Manicure"]!!.let { listOf(it.prezzo_trattamento, it.durata_trattamento, it.fidelity_points_trattamento) })
        var list = rows(main, 2)
        assertEquals("Manicure", text(list, 0, R.id.nome)) // by name
        assertEquals("30 min", text(list, 0, R.id.durata))

        // row menu: Modifica opens the form filled, the save rewrites the same document
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        robot.idle()
        assertEquals("9.50", robot.screen(main)!!.requireView().findViewById<EditText>(R.id.valoreprezzo).text.toString())
        save(main, "Manicure", "12")
        assertEquals(main.getString(R.string.aggiornamento_testo), snack(main))
        assertEquals("12.00", robot.stored("trattamenti").toObjects(Trattamento::class.java).first { it.nome_trattamento == "Manicure" }.prezzo_trattamento)

        // Ordina: highest price first
        rows(main, 2)
        main.onMenuItemSelected(0, RoboMenuItem(R.id.ordina))
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3)
        list = rows(main, 2)
        assertEquals("Pulizia viso", text(list, 0, R.id.nome))
        assertEquals("35.00 ", text(list, 0, R.id.prezzo))

        // row menu: Elimina asks, "si" deletes
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        robot.idle()
        assertEquals(listOf("Manicure"), robot.stored("trattamenti").toObjects(Trattamento::class.java).map { it.nome_trattamento })
        assertEquals("Manicure", text(rows(main, 1), 0, R.id.nome))
    }
}
