/*
 * Checks the takings screen. Two clients and four services are seeded at dates computed from
 * today, and the screen must show the day total, the month total and the list of the day's
 * services. The same checks repeat after tapping another day of the same month. Dates use
 * dd/MM/yyyy, the form of data_lavoro.
 */
package com.fenrito.workmanager.view

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.activity.MainActivity
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.model.Lavoro
import java.text.SimpleDateFormat
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Takings of the services (lavori) of a day and of its month, for a day picked in the calendar. */
@RunWith(RobolectricTestRunner::class)
class IncassiTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString().trim()

    @Test
    fun dayAndMonthTakings() {
        robot.signUp()
        for ((id, nome) in listOf("c1" to "Anna", "c2" to "Bice")) {
            robot.put("clienti", id, Cliente(id_cliente = id, nome = nome, cognome = "Rossi"))
        }
        val cal = Calendar.getInstance()
        val format = SimpleDateFormat("dd/MM/yyyy")
        val today = format.format(cal.time)
        // Picks another day of the current month: day 2 if today is the 1st, otherwise day 1, so
        // it never equals today.
        val otherDay = if (cal.get(Calendar.DAY_OF_MONTH) == 1) 2 else 1
        // apply mutates cal itself, so from here cal holds the other day.
        val sameMonth = format.format(cal.apply { set(Calendar.DAY_OF_MONTH, otherDay) }.time)
        // The clone is taken before the year change, so tapped keeps the other day of this month.
        val tapped = cal.clone() as Calendar
        // Moves back exactly one year; that service must count for neither today nor this month.
        val lastYear = format.format(cal.apply { add(Calendar.YEAR, -1) }.time)
        listOf(
            Lavoro(id_lavoro = "l1", id_cliente_esterno = "c2", data_lavoro = today, nome_lavoro = "Piega", prezzo_lavoro = "20.50"),
            Lavoro(id_lavoro = "l2", id_cliente_esterno = "c1", data_lavoro = today, nome_lavoro = "Taglio", prezzo_lavoro = "30.00"),
            Lavoro(id_lavoro = "l3", id_cliente_esterno = "c1", data_lavoro = sameMonth, nome_lavoro = "Colore", prezzo_lavoro = "15.00"),
            Lavoro(id_lavoro = "l4", id_cliente_esterno = "c1", data_lavoro = lastYear, nome_lavoro = "Trucco", prezzo_lavoro = "100.00"),
        ).forEach { robot.put("lavori", it.id_lavoro!!, it) }

        val main = robot.start("Incassi")
        // Today's total: 20.50 + 30.00 = 50.50.
        assertEquals("50.50", main.text(R.id.totaleggvalore))
        // The month adds l3: 50.50 + 15.00 = 65.50; l4 is excluded by its year.
        assertEquals("65.50", main.text(R.id.totalemmvalore))
        assertEquals(2, main.findViewById<RecyclerView>(R.id.listaIncassi).adapter!!.itemCount)
        robot.menu(main, R.id.fullscreen) // hides the calendar: the list gets the screen
        // ordered by client id: Anna's service first, with the client's name
        assertEquals("Anna Rossi", robot.row(main, R.id.listaIncassi, 0).findViewById<TextView>(R.id.clienteTab).text.toString())
        assertEquals("Taglio", robot.row(main, R.id.listaIncassi, 0).findViewById<TextView>(R.id.trattamentoTab).text.toString())

        // The second press shows the calendar again, so tapDay can reach it.
        robot.menu(main, R.id.fullscreen)
        robot.tapDay(main, tapped)
        assertEquals(main.getString(R.string.incassidel) + " " + sameMonth, main.text(R.id.datadata))
        assertEquals("15.00", main.text(R.id.totaleggvalore))
        // The month total stays 65.50 because the tapped day is in the same month; the day list
        // now holds only l3.
        assertEquals("65.50", main.text(R.id.totalemmvalore))
        assertEquals(1, main.findViewById<RecyclerView>(R.id.listaIncassi).adapter!!.itemCount)
    }
}
