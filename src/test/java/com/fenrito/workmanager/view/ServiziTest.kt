/*
 * Drives a client's Servizi screen end to end: it seeds a customer, a treatment, a product and a
 * package, opens the client from Clienti, and saves a treatment, a product and a package, then
 * adds an extra to the package. The steps share one robot and run in order, so each fidelity total
 * and row count includes everything saved before it. Each save is checked against the stored
 * "lavori", "prodotti" and "fidelity" documents and the listaLavori rows. choose and rows wait
 * until the spinner or list has data before touching it.
 */
package com.fenrito.workmanager.view

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.activity.MainActivity
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.model.Fidelity
import com.fenrito.workmanager.model.Lavoro
import com.fenrito.workmanager.model.Prodotto
import com.fenrito.workmanager.model.Promozione
import com.fenrito.workmanager.model.Trattamento
import com.fenrito.workmanager.repository.CustomersCallsImpl
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A client's services: a treatment, a product taken from stock, a package and its extra; fidelity points. */
@RunWith(RobolectricTestRunner::class)
class ServiziTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    @Test
    fun treatmentProductAndPackageWithExtra() {
        robot.signUp()
        // The customer is written through the repository inside runBlocking, so the insert has
        // finished before Clienti is opened.
        runBlocking { CustomersCallsImpl().insertCustomer(Cliente("c1", "Anna", "Rossi", "DONNA", cellulare = "333", email = "")).collect() }
        robot.put("trattamenti", "t1", Trattamento("t1", "Piega", "20", fidelity_points_trattamento = "5"))
        robot.put("prodotti", "p1", Prodotto("p1", "Shampoo", "S1", prezzo_prodotto = "10", quantita_prodotto = "2", fidelity_points_prodotto = "2"))
        // The package holds Piega three times and is worth 10 points; these numbers return later
        // as quantity "3" and total "17".
        robot.put("promozioni", "r1", Promozione("r1", "Pacchetto", "50", nome_trattamento_promozione1 = "Piega", quantita_trattamento_promozione1 = "3", fidelity_points_promozione = "10"))
        val main = robot.start("Clienti")
        // Opens the first client, then the first section of that client's list.
        rows(main, R.id.lista)[0].performClick()
        robot.idle()
        rows(main, R.id.listSezioni)[0].performClick() // "servizi"
        robot.idle()
        assertTrue(robot.screen(main) is Servizi)

        robot.menu(main, R.id.nuovo)
        // Saving with the placeholder still selected is rejected with erroreElementoPersona, and
        // no lavoro is written.
        robot.menu(main, R.id.salva) // nothing chosen: "---"
        assertTrue(robot.snackbars(main).contains(main.getString(R.string.erroreElementoPersona)))
        assertEquals(0, robot.stored("lavori").count())
        choose(main, "Piega")
        // Choosing Piega fills the price from the treatment's "20".
        assertEquals("20", main.findViewById<TextView>(R.id.valoreprezzolavoro).text.toString())
        robot.menu(main, R.id.salva)
        // Points start from the Piega save: 0 + 5 = "5".
        assertEquals("5", fidelity().punti_fidelity)
        robot.rowAction(robot.rows(main, R.id.listaLavori, 1), 0, 0) // Modifica, saved as it is: no points twice
        robot.menu(main, R.id.salva)
        assertEquals("5", fidelity().punti_fidelity)

        robot.menu(main, R.id.nuovo)
        // The prod switch makes the spinner list products, labelled as name and code.
        main.findViewById<View>(R.id.prod).performClick()
        choose(main, "Shampoo - S1")
        robot.menu(main, R.id.salva)
        // The product save takes one unit from stock (2 to 1) and adds its points: 5 + 2 = "7".
        assertEquals("1", robot.stored("prodotti").toObjects(Prodotto::class.java).single().quantita_prodotto)
        assertEquals("7", fidelity().punti_fidelity)

        robot.menu(main, R.id.nuovo)
        // The pr switch makes the spinner list packages.
        main.findViewById<View>(R.id.pr).performClick()
        choose(main, "Pacchetto")
        robot.menu(main, R.id.salva)
        // The package is stored with category "PR", and its quantity is copied from the
        // promotion's "3". Points become 7 + 10 = "17".
        val pacchetto = lavori().single { it.categoria_lavoro == "PR" }
        assertEquals("3", pacchetto.quantita_pacchetto_lavoro)
        assertEquals("17", fidelity().punti_fidelity)
        // Three rows: the treatment, the product and the package.
        assertEquals(3, rows(main, R.id.listaLavori).size)

        // Only the package row has the add-extra button, so single() picks it; single() fails if
        // no row or more than one row has it.
        rows(main, R.id.listaLavori).map { it.findViewById<View?>(R.id.add_extra_btn_pacchetto) }.single { it != null }!!.performClick()
        robot.idle()
        assertTrue(robot.screen(main) is ServizioExtraOperazioni)
        choose(main, "Piega")
        robot.menu(main, R.id.salva)
        // The extra is the only lavoro with a parent. It points at the package, is named after the
        // chosen treatment and carries the client id.
        val extra = lavori().single { it.id_lavoro_padre != null }
        assertEquals(listOf(pacchetto.id_lavoro, "Piega", "c1"), listOf(extra.id_lavoro_padre, extra.nome_lavoro, extra.id_cliente_esterno))
        // Four lavori are stored but only three rows are shown, because the extra is not a row of
        // its own.
        assertEquals(4, lavori().size)
        assertEquals(3, rows(main, R.id.listaLavori).size) // the extra is shown inside its package
    }

    private fun lavori() = robot.stored("lavori").toObjects(Lavoro::class.java)

    /**
     * single() requires exactly one fidelity document, so every save must update the same one.
     */
    private fun fidelity() = robot.stored("fidelity").toObjects(Fidelity::class.java).single()

    /** Picks [item] in the screen's elencoLavoro spinner once the lists have arrived. */
    private fun choose(main: MainActivity, item: String) {
        // items is a lambda so each call re-reads the adapter as the lists arrive.
        val spinner = main.findViewById<Spinner>(R.id.elencoLavoro)
        val items = { (0 until spinner.adapter.count).map { spinner.adapter.getItem(it).toString() } }
        // Waits until the wanted label appears; only then is its index valid for setSelection.
        robot.idleUntil { item in items() }
        spinner.setSelection(items().indexOf(item))
        robot.idle()
    }

    private fun rows(main: MainActivity, id: Int): List<View> {
        val rv = main.findViewById<RecyclerView>(id)
        // Waits for the adapter, then measures and lays out the list at 1000 by 5000 so that view
        // holders are bound. A row outside that area has no holder, and the !! below would throw.
        robot.idleUntil { rv.adapter != null }
        rv.measure(0, 0); rv.layout(0, 0, 1000, 5000)
        return (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }
}
