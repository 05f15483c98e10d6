/*
 * Drives the Amministratore screen through an AppRobot that signs up, starts a section, types into
 * fields and reads back stored documents and snackbars. The first test sets a PIN, locks two
 * sections and checks that Home asks for the PIN before opening one. The second test changes the
 * PIN through the edit dialog. Both tests read the single stored admin document to check the
 * results.
 */
package com.fenrito.workmanager.view

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.activity.MainActivity
import com.fenrito.workmanager.model.Admin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/** Amministratore sets a PIN, locks sections that Home then opens only with it, changes the PIN. */
@RunWith(RobolectricTestRunner::class)
class AmministratoreTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own robot.
     */
    private val robot = AppRobot()

    @After fun close() = robot.close()

    @Test
    fun pinLocksSectionsOfHome() {
        robot.signUp()
        val main = robot.start("Amministratore")
        // The test waits for the first step to become visible before typing into it.
        robot.waitFor { main.findViewById<View>(R.id.step1).takeIf { it.visibility == View.VISIBLE } }
        // The two entries differ on purpose, so the PIN must be refused.
        robot.type(main, R.id.valorepin to "1234", R.id.valorereinseriscipin to "9999")
        main.findViewById<View>(R.id.btnprocedi).performClick()
        robot.idle()
        assertEquals(main.getString(R.string.errmatchpin), robot.snackbar(main))
        // The refused PIN writes nothing to the amministratore collection.
        assertEquals(0, robot.stored("amministratore").count())

        // Only the second field is retyped. The first still holds 1234, so both entries now match.
        robot.type(main, R.id.valorereinseriscipin to "1234")
        main.findViewById<View>(R.id.btnprocedi).performClick()
        robot.idle()
        assertEquals("1234", admin().pin)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.step3).visibility)
        val abilitati = main.findViewById<ListView>(R.id.listaAbilitati)
        // Clicking position 0 moves that section out of the enabled list. The next section then
        // slides into position 0, so the second click moves it too.
        repeat(2) { abilitati.performItemClick(null, 0, 0) } // Clienti, then Calendario
        assertEquals(2, main.findViewById<ListView>(R.id.listaDisabilitati).adapter.count)
        main.findViewById<View>(R.id.btnsalva).performClick()
        robot.idle()
        // Locked sections are saved comma-separated with no spaces, in the order they were moved.
        assertEquals("Clienti,Calendario", admin().listaDisabilitati)

        robot.menu(main, android.R.id.home)
        for (pin in listOf("0000", "1234")) {
            // Tapping the tile at position 0 opens the PIN dialog instead of the section, because
            // that section is locked.
            robot.waitFor { grid(main).findViewHolderForAdapterPosition(0) }.itemView.performClick()
            robot.idle()
            val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            dialog.findViewById<EditText>(R.id.pinView).setText(pin)
            dialog.findViewById<View>(R.id.conferma_btn).performClick()
            robot.idle()
            // A wrong PIN shows errpin and stays on Home. Only the right PIN goes on to open the
            // section.
            if (pin == "0000") assertEquals(main.getString(R.string.errpin), robot.snackbar(main))
        }
        assertTrue(robot.screen(main) is Clienti)
    }

    @Test
    fun editPinChecksTheOldOne() {
        robot.signUp()
        val main = robot.start("Amministratore")
        robot.waitFor { main.findViewById<View>(R.id.step1).takeIf { it.visibility == View.VISIBLE } }
        robot.type(main, R.id.valorepin to "1234", R.id.valorereinseriscipin to "1234")
        main.findViewById<View>(R.id.btnprocedi).performClick()
        robot.idle()
        // Each pair is the old PIN typed and the PIN expected afterwards. The wrong 1111 keeps
        // 1234, and the right 1234 is replaced by 5678.
        for ((old, expected) in listOf("1111" to "1234", "1234" to "5678")) {
            main.findViewById<View>(R.id.btnmodifica).performClick()
            val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            dialog.findViewById<EditText>(R.id.oldPinValue).setText(old)
            dialog.findViewById<EditText>(R.id.newPinValue).setText("5678")
            dialog.findViewById<View>(R.id.conferma_btn).performClick()
            robot.idle()
            assertEquals(expected, admin().pin)
            if (old == "1111") assertEquals(main.getString(R.string.errpin), robot.snackbar(main))
            // Each dialog is dismissed, so the next pass's latest dialog is the one btnmodifica
            // has just opened.
            dialog.dismiss()
        }
        robot.waitFor { main.findViewById<View>(R.id.step2).takeIf { it.visibility == View.VISIBLE } }
    }

    /**
     * single() fails the test unless exactly one admin document is stored.
     */
    private fun admin() = robot.stored("amministratore").toObjects(Admin::class.java).single()

    /**
     * The current screen must exist. Its listSezioni grid holds Home's section tiles.
     */
    private fun grid(main: MainActivity) = robot.screen(main)!!.requireView().findViewById<RecyclerView>(R.id.listSezioni)
}
