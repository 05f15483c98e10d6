/*
 * Checks redeeming rewards from a client's card. The client has 120 points. The test saves an
 * empty form, redeems Borsa with automatic point removal, saves it again unchanged, then redeems
 * Crema without removal. After each save it reads the fidelity document back to see whether points
 * were taken. choose() selects a reward by its name in the form's spinner.
 */
package com.fenrito.workmanager.view

import android.widget.CompoundButton
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.activity.MainActivity
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.model.Fidelity
import com.fenrito.workmanager.model.Premio
import com.fenrito.workmanager.repository.CustomersCallsImpl
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rewards a client redeems, from the client card; the points come off the fidelity card when asked. */
@RunWith(RobolectricTestRunner::class)
class PremiClienteTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    @Test
    fun redeemTwoRewards() {
        robot.signUp()
        runBlocking { CustomersCallsImpl().insertCustomer(Cliente("c1", "Anna", "Rossi", "DONNA", cellulare = "333", email = "")).collect() }
        robot.put("fidelity", "f1", Fidelity("f1", "c1", punti_fidelity = "120"))
        robot.put("premi", "p1", Premio("p1", "Borsa", "30", "100", "100"))
        robot.put("premi", "p2", Premio("p2", "Crema", "10", "50", "50"))
        val main = robot.start("Clienti")
        robot.item(main, R.id.lista, 0)
        robot.item(main, R.id.listSezioni, 5) // "premi"
        assertTrue(robot.screen(main) is PremiCliente)

        robot.menu(main, R.id.nuovo)
        // Saving with no reward chosen shows the erroreElementoPersona snackbar.
        robot.menu(main, R.id.salva) // no reward chosen
        assertTrue(robot.snackbars(main).contains(main.getString(R.string.erroreElementoPersona)))
        choose(main, "Borsa")
        // Choosing Borsa fills its 100 points into the form.
        assertEquals("100", main.findViewById<TextView>(R.id.puntiFidelityPremio).text.toString())
        // With this box checked the save takes the points off the card: 120 − 100 leaves 20.
        main.findViewById<CompoundButton>(R.id.punti_rimossi_automaticamente).isChecked = true
        robot.menu(main, R.id.salva)
        assertEquals("20", robot.stored("fidelity").toObjects(Fidelity::class.java).single().punti_fidelity)
        // Opening the redeemed reward through Modifica and saving it unchanged leaves 20 points,
        // so an edit does not charge again.
        robot.rowAction(robot.rows(main, R.id.lista_premi, 1), 0, 0) // Modifica, saved as it is: no second charge
        robot.menu(main, R.id.salva)
        assertEquals("20", robot.stored("fidelity").toObjects(Fidelity::class.java).single().punti_fidelity)

        robot.menu(main, R.id.nuovo)
        // This save is not asked to remove points, so the card keeps 20.
        choose(main, "Crema") // points left on the card
        robot.menu(main, R.id.salva)
        // Redeemed rewards go to premiCliente, each tied to c1 through id_cliente_esterno.
        val redeemed = robot.stored("premiCliente").toObjects(Premio::class.java)
        assertEquals(setOf("Borsa", "Crema"), redeemed.map { it.nome_premio }.toSet())
        assertTrue(redeemed.all { it.id_cliente_esterno == "c1" })
        assertEquals("20", robot.stored("fidelity").toObjects(Fidelity::class.java).single().punti_fidelity)
        assertTrue(robot.screen(main) is PremiCliente)
        // Back on PremiCliente, the list shows both redeemed rewards.
        assertEquals(2, main.findViewById<RecyclerView>(R.id.lista_premi).adapter!!.itemCount)
    }

    private fun choose(main: MainActivity, item: String) {
        val spinner = main.findViewById<Spinner>(R.id.valorenomepremio)
        // Finds the adapter index whose item equals the name. first() throws if no entry matches,
        // which fails the test.
        spinner.setSelection((0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == item })
        robot.idle()
    }
}
