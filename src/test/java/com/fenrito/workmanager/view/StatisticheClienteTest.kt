/*
 * Seeds client c1 with four services and another client with one, opens c1's statistiche section,
 * and checks that every figure counts only c1's services. Categories TR and P are treatments and
 * products; no PR is seeded, so the package count is zero.
 */
package com.fenrito.workmanager.view

import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.model.Lavoro
import com.fenrito.workmanager.repository.CustomersCallsImpl
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A client's statistics: counts, takings and the most taken item per kind, only from that client's services. */
@RunWith(RobolectricTestRunner::class)
class StatisticheClienteTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    @Test
    fun countsTakingsAndFavourites() {
        robot.signUp()
        runBlocking { CustomersCallsImpl().insertCustomer(Cliente("c1", "Anna", "Rossi", "DONNA", cellulare = "333", email = "")).collect() }
        // Every lavoro gets the same data_lavoro; only client, category, name and price vary.
        lavoro("l1", "c1", "TR", "Piega", "20.00")
        lavoro("l2", "c1", "TR", "Piega", "20.00")
        lavoro("l3", "c1", "TR", "Taglio", "25.50")
        lavoro("l4", "c1", "P", "Shampoo", "10.00")
        lavoro("l5", "c2", "TR", "Taglio", "99.00") // another client's
        val main = robot.start("Clienti")
        robot.item(main, R.id.lista, 0)
        // The section at index 6 is the statistics page.
        robot.item(main, R.id.listSezioni, 6) // "statistiche"
        // Four of c1's lavori; l5 belongs to c2 and is excluded.
        assertEquals("4", robot.text(main, R.id.valorelavoritotali))
        // 20.00 + 20.00 + 25.50 + 10.00 = 75.50, shown with a trailing space.
        assertEquals("75.50 ", robot.text(main, R.id.valoreincassitotali))
        // Three TR lavori. Piega twice beats Taglio once; counting l5 would tie Taglio at two.
        assertEquals(listOf("3", "Piega"), listOf(robot.text(main, R.id.valoretrattamentitotalieffettuati), robot.text(main, R.id.valoretrattamentopiuvenduto)))
        assertEquals(listOf("1", "Shampoo"), listOf(robot.text(main, R.id.valoreprodottitotalivenduti), robot.text(main, R.id.valoreprodottopiuvenduto)))
        assertEquals("0", robot.text(main, R.id.valorepromozionitotalieffettuati))
    }

    private fun lavoro(id: String, cliente: String, categoria: String, nome: String, prezzo: String) {
        robot.put("lavori", id, Lavoro(id, cliente, categoria_lavoro = categoria, data_lavoro = "01/03/2024", nome_lavoro = nome, prezzo_lavoro = prezzo))
    }
}
