/*
 * Fills in a client's client sheet and morphological sheet from the client card, saves each twice,
 * and checks that the second save changes the stored sheet instead of adding one. The path runs
 * from Clienti to the first client (Persona), then to section 1 or 2 of its list; salva returns to
 * Persona. Before each second edit the test waits for the saved values to show in the reopened
 * form. single() on schedeClienti and schedeMorfologiche then fails if a save made a second
 * document.
 */
package com.fenrito.workmanager.view

import android.widget.EditText
import android.widget.Spinner
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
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

/** The client sheet and the morphological sheet, from the client card; saving again updates the same sheet. */
@RunWith(RobolectricTestRunner::class)
class SchedeTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    @Test
    fun clientSheetAndMorphologicalSheet() {
        robot.signUp()
        // collect() drains the insert flow inside runBlocking, so the client exists before the app
        // starts.
        runBlocking { CustomersCallsImpl().insertCustomer(Cliente("c1", "Anna", "Rossi", "DONNA", "01/02/1990", cellulare = "333", email = "")).collect() }
        val main = robot.start("Clienti")
        robot.item(main, R.id.lista, 0)

        robot.item(main, R.id.listSezioni, 1) // client sheet
        val cromia = main.findViewById<Spinner>(R.id.risposta_cromia_pelle)
        // Waits until the spinner has an adapter, since the selection below picks from its items.
        robot.idleUntil { cromia.adapter != null }
        cromia.setSelection(1) // "Chiara"
        main.findViewById<Spinner>(R.id.risposta_fuma).setSelection(1) // "No"
        main.findViewById<EditText>(R.id.noteparticolarivalore).setText("pelle sensibile")
        robot.menu(main, R.id.salva)
        assertTrue(robot.screen(main) is Persona)
        robot.item(main, R.id.listSezioni, 1)
        // Waiting for "Chiara" shows that the reopened form loaded the saved sheet, so the edit
        // and save below work on that sheet.
        robot.idleUntil { main.findViewById<Spinner>(R.id.risposta_cromia_pelle).selectedItem == "Chiara" }
        main.findViewById<EditText>(R.id.noteparticolarivalore).setText("pelle molto sensibile")
        robot.menu(main, R.id.salva)
        // Holds the second notes and the first two answers together in one document.
        val sheet = robot.stored("schedeClienti").toObjects(SchedaCliente::class.java).single()
        assertEquals(listOf("c1", "Chiara", "No", "pelle molto sensibile"),
            listOf(sheet.id_cliente_esterno_sc, sheet.rispostaCromiaPelle, sheet.rispostaFuma, sheet.noteParticolari))

        robot.item(main, R.id.listSezioni, 2) // morphological sheet
        // The morphological sheet shows the first name of the client whose card opened it.
        assertEquals("Anna", main.findViewById<android.widget.TextView>(R.id.valorenome).text.toString())
        main.findViewById<EditText>(R.id.risposta_capelli).setText("fini")
        main.findViewById<EditText>(R.id.risposta_misurazione1).setText("90")
        robot.menu(main, R.id.salva)
        robot.item(main, R.id.listSezioni, 2)
        // The same wait as for the client sheet: the saved "fini" must show before the measurement
        // is changed to 88.
        robot.idleUntil { main.findViewById<EditText>(R.id.risposta_capelli).text.toString() == "fini" }
        main.findViewById<EditText>(R.id.risposta_misurazione1).setText("88")
        robot.menu(main, R.id.salva)
        val morfo = robot.stored("schedeMorfologiche").toObjects(SchedaMorfologica::class.java).single()
        assertEquals(listOf("c1", "fini", "88"), listOf(morfo.id_cliente_esterno_sm, morfo.rispostaCapelli, morfo.rispostaMisurazione1))
        assertTrue(robot.screen(main) is Persona)
    }
}
