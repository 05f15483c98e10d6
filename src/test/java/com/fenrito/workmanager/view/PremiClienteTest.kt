package com.fenrito.workmanager.view

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.activity.MainActivity
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.model.Fidelity
import com.fenrito.workmanager.model.Premio
import com.fenrito.workmanager.repository.CustomersCallsImpl
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem

/** Job 13: rewards a client redeems, from the client card; the points come off the fidelity card when asked. */
@RunWith(RobolectricTestRunner::class)
class PremiClienteTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    @Test
    fun redeemTwoRewards() {
        robot.signUp()
        runBlocking { CustomersCallsImpl().insertCustomer(Cliente("c1", "Anna", "Rossi", "DONNA", cellulare = "333", email = "")).collect() }
        put("fidelity", "f1", Fidelity("f1", "c1", punti_fidelity = "120"))
        put("premi", "p1", Premio("p1", "Borsa", "30", "100", "100"))
        put("premi", "p2", Premio("p2", "Crema", "10", "50", "50"))
        val main = robot.start("Clienti")
        item(main, R.id.lista, 0)
        item(main, R.id.listSezioni, 5) // "premi"
        assertTrue(robot.screen(main) is PremiCliente)

        menu(main, R.id.nuovo)
        menu(main, R.id.salva) // no reward chosen
        assertTrue(shown(main).contains(main.getString(R.string.erroreElementoPersona)))
        choose(main, "Borsa")
        assertEquals("100", main.findViewById<TextView>(R.id.puntiFidelityPremio).text.toString())
        main.findViewById<CompoundButton>(R.id.punti_rimossi_automaticamente).isChecked = true
        menu(main, R.id.salva)
        assertEquals("20", robot.stored("fidelity").toObjects(Fidelity::class.java).single().punti_fidelity)

        menu(main, R.id.nuovo)
        choose(main, "Crema") // points left on the card
        menu(main, R.id.salva)
        val redeemed = robot.stored("premiCliente").toObjects(Premio::class.java)
        assertEquals(setOf("Borsa", "Crema"), redeemed.map { it.nome_premio }.toSet())
        assertTrue(redeemed.all { it.id_cliente_esterno == "c1" })
        assertEquals("20", robot.stored("fidelity").toObjects(Fidelity::class.java).single().punti_fidelity)
        assertTrue(robot.screen(main) is PremiCliente)
        assertEquals(2, main.findViewById<RecyclerView>(R.id.lista_premi).adapter!!.itemCount)
    }

    private fun put(collection: String, id: String, item: Any) {
        FirebaseFirestore.getInstance().collection(Constants.tableUtenti).document(robot.auth.currentUser!!.uid)
            .collection(collection).document(id).set(item).result
    }

    private fun choose(main: MainActivity, item: String) {
        val spinner = main.findViewById<Spinner>(R.id.valorenomepremio)
        spinner.setSelection((0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == item })
        robot.idle()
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

    private fun shown(main: MainActivity): List<String> {
        val texts = arrayListOf<String>()
        fun walk(v: View) {
            if (v.id == com.google.android.material.R.id.snackbar_text) texts.add((v as TextView).text.toString())
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(main.window.decorView)
        return texts
    }
}
