package com.fenrito.workmanager.view

import android.app.AlertDialog
import android.widget.EditText
import android.widget.TextView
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
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog

/** Job 29: suppliers, added from Fornitori's "nuovo", edited and deleted from the list. */
@RunWith(RobolectricTestRunner::class)
class FornitoriTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    private fun MainActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun MainActivity.menu(id: Int) {
        onMenuItemSelected(0, RoboMenuItem(id))
        robot.idle()
    }

    private fun MainActivity.add(azienda: String, cellulare: String) {
        menu(R.id.nuovo)
        type(R.id.valorenomeazienda, azienda)
        type(R.id.valorecellulare, cellulare)
        menu(R.id.salva)
    }

    private fun MainActivity.list() = findViewById<RecyclerView>(R.id.listaFornitori)

    private fun MainActivity.snackbar() =
        findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString()

    @Test
    fun addEditAndDeleteSuppliers() {
        robot.signUp()
        val main = robot.start("Fornitori")
        assertTrue(robot.screen(main) is Fornitori)

        main.menu(R.id.nuovo)
        main.type(R.id.valorenomeazienda, "Zeta srl")
        main.type(R.id.valoreemail, "senza-chiocciola")
        main.menu(R.id.salva)
        assertTrue(robot.screen(main) is FornitoreOperazioni)
        assertEquals(main.getString(R.string.emailerrata), main.snackbar())
        assertEquals(0, robot.stored("fornitori").count())

        main.type(R.id.valoreemail, "")
        main.type(R.id.valorecellulare, "3331112222")
        main.menu(R.id.salva)
        assertTrue(robot.screen(main) is Fornitori)
        main.add("Alfa spa", "3334445555")
        assertEquals(2, robot.stored("fornitori").count())
        assertEquals(2, main.list().adapter!!.itemCount)

        // the list is sorted by company name: "Alfa spa" first; edit it
        main.list().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        robot.idle()
        assertEquals("Alfa spa", main.findViewById<EditText>(R.id.valorenomeazienda).text.toString())
        main.type(R.id.valorenomeazienda, "Beta spa")
        main.menu(R.id.salva)
        val names = robot.stored("fornitori").map { it.get("nomeAziendaFornitore") }
        assertEquals(setOf("Beta spa", "Zeta srl"), names.toSet())

        // delete "Zeta srl" (second in the list)
        main.list().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        robot.idle()
        assertEquals(listOf("Beta spa"), robot.stored("fornitori").map { it.get("nomeAziendaFornitore") })
        assertEquals(1, main.list().adapter!!.itemCount)
    }
}
