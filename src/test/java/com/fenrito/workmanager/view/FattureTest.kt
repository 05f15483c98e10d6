/*
 * Drives the invoices screen of MainActivity under Robolectric through AppRobot. It seeds two
 * suppliers, adds invoices from the "nuovo" menu, checks the stored "fatture" documents and the
 * list, then edits one invoice through its row's dialog. The list is filled asynchronously, so the
 * helpers first wait for an adapter. Each row read also scrolls and idles, so that RecyclerView
 * has bound a holder before it is used.
 */
package com.fenrito.workmanager.view

import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.activity.MainActivity
import com.fenrito.workmanager.model.Fornitore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Invoices of suppliers, added from Fatture's "nuovo" and edited from the list. */
@RunWith(RobolectricTestRunner::class)
class FattureTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    /** The list arrives from a Flow on Dispatchers.IO. */
    private fun MainActivity.list(): RecyclerView {
        // Loops until the adapter is set; before that the list exists but has no adapter, and the
        // itemCount checks would fail on the !!.
        robot.idleUntil { findViewById<RecyclerView>(R.id.listFatture)?.adapter != null }
        return findViewById(R.id.listFatture)
    }

    /**
     * Scrolls, then idles so the holder at the position is laid out;
     * findViewHolderForAdapterPosition returns null for an unbound position, and the !! would
     * throw.
     */
    private fun MainActivity.row(position: Int) = list().run {
        scrollToPosition(position)
        robot.idle()
        findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun MainActivity.shown(position: Int, id: Int) = row(position).findViewById<TextView>(id).text.toString()

    @Test
    fun addAndEditInvoices() {
        robot.signUp()
        for ((id, nome) in listOf("f1" to "Alfa spa", "f2" to "Beta srl")) {
            robot.put("fornitori", id, Fornitore(id_fornitore = id, nomeAziendaFornitore = nome))
        }
        val main = robot.start("Fatture")
        // Nothing is seeded in "fatture", so the list starts empty.
        assertEquals(0, main.list().adapter!!.itemCount)

        robot.menu(main, R.id.nuovo)
        robot.type(main, R.id.valoreimporto to "120", R.id.valoredata to "10/01/2024")
        robot.menu(main, R.id.salva) // no supplier chosen: "---" stays selected
        assertEquals(main.getString(R.string.erroreFornitore), robot.snackbar(main))
        assertEquals(0, robot.stored("fatture").count())

        // Index 2 is Beta because index 0 is the placeholder. The first invoice therefore goes to
        // Beta, and the later setSelection(1) gives the second one to Alfa.
        main.findViewById<Spinner>(R.id.elenco_fornitori).setSelection(2) // "---", Alfa spa, Beta srl
        robot.menu(main, R.id.salva)
        robot.menu(main, R.id.nuovo)
        robot.type(main, R.id.valoreimporto to "45,5", R.id.valoredata to "03/02/2024")
        main.findViewById<Spinner>(R.id.elenco_fornitori).setSelection(1)
        robot.menu(main, R.id.salva)

        val stored = robot.stored("fatture").associate { it.get("fornitoreFattura") to it.get("importoFattura") }
        // Amounts are stored with two decimals: "120" becomes "120.00", and the comma input "45,5"
        // becomes "45.50".
        assertEquals(mapOf("Beta srl" to "120.00", "Alfa spa" to "45.50"), stored)
        // the latest payment date first
        assertEquals(2, main.list().adapter!!.itemCount)
        // Alfa's invoice is dated 03/02/2024, later than Beta's 10/01/2024, so Alfa is row 0 and
        // Beta row 1.
        assertEquals("Alfa spa", main.shown(0, R.id.fornitore))

        // edit the amount of Beta's invoice: its supplier stays first in the spinner
        main.row(1).performClick()
        // Item 0 of the row's dialog opens the invoice in the form that salva saves.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        robot.idle()
        robot.type(main, R.id.valoreimporto to "130")
        robot.menu(main, R.id.salva)
        assertEquals(mapOf("Beta srl" to "130.00", "Alfa spa" to "45.50"),
            robot.stored("fatture").associate { it.get("fornitoreFattura") to it.get("importoFattura") })
        // Row 1 is still Beta's invoice, since the edit changed only the amount, not the date.
        assertEquals("130.00", main.shown(1, R.id.importo))
    }
}
