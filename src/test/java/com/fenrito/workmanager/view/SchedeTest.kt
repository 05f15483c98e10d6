package com.fenrito.workmanager.view

import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.activity.MainActivity
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.model.SchedaCliente
import com.fenrito.workmanager.model.SchedaMorfologica
import com.fenrito.workmanager.repository.CustomersCallsImpl
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem

/** Job 12: the client sheet and the morphological sheet, from the client card; saving again updates the same sheet. */
@RunWith(RobolectricTestRunner::class)
class SchedeTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    @Test
    fun clientSheetAndMorphologicalSheet() {
        robot.signUp()
        runBlocking { CustomersCallsImpl().insertCustomer(Cliente("c1", "Anna", "Rossi", "DONNA", "01/02/1990", cellulare = "333", email = "")).collect() }
        val main = robot.start("Clienti")
        item(main, R.id.lista, 0)

        item(main, R.id.listSezioni, 1) // client sheet
        val cromia = main.findViewById<Spinner>(R.id.risposta_cromia_pelle)
        waitFor { cromia.adapter != null }
        cromia.setSelection(1) // "Chiara"
        main.findViewById<Spinner>(R.id.risposta_fuma).setSelection(1) // "No"
        main.findViewById<EditText>(R.id.noteparticolarivalore).setText("pelle sensibile")
        menu(main, R.id.salva)
        assertTrue(robot.screen(main) is Persona)
        item(main, R.id.listSezioni, 1)
        waitFor { main.findViewById<Spinner>(R.id.risposta_cromia_pelle).selectedItem == "Chiara" }
        main.findViewById<EditText>(R.id.noteparticolarivalore).setText("pelle molto sensibile")
        menu(main, R.id.salva)
        val sheet = robot.stored("schedeClienti").toObjects(SchedaCliente::class.java).single()
        assertEquals(listOf("c1", "Chiara", "No", "pelle molto sensibile"),
            listOf(sheet.id_cliente_esterno_sc, sheet.rispostaCromiaPelle, sheet.rispostaFuma, sheet.noteParticolari))

        item(main, R.id.listSezioni, 2) // morphological sheet
        assertEquals("Anna", main.findViewById<android.widget.TextView>(R.id.valorenome).text.toString())
        main.findViewById<EditText>(R.id.risposta_capelli).setText("fini")
        main.findViewById<EditText>(R.id.risposta_misurazione1).setText("90")
        menu(main, R.id.salva)
        item(main, R.id.listSezioni, 2)
        waitFor { main.findViewById<EditText>(R.id.risposta_capelli).text.toString() == "fini" }
        main.findViewById<EditText>(R.id.risposta_misurazione1).setText("88")
        menu(main, R.id.salva)
        val morfo = robot.stored("schedeMorfologiche").toObjects(SchedaMorfologica::class.java).single()
        assertEquals(listOf("c1", "fini", "88"), listOf(morfo.id_cliente_esterno_sm, morfo.rispostaCapelli, morfo.rispostaMisurazione1))
        assertTrue(robot.screen(main) is Persona)
    }

    private fun item(main: MainActivity, id: Int, position: Int) {
        val rv = main.findViewById<RecyclerView>(id)
        rv.measure(0, 0); rv.layout(0, 0, 1000, 5000)
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        robot.idle()
    }

    private fun menu(main: MainActivity, id: Int) {
        main.onMenuItemSelected(0, RoboMenuItem(id))
        robot.idle()
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(100) { if (done()) return; Thread.sleep(20); robot.idle() }
    }
}
