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
import com.fenrito.workmanager.model.Buono
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog

/** Job 27: gift vouchers (Buoni, BuonoOperazioni). */
@RunWith(RobolectricTestRunner::class)
class BuoniTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    private fun snack(main: MainActivity): String {
        val found = arrayListOf<TextView>()
        fun walk(v: View) { if (v.id == com.google.android.material.R.id.snackbar_text) found.add(v as TextView); if (v is ViewGroup) for (c in 0 until v.childCount) walk(v.getChildAt(c)) }
        walk(main.window.decorView)
        return found.last().text.toString()
    }

    private fun rows(main: MainActivity, count: Int): RecyclerView {
        val list = robot.screen(main)!!.requireView().findViewById<RecyclerView>(R.id.listaBuoni)
        repeat(5) { if (list.adapter?.itemCount != count) robot.idle() }
        assertEquals(count, list.adapter!!.itemCount)
        return list.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
    }

    private fun shown(list: RecyclerView, row: Int, id: Int) =
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(id).text.toString()

    /** Types nome, prezzo, codice into the open BuonoOperazioni and saves. */
    private fun save(main: MainActivity, vararg values: String) {
        val form = robot.screen(main)!!.requireView()
        listOf(R.id.valorenome, R.id.valoreprezzo, R.id.valorecodice).zip(values)
            .forEach { (id, v) -> form.findViewById<EditText>(id).setText(v) }
        main.onMenuItemSelected(0, RoboMenuItem(R.id.salva))
        robot.idle()
    }

    private fun nuovo(main: MainActivity) {
        main.onMenuItemSelected(0, RoboMenuItem(R.id.nuovo))
        robot.idle()
        assertTrue(robot.screen(main) is BuonoOperazioni)
    }

    private fun rowAction(list: RecyclerView, row: Int, action: Int) {
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(action)
        robot.idle()
    }

    @Test
    fun vouchersAreAddedListedEditedAndDeleted() {
        robot.signUp()
        val main = robot.start("Buoni")
        nuovo(main)
        save(main, "Buono relax", "", "B-1")
        assertEquals(main.getString(R.string.errorePrezzo), snack(main))
        assertEquals(0, robot.stored("buoni").count())
        save(main, "Buono relax", "50", "B-1")
        assertEquals(main.getString(R.string.inserimento_testo), snack(main))
        nuovo(main)
        save(main, "Buono benessere", "75,5", "B-2")

        val stored = robot.stored("buoni").toObjects(Buono::class.java).associateBy { it.codice_buono }
        assertEquals(listOf("Buono relax", "50.00"), stored["B-1"]!!.let { listOf(it.nome_buono, it.prezzo_buono) })
        assertEquals(listOf("Buono benessere", "75.50"), stored["B-2"]!!.let { listOf(it.nome_buono, it.prezzo_buono) })
        var list = rows(main, 2)
        assertEquals(listOf("Buono benessere", "75.50 ", "B-2"), listOf(shown(list, 0, R.id.nome), shown(list, 0, R.id.prezzo), shown(list, 0, R.id.codice)))

        // Modifica: the form opens filled and the save rewrites the same document
        rowAction(list, 1, 0)
        assertEquals("50.00", robot.screen(main)!!.requireView().findViewById<EditText>(R.id.valoreprezzo).text.toString())
        save(main, "Buono relax", "60")
        assertEquals(main.getString(R.string.aggiornamento_testo), snack(main))
        assertEquals("60.00", robot.stored("buoni").toObjects(Buono::class.java).first { it.codice_buono == "B-1" }.prezzo_buono)
        assertEquals(2, robot.stored("buoni").count())

        // Elimina asks first; "si" deletes
        rowAction(rows(main, 2), 0, 1)
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        robot.idle()
        assertEquals(listOf("B-1"), robot.stored("buoni").toObjects(Buono::class.java).map { it.codice_buono })
        list = rows(main, 1)
        assertEquals("Buono relax", shown(list, 0, R.id.nome))
    }
}
