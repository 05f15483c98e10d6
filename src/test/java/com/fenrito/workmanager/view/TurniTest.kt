/*
 * Drives the shift screen through AppRobot. It seeds two employees and one shop, then saves from
 * the menu three times. The first save has no employee and must only show the employee error. The
 * next two store a timed shift and an untimed one without a shop, and both are checked in the
 * store and in the list.
 */
package com.fenrito.workmanager.view

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.activity.MainActivity
import com.fenrito.workmanager.model.Dipendente
import com.fenrito.workmanager.model.Negozio
import com.google.android.material.timepicker.MaterialTimePicker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Weekly shifts of employees in shops, added from Turni's "nuovo" with times from the picker. */
@RunWith(RobolectricTestRunner::class)
class TurniTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own robot, which close()
     * shuts after the test.
     */
    private val robot = AppRobot()

    @After fun close() = robot.close()

    /**
     * Selects the first position whose adapter item equals label, so the items must compare equal
     * to these display strings; first throws NoSuchElementException when nothing matches.
     */
    private fun MainActivity.choose(spinner: Int, label: String) = findViewById<Spinner>(spinner).run {
        setSelection((0 until count).first { getItemAtPosition(it) == label })
    }

    /** Taps a time field, sets the 24-hour picker to [hour]:[minute] and confirms. */
    private fun MainActivity.time(field: Int, hour: Int, minute: Int) {
        findViewById<View>(field).performClick()
        robot.idle()
        val picker = supportFragmentManager.fragments.filterIsInstance<MaterialTimePicker>().last()
        picker.hour = hour
        picker.minute = minute
        // Pressing OK, rather than only setting hour and minute, is what runs the picker's
        // positive-button listeners, so the app receives the time.
        picker.requireDialog().findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
        robot.idle()
    }

    /**
     * Turned into a String so that assertEquals against String literals compares the text.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun addShiftsOfEmployeesInShops() {
        robot.signUp()
        for ((id, nome, cognome) in listOf(Triple("d1", "Marco", "Bianchi"), Triple("d2", "Sara", "Neri"))) {
            robot.put("dipendenti", id, Dipendente(id_dipendente = id, nomeDipendente = nome, cognomeDipendente = cognome))
        }
        robot.put("negozi", "n1", Negozio(id_negozio = "n1", nome_negozio = "Centro"))
        val main = robot.start("Turni")

        robot.menu(main, R.id.nuovo)
        robot.menu(main, R.id.salva) // no employee chosen: "---"
        assertEquals(main.getString(R.string.erroreDipendente), robot.snackbar(main))
        assertEquals(0, robot.stored("turni").count())

        main.choose(R.id.elenco_dipendenti, "Sara Neri")
        main.choose(R.id.elenco_negozi, "Centro")
        main.findViewById<View>(R.id.valore_lu_open).performClick()
        main.findViewById<View>(R.id.valore_lu_orario).performClick() // continuous: no lunch break
        // After the two taps orario_lu_matt_alle_val must be disabled, so only the two time fields
        // below are set.
        assertFalse(main.findViewById<View>(R.id.orario_lu_matt_alle_val).isEnabled)
        main.time(R.id.orario_lu_matt_dalle_valore, 9, 0)
        main.time(R.id.orario_lu_pom_alle_valore, 18, 30)
        robot.menu(main, R.id.salva)

        robot.menu(main, R.id.nuovo)
        main.choose(R.id.elenco_dipendenti, "Marco Bianchi")
        // Only an employee is chosen here, so the shop stays "---" and no time is set, yet the
        // save is stored, as the map below shows.
        robot.menu(main, R.id.salva)

        // Keyed by employee name: associate keeps one value per key, so a second row for the same
        // employee would be folded in unseen.
        val stored = robot.stored("turni").associate { it.get("dipendenteTurno") to it.get("negozioTurno") }
        assertEquals(mapOf("Sara Neri" to "Centro", "Marco Bianchi" to "---"), stored)
        // reverse alphabetical order of employees
        val sara = robot.row(main, R.id.listTurni, 0)
        assertEquals("Sara Neri", sara.text(R.id.dipendenteTurno))
        assertEquals("Centro", sara.text(R.id.negozioTurno))
        assertEquals("09:00 - 18:30", sara.text(R.id.orariolun))
        assertEquals("Marco Bianchi", robot.row(main, R.id.listTurni, 1).text(R.id.dipendenteTurno))
        assertEquals("-", robot.row(main, R.id.listTurni, 1).text(R.id.orariolun))
    }
}
