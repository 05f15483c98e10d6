/*
 * Tests the client lists screen with three inserted clients. It covers the women filter and the
 * bulk email and SMS actions over selected rows. Snackbar texts are compared literally in Italian,
 * which holds because the class runs with the "it" qualifier. row() creates and binds a holder
 * through the adapter by hand, so it works without a laid-out RecyclerView.
 */
package com.fenrito.workmanager.view

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.repository.CustomersCallsImpl
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Client lists; the app's only sex words are Italian, so the screen runs in Italian. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "it")
class ListeTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    @Test
    fun filtersWomenAndWritesToAllSelected() {
        robot.signUp()
        runBlocking {
            listOf(
                Cliente("c1", "Carla", "Bianchi", "DONNA", cellulare = "333111", email = "carla@example.com"),
                Cliente("c2", "Anna", "Rossi", "DONNA", cellulare = "333222", email = "anna@example.com"),
                Cliente("c3", "Bruno", "Verdi", "UOMO", cellulare = "333333")
            ).forEach { CustomersCallsImpl().insertCustomer(it).toList() }
        }
        val main = robot.start("Liste")
        val view = robot.screen(main)!!.requireView()
        val list = view.findViewById<RecyclerView>(R.id.listClienti)
        // All three clients are listed before any filter.
        assertEquals(3, list.adapter!!.itemCount)

        view.findViewById<View>(R.id.tuttiemail).performClick() // nobody selected yet
        robot.idle()
        // Without a selection the email action shows only a snackbar, and the next check expects
        // no started mail intent from it.
        assertEquals("Seleziona almeno un cliente", robot.snackbar(main))

        view.findViewById<View>(R.id.donne).performClick()
        view.findViewById<View>(R.id.filtra).performClick()
        robot.idle()
        // The DONNA filter leaves 2 of 3 clients, with Anna ahead of Carla although Carla was
        // inserted first.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("Anna", row(list, 0).findViewById<TextView>(R.id.nomeTab).text.toString())

        view.findViewById<View>(R.id.checkTabSelectAll).performClick()
        view.findViewById<View>(R.id.tuttiemail).performClick()
        val email = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // After select-all, the addresses follow the list order: Anna, then Carla.
        assertArrayEquals(arrayOf("anna@example.com", "carla@example.com"), email.getStringArrayExtra(Intent.EXTRA_EMAIL))
        view.findViewById<View>(R.id.tuttimessaggio).performClick()
        // The SMS uri lists the selected phones in list order, each followed by a comma, so the
        // text ends with ",".
        assertEquals("sms:333222,333111,", shadowOf(main).nextStartedActivity.data.toString())
    }

    private fun row(list: RecyclerView, position: Int): View {
        val adapter = list.adapter!!
        // A fresh holder bound at the position does not depend on scrolling or layout.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }
}
