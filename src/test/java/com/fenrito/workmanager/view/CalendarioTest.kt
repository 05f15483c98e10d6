/*
 * Tests the Calendario section on today's DayView. It seeds two clients and one treatment, adds
 * appointments through the form, deletes one and moves another to tomorrow, then checks date
 * navigation from the fullscreen calendar. addAppointment fills the form once its spinners are
 * loaded. tapEvent finds an event among the DayView children by its title, and events lists the
 * titles in child order. Assertions read both the appuntamenti collection and the DayView.
 */
package com.fenrito.workmanager.view

import android.app.AlertDialog
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.activity.MainActivity
import com.fenrito.workmanager.customView.DayView
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.model.Trattamento
import com.fenrito.workmanager.utils.CommonMethod
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/** Appointments of a day on the DayView: add (client picked from the clients), move, delete. */
@RunWith(RobolectricTestRunner::class)
class CalendarioTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    /** Opens "nuovo", picks the client at [client] of the spinner and the first treatment, types date and [hour], saves. */
    private fun addAppointment(main: MainActivity, client: Int, date: String, hour: String) {
        robot.menu(main, R.id.nuovo)
        val form = robot.screen(main)!!.requireView()
        val clients = form.findViewById<Spinner>(R.id.elencoClienti)
        val items = form.findViewById<Spinner>(R.id.elencoAppuntamento)
        robot.idleUntil { clients.count > client && items.count > 1 } // the lists come from Dispatchers.IO
        clients.setSelection(client) // 0 is "---"
        items.setSelection(1) // Manicure
        form.findViewById<EditText>(R.id.valoredataapp).setText(date)
        form.findViewById<EditText>(R.id.valoreoraapp).setText(hour)
        robot.menu(main, R.id.salva)
    }

    /** Taps the event titled [title] on the DayView and presses [button] of its dialog. */
    private fun tapEvent(main: MainActivity, title: String, button: Int) {
        val dayView = robot.screen(main)!!.requireView().findViewById<DayView>(R.id.dayView)
        (0 until dayView.childCount).map { dayView.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.event_title)?.text == title }.performClick()
        // The event's dialog is the latest one shown. Its button is found by view id, and idle
        // lets the resulting work finish.
        ShadowDialog.getLatestDialog().findViewById<Button>(button).performClick()
        robot.idle()
    }

    private fun events(main: MainActivity): List<String> {
        val dayView = robot.screen(main)!!.requireView().findViewById<DayView>(R.id.dayView)
        // Children without an event_title view are skipped, so only event tiles are listed.
        return (0 until dayView.childCount).mapNotNull { dayView.getChildAt(it).findViewById<TextView>(R.id.event_title)?.text?.toString() }
    }

    @Test
    fun addMoveAndDeleteAppointmentsOfToday() {
        robot.signUp()
        // The two clients fill spinner positions 1 and 2, and the single treatment fills position
        // 1 of the treatment spinner.
        robot.put("clienti", "c1", Cliente(id_cliente = "c1", nome = "Anna", cognome = "Rossi", cellulare = "333111"))
        robot.put("clienti", "c2", Cliente(id_cliente = "c2", nome = "Bice", cognome = "Verdi", cellulare = "333222"))
        robot.put("trattamenti", "t1", Trattamento(id_trattamento = "t1", nome_trattamento = "Manicure", prezzo_trattamento = "20", durata_trattamento = "30"))
        val main = robot.start("Calendario")
        val today = CommonMethod.getDDMMYYYY()
        addAppointment(main, 1, today, "") // no hour: refused
        assertEquals(main.getString(R.string.oravuota), robot.snackbar(main))
        // The refused save stores nothing.
        assertEquals(0, robot.stored("appuntamenti").count())
        main.onMenuItemSelected(0, RoboMenuItem(android.R.id.home)) // back to the calendar, confirmed
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        robot.idle()

        // Appointments are added out of hour order, so the titles below come out by hour: 09:30
        // before 10:00.
        addAppointment(main, 1, today, "10:00")
        addAppointment(main, 2, today, "09:30")
        robot.idleUntil { events(main).size == 2 }
        // nome_appuntamento holds only the client's first name, while the event title shows name,
        // surname and treatment.
        val stored = robot.stored("appuntamenti").associate { it.get("nome_appuntamento") to it.get("ora_appuntamento") }
        assertEquals(mapOf("Anna" to "10:00", "Bice" to "09:30"), stored)
        // The treatment price 20 is stored with two decimals.
        assertEquals("20.00", robot.stored("appuntamenti").first().get("prezzo_appuntamento"))
        assertEquals(listOf("Bice Verdi - Manicure", "Anna Rossi - Manicure"), events(main))

        tapEvent(main, "Bice Verdi - Manicure", R.id.elimina_btn)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick() // "si"
        robot.idle()
        // Deleting shows eliminazione_testo and removes only that event.
        assertEquals(main.getString(R.string.eliminazione_testo), robot.snackbar(main))
        assertEquals(listOf("Anna Rossi - Manicure"), events(main))

        // move Anna to tomorrow at 11:00
        tapEvent(main, "Anna Rossi - Manicure", R.id.modifica_btn)
        val form = robot.screen(main)!!.requireView()
        // 86_400_000 ms is one day, formatted dd/MM/yyyy like the form's date.
        val tomorrow = SimpleDateFormat("dd/MM/yyyy").format(Date(System.currentTimeMillis() + 86_400_000))
        form.findViewById<EditText>(R.id.valoredataapp).setText(tomorrow)
        form.findViewById<EditText>(R.id.valoreoraapp).setText("11:00")
        robot.menu(main, R.id.salva)
        // single() shows the move rewrote the document rather than adding one.
        val moved = robot.stored("appuntamenti").single()
        assertEquals(listOf("Anna", tomorrow, "11:00"), listOf("nome_appuntamento", "data_appuntamento", "ora_appuntamento").map { moved.get(it) })
        // Saving returns to Calendario, still on today, which now has no events.
        robot.idleUntil { robot.screen(main) is Calendario }
        assertEquals(emptyList<String>(), events(main))
        robot.screen(main)!!.requireView().findViewById<View>(R.id.nextDay).performClick()
        robot.idleUntil { events(main).isNotEmpty() }
        assertEquals(listOf("Anna Rossi - Manicure"), events(main))

        // tap the 5th or the 20th of this month in the calendar (its days are virtual views), then the next day
        robot.menu(main, R.id.fullscreen)
        // The test picks day 20 when today is before the 15th, else day 5. The picked day then
        // never equals today, and the day after it stays in this month. For example, today 14
        // gives 20 then 21, and today 28 gives 5 then 6.
        val picked = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, if (get(Calendar.DAY_OF_MONTH) < 15) 20 else 5) }
        robot.tapDay(main, picked)
        assertEquals(SimpleDateFormat("dd/MM/yyyy").format(picked.time), robot.text(main, R.id.datadata))
        robot.screen(main)!!.requireView().findViewById<View>(R.id.nextDay).performClick()
        robot.idle()
        // Calendar.add computes the expected date after nextDay.
        picked.add(Calendar.DAY_OF_MONTH, 1)
        assertEquals(SimpleDateFormat("dd/MM/yyyy").format(picked.time), robot.text(main, R.id.datadata))
    }
}
