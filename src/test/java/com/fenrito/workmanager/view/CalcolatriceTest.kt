/*
 * Tests the calculator by clicking its own Button views, found by label, so every key goes through
 * the same click handlers a user would. press() collects the buttons under linearLayoutbutton and
 * clicks the space-separated labels in order. The display and the history dialog are then read
 * back.
 */
package com.fenrito.workmanager.view

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.children
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The calculator, typed with its own keys; "=" keeps each calculation in the history. */
@RunWith(RobolectricTestRunner::class)
class CalcolatriceTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    @Test
    fun computesWithItsKeysRefusesDivisionByZeroAndKeepsHistory() {
        robot.signUp()
        val main = robot.start("Calcolatrice")
        val view = robot.screen(main)!!.requireView()
        val display = view.findViewById<TextView>(R.id.calculatorDisplay)

        // The keys are evaluated left to right: 12.5 × 4 = 50, then 50 − 6 = 44.
        press(view, "1 2 . 5 * 4 - 6 =")
        assertEquals("44", display.text.toString())
        // C clears and +/- turns 3 into −3, so −3 + 5 = 2.
        press(view, "C 3 +/- + 5 =")
        assertEquals("2", display.text.toString())
        press(view, "C 8 / 0 =") // the division is skipped: the divisor stays
        assertEquals("0", display.text.toString())

        robot.menu(main, R.id.history)
        // The history lists the newest calculation first. Each entry shows its keys, =, the result
        // and a blank line.
        assertEquals(" 8 / 0 = 0\n\n 3 +/- + 5 = 2\n\n 1 2 . 5 * 4 - 6 = 44\n\n",
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        press(view, "C . + 1 =") // a lone point reads as 0.
        assertEquals("1", display.text.toString())
    }

    private fun press(view: View, keys: String) {
        // This recurses into nested layouts, so keys inside inner rows are found too.
        fun buttons(group: ViewGroup): List<Button> =
            group.children.flatMap { if (it is ViewGroup) buttons(it).asSequence() else sequenceOf(it) }.filterIsInstance<Button>().toList()
        // associateBy keeps only the last Button for a repeated text, so labels must be unique.
        val byLabel = buttons(view.findViewById(R.id.linearLayoutbutton)).associateBy { it.text.toString() }
        // getValue fails the test when a label has no key.
        keys.split(" ").forEach { byLabel.getValue(it).performClick() }
    }
}
