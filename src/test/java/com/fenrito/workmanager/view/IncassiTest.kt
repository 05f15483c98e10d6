package com.fenrito.workmanager.view

import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.CalendarView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.activity.MainActivity
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.model.Lavoro
import com.google.firebase.firestore.FirebaseFirestore
import java.text.SimpleDateFormat
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem

/** Job 32: takings of the services (lavori) of a day and of its month, for a day picked in the calendar. */
@RunWith(RobolectricTestRunner::class)
class IncassiTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString().trim()

    private fun MainActivity.menu(id: Int) {
        onMenuItemSelected(0, RoboMenuItem(id))
        robot.idle()
    }

    private fun MainActivity.row(position: Int) = findViewById<RecyclerView>(R.id.listaIncassi).run {
        scrollToPosition(position)
        robot.idle()
        findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /** Taps the calendar's [day] through its month view's accessibility click (its days are virtual views). */
    private fun MainActivity.tapDay(day: Calendar) {
        val described = DateFormat.format("dd MMMM yyyy", day).toString()
        val dayOfMonth = day.get(Calendar.DAY_OF_MONTH)
        val calendar = findViewById<CalendarView>(R.id.calendarView)
        // Robolectric's framework clock starts in 1970: open it on today, as on a device
        calendar.date = System.currentTimeMillis()
        robot.idle()
        val month = calendar.all().first {
            it.javaClass.simpleName == "SimpleMonthView" &&
                it.accessibilityNodeProvider.createAccessibilityNodeInfo(dayOfMonth)?.contentDescription == described
        }
        month.accessibilityNodeProvider.performAction(dayOfMonth, AccessibilityNodeInfo.ACTION_CLICK, null)
        robot.idle()
    }

    @Test
    fun dayAndMonthTakings() {
        robot.signUp()
        val utente = FirebaseFirestore.getInstance().collection("utenti").document(robot.auth.currentUser!!.uid)
        for ((id, nome) in listOf("c1" to "Anna", "c2" to "Bice")) {
            utente.collection("clienti").document(id).set(Cliente(id_cliente = id, nome = nome, cognome = "Rossi"))
        }
        val cal = Calendar.getInstance()
        val format = SimpleDateFormat("dd/MM/yyyy")
        val today = format.format(cal.time)
        val otherDay = if (cal.get(Calendar.DAY_OF_MONTH) == 1) 2 else 1
        val sameMonth = format.format(cal.apply { set(Calendar.DAY_OF_MONTH, otherDay) }.time)
        val tapped = cal.clone() as Calendar
        val lastYear = format.format(cal.apply { add(Calendar.YEAR, -1) }.time)
        listOf(
            Lavoro(id_lavoro = "l1", id_cliente_esterno = "c2", data_lavoro = today, nome_lavoro = "Piega", prezzo_lavoro = "20.50"),
            Lavoro(id_lavoro = "l2", id_cliente_esterno = "c1", data_lavoro = today, nome_lavoro = "Taglio", prezzo_lavoro = "30.00"),
            Lavoro(id_lavoro = "l3", id_cliente_esterno = "c1", data_lavoro = sameMonth, nome_lavoro = "Colore", prezzo_lavoro = "15.00"),
            Lavoro(id_lavoro = "l4", id_cliente_esterno = "c1", data_lavoro = lastYear, nome_lavoro = "Trucco", prezzo_lavoro = "100.00"),
        ).forEach { utente.collection("lavori").document(it.id_lavoro!!).set(it) }

        val main = robot.start("Incassi")
        assertEquals("50.50", main.text(R.id.totaleggvalore))
        assertEquals("65.50", main.text(R.id.totalemmvalore))
        assertEquals(2, main.findViewById<RecyclerView>(R.id.listaIncassi).adapter!!.itemCount)
        main.menu(R.id.fullscreen) // hides the calendar: the list gets the screen
        // ordered by client id: Anna's service first, with the client's name
        assertEquals("Anna Rossi", main.row(0).findViewById<TextView>(R.id.clienteTab).text.toString())
        assertEquals("Taglio", main.row(0).findViewById<TextView>(R.id.trattamentoTab).text.toString())

        main.menu(R.id.fullscreen)
        main.tapDay(tapped)
        assertEquals(main.getString(R.string.incassidel) + " " + sameMonth, main.text(R.id.datadata))
        assertEquals("15.00", main.text(R.id.totaleggvalore))
        assertEquals("65.50", main.text(R.id.totalemmvalore))
        assertEquals(1, main.findViewById<RecyclerView>(R.id.listaIncassi).adapter!!.itemCount)
    }
}
