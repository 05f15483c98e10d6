/*
 * Adds expenses through Spese's form, listed by date and deleted from the row dialog. One date is
 * picked in a MaterialDatePicker and one is typed. grids and pickDate search the picker's dialog
 * views for the day grid, tap a day and confirm. Stored "spese" documents are checked for
 * normalised amounts, the list for order, and the deletion for both storage and adapter count.
 */
package com.fenrito.workmanager.view

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.activity.MainActivity
import com.google.android.material.datepicker.MaterialDatePicker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Expenses, added from Spese's "nuovo" (date from the picker), listed and deleted. */
@RunWith(RobolectricTestRunner::class)
class SpeseTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    /**
     * Depth-first: a GridView returns itself, a ViewGroup returns the grids of all its children,
     * and any other view returns an empty list.
     */
    private fun View.grids(): List<GridView> = if (this is GridView) listOf(this)
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).grids() } } ?: emptyList()

    /** Opens the date field's picker, taps the first day of the month shown (the weekday header's
     *  items are not Longs) and confirms; returns that day. */
    private fun MainActivity.pickDate(): Long {
        findViewById<View>(R.id.valoredata).performClick()
        robot.idle()
        // single() requires exactly one picker fragment to be open.
        val picker = supportFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single()
        val decor = picker.requireDialog().window!!.decorView
        // The day grid is the first grid holding any Long items; the weekday header holds only
        // labels.
        val grid = decor.grids().first { g -> (0 until g.count).any { g.adapter.getItem(it) is Long } }
        val position = (0 until grid.count).first { grid.adapter.getItem(it) is Long }
        grid.performItemClick(null, position, 0)
        decor.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        robot.idle()
        // Returns the tapped day's Long value, which the test formats in UTC to match the field.
        return grid.adapter.getItem(position) as Long
    }

    @Test
    fun addListAndDeleteExpenses() {
        robot.signUp()
        val main = robot.start("Spese")

        robot.menu(main, R.id.nuovo)
        // Only the amount is given, so the save is rejected for the missing category and nothing
        // is stored.
        robot.type(main, R.id.valoreimporto to "80")
        robot.menu(main, R.id.salva)
        assertEquals(main.getString(R.string.erroreCategoria), robot.snackbar(main))
        assertEquals(0, robot.stored("spese").count())

        robot.type(main, R.id.valorecategoria to "Affitto")
        val day = main.pickDate()
        // The date field must show the picked day as dd/MM/yyyy in UTC.
        val utc = SimpleDateFormat("dd/MM/yyyy").apply { timeZone = TimeZone.getTimeZone("UTC") }
        assertEquals(utc.format(Date(day)), main.findViewById<EditText>(R.id.valoredata).text.toString())
        robot.menu(main, R.id.salva)

        robot.menu(main, R.id.nuovo)
        // The comma decimal "35,9" is typed to check that amounts are stored with a point and two
        // decimals.
        robot.type(main, R.id.valorecategoria to "Luce", R.id.valoreimporto to "35,9", R.id.valoredata to "01/01/2020")
        robot.menu(main, R.id.salva)

        // "80" is stored as "80.00" and "35,9" as "35.90".
        assertEquals(mapOf("Affitto" to "80.00", "Luce" to "35.90"),
            robot.stored("spese").associate { it.get("categoriaSpesa") to it.get("importoSpesa") })
        // the latest payment first
        assertEquals("Affitto", robot.row(main, R.id.listSpese, 0).findViewById<TextView>(R.id.categoria).text.toString())

        // The second row is Luce. Its dialog's item 1, then the negative button, deletes it.
        robot.row(main, R.id.listSpese, 1).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        robot.idle()
        assertEquals(listOf("Affitto"), robot.stored("spese").map { it.get("categoriaSpesa") })
        // The list adapter drops to one row as well as storage.
        assertEquals(1, main.findViewById<RecyclerView>(R.id.listSpese).adapter!!.itemCount)
    }
}
