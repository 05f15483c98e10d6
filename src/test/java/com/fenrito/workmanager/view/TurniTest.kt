package com.fenrito.workmanager.view

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.activity.MainActivity
import com.fenrito.workmanager.model.Dipendente
import com.fenrito.workmanager.model.Negozio
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem

/** Job 34: weekly shifts of employees in shops, added from Turni's "nuovo" with times from the picker. */
@RunWith(RobolectricTestRunner::class)
class TurniTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    private fun MainActivity.menu(id: Int) {
        onMenuItemSelected(0, RoboMenuItem(id))
        robot.idle()
    }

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
        picker.requireDialog().findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
        robot.idle()
    }

    private fun MainActivity.row(position: Int) = findViewById<RecyclerView>(R.id.listTurni).run {
        scrollToPosition(position)
        robot.idle()
        findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun addShiftsOfEmployeesInShops() {
        robot.signUp()
        val utente = FirebaseFirestore.getInstance().collection("utenti").document(robot.auth.currentUser!!.uid)
        for ((id, nome, cognome) in listOf(Triple("d1", "Marco", "Bianchi"), Triple("d2", "Sara", "Neri"))) {
            utente.collection("dipendenti").document(id)
                .set(Dipendente(id_dipendente = id, nomeDipendente = nome, cognomeDipendente = cognome))
        }
        utente.collection("negozi").document("n1").set(Negozio(id_negozio = "n1", nome_negozio = "Centro"))
        val main = robot.start("Turni")

        main.menu(R.id.nuovo)
        main.menu(R.id.salva) // no employee chosen: "---"
        assertEquals(main.getString(R.string.erroreDipendente),
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(0, robot.stored("turni").count())

        main.choose(R.id.elenco_dipendenti, "Sara Neri")
        main.choose(R.id.elenco_negozi, "Centro")
        main.findViewById<View>(R.id.valore_lu_open).performClick()
        main.findViewById<View>(R.id.valore_lu_orario).performClick() // continuous: no lunch break
        assertFalse(main.findViewById<View>(R.id.orario_lu_matt_alle_val).isEnabled)
        main.time(R.id.orario_lu_matt_dalle_valore, 9, 0)
        main.time(R.id.orario_lu_pom_alle_valore, 18, 30)
        main.menu(R.id.salva)

        main.menu(R.id.nuovo)
        main.choose(R.id.elenco_dipendenti, "Marco Bianchi")
        main.menu(R.id.salva)

        val stored = robot.stored("turni").associate { it.get("dipendenteTurno") to it.get("negozioTurno") }
        assertEquals(mapOf("Sara Neri" to "Centro", "Marco Bianchi" to "---"), stored)
        // reverse alphabetical order of employees
        val sara = main.row(0)
        assertEquals("Sara Neri", sara.text(R.id.dipendenteTurno))
        assertEquals("Centro", sara.text(R.id.negozioTurno))
        assertEquals("09:00 - 18:30", sara.text(R.id.orariolun))
        assertEquals("Marco Bianchi", main.row(1).text(R.id.dipendenteTurno))
        assertEquals("-", main.row(1).text(R.id.orariolun))
    }
}
