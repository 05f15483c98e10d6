/*
 * Checks the PDFs written by Documenti: one per client, built from the client, their card and
 * their works, plus three blank forms. Files go under the app's external files dir. text() reads
 * them back with iText. viewer() registers an ACTION_VIEW handler for application/pdf, so the app
 * can hand each file over. Without a handler the app shows noapppdf but still writes the file.
 */
package com.fenrito.workmanager.view

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.view.View
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.activity.MainActivity
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.model.Lavoro
import com.fenrito.workmanager.model.SchedaCliente
import com.fenrito.workmanager.repository.CustomersCallsImpl
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.parser.PdfTextExtractor
import java.io.File
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A client's document and the blank documents, as PDF files handed to a PDF viewer. */
@RunWith(RobolectricTestRunner::class)
class DocumentiTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    @Test
    fun clientDocumentsHoldTheClientsData() {
        robot.signUp()
        runBlocking {
            // The clients are seeded through the repository and awaited with collect, so they
            // exist when the section loads.
            CustomersCallsImpl().insertCustomer(Cliente("c1", "Anna", "Rossi", "DONNA", "01/02/1990", citta = "Torino", cellulare = "3331112222", email = "anna@example.com")).collect()
            CustomersCallsImpl().insertCustomer(Cliente("c2", "Bruno", "Bianchi", "UOMO", cellulare = "3334445555", email = "")).collect()
        }
        // A card and a work linked to c1 must show up in that client's PDF.
        robot.put("schedeClienti", "s1", SchedaCliente("s1", "c1", "Chiara"))
        robot.put("lavori", "l1", Lavoro("l1", "c1", categoria_lavoro = "TR", data_lavoro = "01/03/2024", nome_lavoro = "Piega", prezzo_lavoro = "20.00"))
        val main = robot.start("Documenti")

        robot.item(main, R.id.listClienti, 0) // Anna, with no PDF viewer on the device
        assertTrue(robot.snackbars(main).contains(main.getString(R.string.noapppdf)))
        assertTrue(robot.screen(main) is Documenti)
        // The file is named after name and surname even though no viewer opened it.
        val anna = text(File(main.getExternalFilesDir(null), "EWork/Documenti/Anna Rossi.pdf"))
        listOf("Anna", "Rossi", "01/02/1990", "Torino", "3331112222", "anna@example.com", "Chiara", "Piega", "20.00")
            .forEach { assertTrue(it, anna.contains(it)) }

        viewer(main)
        robot.item(main, R.id.listClienti, 1) // Bruno
        // With a viewer installed, the tap starts an activity, which the shadow records.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals("application/pdf", opened.type)
        // The space in the file name is percent-encoded in the Uri.
        assertTrue(opened.data.toString().endsWith("Bruno%20Bianchi.pdf"))
        assertTrue(text(File(main.getExternalFilesDir(null), "EWork/Documenti/Bruno Bianchi.pdf")).contains("3334445555"))
    }

    @Test
    fun blankDocuments() {
        robot.signUp()
        val main = robot.start("Documenti")
        viewer(main)
        // Each button is paired with the label used as its file name.
        for ((button, label) in listOf(R.id.sa to R.string.sa_label, R.id.sc to R.string.sc_label, R.id.sm to R.string.sm_label)) {
            main.findViewById<View>(button).performClick()
            robot.idle()
            assertTrue(shadowOf(main).nextStartedActivity.data.toString().endsWith(main.getString(label).replace(" ", "%20") + ".pdf"))
            assertTrue(robot.screen(main) is Documenti)
        }
        val blank = File(main.getExternalFilesDir(null), "EWork/Documenti Vuoti")
        assertTrue(text(File(blank, main.getString(R.string.sa_label) + ".pdf")).contains(main.getString(R.string.docnome)))
        // There are exactly three files, one per button.
        assertEquals(3, blank.list()!!.size)
    }

    private fun text(pdf: File): String {
        val reader = PdfReader(pdf.path)
        // Pages are numbered from 1. The reader is closed after every page has been read.
        return (1..reader.numberOfPages).joinToString("\n") { PdfTextExtractor.getTextFromPage(reader, it) }.also { reader.close() }
    }

    /** Installs an app that opens PDF files. */
    private fun viewer(main: MainActivity) {
        val info = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "pdf.viewer"; name = "View" } }
        // The handler is registered for the same action and MIME type that the opened intent is
        // checked for.
        shadowOf(main.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW).setType("application/pdf"), info)
    }
}
