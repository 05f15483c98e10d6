/*
 * Checks fidelity cards against the stored "fidelity" collection and the list texts. Two clients
 * are inserted through CustomersCallsImpl, and each row of the Fidelity list opens a
 * FidelityOperazioni form whose points and note are saved. save() does the whole round trip: open
 * the row, check the prefilled points, type, save, then check the return to Fidelity and the
 * snackbar. Each call therefore leaves the app on the list, ready for the next one.
 */
package com.fenrito.workmanager.view

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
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

/** Fidelity cards (Fidelity, FidelityOperazioni). */
@RunWith(RobolectricTestRunner::class)
class FidelityTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    private fun rows(main: MainActivity): RecyclerView {
        // Waits until at least two rows are present, the number of seeded clients; a smaller count
        // means the data has not arrived yet.
        robot.idleUntil { (robot.screen(main)?.view?.findViewById<RecyclerView>(R.id.listClienti)?.adapter?.itemCount ?: 0) >= 2 }
        return robot.screen(main)!!.requireView().findViewById<RecyclerView>(R.id.listClienti).apply {
            // Measures and lays out at a fixed 1080 by 1920 so RecyclerView creates holders;
            // without a layout, row() fails on the null holder.
            measure(0, 0); layout(0, 0, 1080, 1920)
        }
    }

    private fun row(list: RecyclerView, i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView

    /** Opens row [i] of the client list, types [punti] and [note], saves. */
    private fun save(main: MainActivity, i: Int, punti: String, note: String, shown: String = "") {
        row(rows(main), i).performClick()
        robot.idle()
        val form = robot.screen(main)!!
        assertTrue(form is FidelityOperazioni)
        // shown defaults to empty for a client with no saved card; the last call passes "12" to
        // check that the saved points come back.
        assertEquals(shown, form.requireView().findViewById<EditText>(R.id.puntivalore).text.toString())
        form.requireView().findViewById<EditText>(R.id.puntivalore).setText(punti)
        form.requireView().findViewById<EditText>(R.id.notevalore).setText(note)
        robot.menu(main, R.id.salva)
        assertTrue(robot.screen(main) is Fidelity)
        assertEquals(main.getString(R.string.inserimento_testo), robot.snackbar(main))
    }

    @Test
    fun cardsKeepPointsAndNotesPerClient() {
        robot.signUp()
        runBlocking {
            // collect() drains each Flow inside runBlocking, so both inserts have run before the
            // screen starts. Only the first client has a card code, which the stored card carries
            // as codice_fidelity.
            CustomersCallsImpl().insertCustomer(Cliente("c1", "Anna", "Bianchi", "F", tessera_fidelity = "F-001")).collect()
            CustomersCallsImpl().insertCustomer(Cliente("c2", "Luca", "Verdi", "M")).collect()
        }
        val main = robot.start("Fidelity")
        save(main, 0, "12", "tessera oro")
        save(main, 1, "", "") // empty points are stored as "0"

        val stored = robot.stored("fidelity").toObjects(com.fenrito.workmanager.model.Fidelity::class.java)
            .associateBy { it.id_cliente_esterno_fidelity }
        assertEquals(2, stored.size)
        assertEquals(listOf("12", "tessera oro", "F-001"), stored["c1"]!!.let { listOf(it.punti_fidelity, it.note_fidelity, it.codice_fidelity) })
        assertEquals("0", stored["c2"]!!.punti_fidelity)
        val list = rows(main)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("12 punti fedeltà", robot.shown(list, 0, R.id.puntifidelityTab))
        assertEquals("Fidelity n°: F-001", robot.shown(list, 0, R.id.fidelityTab))

        // the saved card comes back into the form, and a new save rewrites the same document
        save(main, 0, "20", "tessera oro", shown = "12")
        // Still two documents after the third save, so the card of c1 was overwritten rather than
        // added again.
        assertEquals(2, robot.stored("fidelity").count())
        // rows() idles and lays the list out again, so row 0 shows the new 20 points.
        assertEquals("20 punti fedeltà", robot.shown(rows(main), 0, R.id.puntifidelityTab))
    }
}
