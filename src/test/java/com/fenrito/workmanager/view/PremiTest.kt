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
import com.fenrito.workmanager.model.Premio
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog

/** Job 28: the rewards catalogue (Premi, PremioOperazioni), opened from Home's grid. */
@RunWith(RobolectricTestRunner::class)
class PremiTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    private fun snack(main: MainActivity): String {
        val found = arrayListOf<TextView>()
        fun walk(v: View) { if (v.id == com.google.android.material.R.id.snackbar_text) found.add(v as TextView); if (v is ViewGroup) for (c in 0 until v.childCount) walk(v.getChildAt(c)) }
        walk(main.window.decorView)
        return found.last().text.toString()
    }

    private fun laidOut(list: RecyclerView) = list.apply { measure(0, 0); layout(0, 0, 1080, 4000) }

    private fun rows(main: MainActivity, count: Int): RecyclerView {
        val list = robot.screen(main)!!.requireView().findViewById<RecyclerView>(R.id.lista_premi)
        repeat(5) { if (list.adapter?.itemCount != count) robot.idle() }
        assertEquals(count, list.adapter!!.itemCount)
        return laidOut(list)
    }

    private fun shown(list: RecyclerView, row: Int, id: Int) =
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(id).text.toString()

    /** Types nome, valore, punti da raggiungere, punti da sottrarre, scadenza into PremioOperazioni and saves. */
    private fun save(main: MainActivity, vararg values: String) {
        val form = robot.screen(main)!!.requireView()
        listOf(R.id.valorenome, R.id.valorevalore, R.id.valorefidelitynecessari, R.id.valorefidelitysottrarre, R.id.valorescadenza)
            .zip(values).forEach { (id, v) -> form.findViewById<EditText>(id).setText(v) }
        main.onMenuItemSelected(0, RoboMenuItem(R.id.salva))
        robot.idle()
    }

    private fun nuovo(main: MainActivity) {
        main.onMenuItemSelected(0, RoboMenuItem(R.id.nuovo))
        robot.idle()
        assertTrue(robot.screen(main) is PremioOperazioni)
    }

    @Test
    fun rewardsAreAddedListedEditedAndDeleted() {
        robot.signUp()
        val main = robot.start()
        val grid = laidOut(robot.screen(main)!!.requireView().findViewById(R.id.listSezioni))
        grid.findViewHolderForAdapterPosition(9)!!.itemView.performClick() // "Premi"
        robot.idle()
        assertTrue(robot.screen(main) is Premi)

        nuovo(main)
        save(main, "", "10")
        assertEquals(main.getString(R.string.erroreNome), snack(main))
        assertEquals(0, robot.stored("premi").count())
        save(main, "Trattamento viso omaggio", "40", "100", "80", "31/12/2030")
        assertEquals(main.getString(R.string.inserimento_testo), snack(main))
        nuovo(main)
        save(main, "Crema mani", "12,5")

        val stored = robot.stored("premi").toObjects(Premio::class.java).associateBy { it.nome_premio }
        assertEquals(listOf("40.00", "100", "80", "31/12/2030"), stored["Trattamento viso omaggio"]!!.let { listOf(it.valore_premio, it.punti_fidelity_da_raggiungere, it.punti_fidelity_da_sottrarre, it.scadenza_premio) })
        assertEquals(listOf("12.50", "0", "0"), stored["Crema mani"]!!.let { listOf(it.valore_premio, it.punti_fidelity_da_raggiungere, it.punti_fidelity_da_sottrarre) })
        var list = rows(main, 2)
        val valore = main.getString(R.string.valore)
        assertEquals(listOf("Crema mani", "$valore: 12.50 "), listOf(shown(list, 0, R.id.nome), shown(list, 0, R.id.valore)))
        assertEquals(listOf("100", "80", "31/12/2030"), listOf(shown(list, 1, R.id.fidelitynecessari), shown(list, 1, R.id.fidelitydasottrarre), shown(list, 1, R.id.scadenza)))

        // Modifica: the form opens filled and the save rewrites the same document
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        robot.idle()
        assertEquals("80", robot.screen(main)!!.requireView().findViewById<EditText>(R.id.valorefidelitysottrarre).text.toString())
        save(main, "Trattamento viso omaggio", "40", "120", "90")
        assertEquals(main.getString(R.string.aggiornamento_testo), snack(main))
        val edited = robot.stored("premi").toObjects(Premio::class.java)
        assertEquals(2, edited.size)
        assertEquals("90", edited.first { it.nome_premio == "Trattamento viso omaggio" }.punti_fidelity_da_sottrarre)

        // Elimina asks first; "si" deletes
        rows(main, 2).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        robot.idle()
        assertEquals(listOf("Trattamento viso omaggio"), robot.stored("premi").toObjects(Premio::class.java).map { it.nome_premio })
        list = rows(main, 1)
        assertEquals("Trattamento viso omaggio", shown(list, 0, R.id.nome))
    }
}
