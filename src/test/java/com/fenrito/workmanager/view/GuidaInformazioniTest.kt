/*
 * Tests two mostly static screens. On the guide, the ExpandableListView must have 28 groups, and
 * the sampled groups each hold exactly their description string. On the information screen, the
 * version text is checked, a changelog dialog opens, and the contact and rating lines start mail
 * and store intents.
 */
package com.fenrito.workmanager.view

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The guide's sections and the information screen's links. */
@RunWith(RobolectricTestRunner::class)
class GuidaInformazioniTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    @Test
    fun guideListsEverySectionWithItsDescription() {
        robot.signUp()
        val main = robot.start("Guida")
        val adapter = main.findViewById<ExpandableListView>(R.id.expandableListView).expandableListAdapter
        assertEquals(28, adapter.groupCount)
        for ((title, text) in listOf(R.string.clienti to R.string.guida_clienti_descr, R.string.amministratore to R.string.guida_amministratore_descr)) {
            // single() finds the group by its title and fails if the title is absent or repeated,
            // so the group order does not matter.
            val group = (0 until adapter.groupCount).single { adapter.getGroup(it) == main.getString(title) }
            // Each sampled group must have exactly one child, its description text.
            assertEquals(listOf(main.getString(text)), (0 until adapter.getChildrenCount(group)).map { adapter.getChild(group, it) })
        }
    }

    @Test
    fun informationShowsVersionChangelogAndContactLinks() {
        robot.signUp()
        val main = robot.start("Informazioni")
        assertEquals(main.getString(R.string.versione) + " 1.0", main.findViewById<TextView>(R.id.versione).text.toString())

        main.findViewById<View>(R.id.line_changelog).performClick()
        val changelog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(main.getString(R.string.changelogtitolo), shadowOf(changelog).title.toString())

        main.findViewById<View>(R.id.line_contact).performClick()
        // The contact line starts an intent whose EXTRA_INTENT holds the mail intent; the typed
        // getParcelableExtra reads it out.
        val mail = shadowOf(main).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        // Exactly one recipient is expected; single() fails on zero or several.
        assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())

        main.findViewById<View>(R.id.line_rating).performClick()
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // Only the suffix with the app's package id is checked, so the rest of the store address
        // is free.
        assertTrue(store.dataString!!.endsWith("id=com.fenrito.workmanager"))
    }
}
