/*
 * Writes notes for two clients from their client cards. A card is opened from the list, then its
 * note section. Leaving with unsaved text raises a prompt whose positive button keeps the form and
 * saves nothing, and salva stores the note. notes() reads the whole "clienti" collection as a map
 * from name to note, so each check sees both clients.
 */
package com.fenrito.workmanager.view

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.activity.MainActivity
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.repository.CustomersCallsImpl
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/** A client's note, written from the client card for two clients. */
@RunWith(RobolectricTestRunner::class)
class NotaOperazioniTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    @Test
    fun notesOfTwoClients() {
        robot.signUp()
        runBlocking {
            CustomersCallsImpl().insertCustomer(Cliente("c1", "Anna", "Rossi", "DONNA", cellulare = "333", email = "", note = "vecchia")).collect()
            CustomersCallsImpl().insertCustomer(Cliente("c2", "Bruno", "Bianchi", "UOMO", cellulare = "334", email = "")).collect()
        }
        val main = robot.start("Clienti")
        open(main, 0)
        val note = main.findViewById<EditText>(R.id.valorenote)
        // The form starts with the note already stored for the client.
        assertEquals("vecchia", note.text.toString())
        note.setText("allergica al lattice")
        robot.menu(main, android.R.id.home) // leaving asks first; "no" stays
        // The positive button keeps the user on NotaOperazioni, and the typed note is not saved.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        robot.idle()
        assertTrue(robot.screen(main) is NotaOperazioni)
        // Storage still holds the old note: only salva writes it.
        assertEquals("vecchia", notes()["Anna"])
        robot.menu(main, R.id.salva)
        // Saving returns to the client's Persona card.
        assertTrue(robot.screen(main) is Persona)

        robot.menu(main, android.R.id.home) // back to the list
        open(main, 1)
        main.findViewById<EditText>(R.id.valorenote).setText("preferisce il sabato")
        robot.menu(main, R.id.salva)
        assertEquals(mapOf("Anna" to "allergica al lattice", "Bruno" to "preferisce il sabato"), notes())
        // Saving the note leaves other fields unchanged, here the phone "333".
        assertEquals("333", robot.stored("clienti").toObjects(Cliente::class.java).single { it.nome == "Anna" }.cellulare)
    }

    private fun notes() = robot.stored("clienti").toObjects(Cliente::class.java).associate { it.nome to it.note }

    /** Opens the card of the client at list [row], then its note. */
    private fun open(main: MainActivity, row: Int) {
        // Opens the client at the given position of the list, then the card's note section.
        robot.item(main, R.id.lista, row)
        robot.item(main, R.id.listSezioni, 3) // "note"
    }
}
