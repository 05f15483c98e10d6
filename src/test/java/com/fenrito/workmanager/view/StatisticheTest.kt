/*
 * Seeds two clients, four lavori, two invoices and one expense, opens Statistiche, and checks each
 * figure it shows. Counts come from the number of stored documents and totals from summed prices.
 * The best client and best sellers are derived from the lavori by client and by category.
 */
package com.fenrito.workmanager.view

import android.widget.TextView
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.model.Fattura
import com.fenrito.workmanager.model.Lavoro
import com.fenrito.workmanager.model.Spesa
import com.fenrito.workmanager.repository.CustomersCallsImpl
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The figures Statistiche computes from the stored clients, services, invoices and expenses. */
@RunWith(RobolectricTestRunner::class)
class StatisticheTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    @Test
    fun showsCountsTotalsBestClientAndBestSellers() {
        robot.signUp()
        runBlocking {
            // toList waits for each insert flow to finish before the screen starts.
            CustomersCallsImpl().insertCustomer(Cliente("c1", "Anna", "Rossi")).toList()
            CustomersCallsImpl().insertCustomer(Cliente("c2", "Bruno", "Verdi")).toList()
        }
        // as ServizioOperazioni, FatturaOperazioni and SpesaOperazioni write them
        put("lavori", Lavoro("l1", "c1", categoria_lavoro = "TR", nome_lavoro = "Pulizia viso", prezzo_lavoro = "30.50"))
        put("lavori", Lavoro("l2", "c2", categoria_lavoro = "TR", nome_lavoro = "Pulizia viso", prezzo_lavoro = "25.00"))
        put("lavori", Lavoro("l3", "c2", categoria_lavoro = "PR", nome_lavoro = "Relax", prezzo_lavoro = "40.00"))
        put("lavori", Lavoro("l4", "c1", categoria_lavoro = "P", nome_lavoro = "Crema", prezzo_lavoro = "12.00"))
        put("fatture", Fattura("f1", importoFattura = "100.50"))
        put("fatture", Fattura("f2", importoFattura = "20.00"))
        put("spese", Spesa("s1", importoSpesa = "30.25"))

        val view = robot.screen(robot.start("Statistiche"))!!.requireView()
        fun shown(id: Int) = view.findViewById<TextView>(id).text.toString()

        assertEquals("2", shown(R.id.valoreutentitotali))
        // No Trattamento documents are seeded, so the price-list count is 0, while two TR lavori
        // count as treatments performed.
        assertEquals("0", shown(R.id.valoretrattamentitotali))
        assertEquals("4", shown(R.id.valorelavoritotali))
        // 30.50 + 25.00 + 40.00 + 12.00 = 107.50, with a trailing space.
        assertEquals("107.50 ", shown(R.id.valoreincassitotali))
        // Bruno (c2) has 25.00 + 40.00 = 65.0, more than Anna's 30.50 + 12.00 = 42.50.
        assertEquals("Bruno Verdi (65.0)", shown(R.id.valoremigliorcliente))
        assertEquals("2", shown(R.id.valorefatturetotali))
        // 100.50 + 20.00 = 120.50.
        assertEquals("120.50 ", shown(R.id.valoretotalefatture))
        assertEquals("1", shown(R.id.valorespesetotali))
        assertEquals("30.25 ", shown(R.id.valoretotalespese))
        assertEquals("2", shown(R.id.valoretrattamentitotalieffettuati))
        assertEquals("Pulizia viso", shown(R.id.valoretrattamentopiuvenduto))
        assertEquals("Relax", shown(R.id.valorepromozionepiuvenduto))
        assertEquals("Crema", shown(R.id.valoreprodottopiuvenduto))
        assertEquals("0", shown(R.id.valorebuonitotalivenduti)) // no voucher sold
    }

    private fun put(collection: String, item: Any) {
        // The id is taken by type; any other item is cast to Spesa, and a null id makes the !!
        // throw.
        val id = when (item) { is Lavoro -> item.id_lavoro; is Fattura -> item.id_fattura; else -> (item as Spesa).id_spesa }
        robot.put(collection, id!!, item)
    }
}
