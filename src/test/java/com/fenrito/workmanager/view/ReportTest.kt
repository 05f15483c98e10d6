/*
 * Builds the report PDF for a date range and checks both what it says and the intent that opens
 * it. Clients go in through CustomersCallsImpl and jobs straight into the lavori collection; then
 * the Report screen gets its dates, the report menu item opens a dialog for the file name, and OK
 * writes the file. The file is found under the external files directory from the name shown in
 * result, and page 1 is read with itextpdf's PdfReader and PdfTextExtractor. A PDF viewer is then
 * registered with the shadow package manager for the show button's intent, and a second report for
 * May must hold only May's job.
 */
package com.fenrito.workmanager.view

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.widget.EditText
import android.widget.TextView
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.model.Lavoro
import com.fenrito.workmanager.repository.CustomersCallsImpl
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.parser.PdfTextExtractor
import java.io.File
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog

/** The report PDF of one date range, written by itextpdf and opened through the FileProvider. */
@RunWith(RobolectricTestRunner::class)
class ReportTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    @Test
    fun writesThePdfOfTheRangeAndOpensIt() {
        robot.signUp()
        // toList() collects each insert flow to the end, and runBlocking waits for it, so both
        // clients are stored before the jobs and the screen.
        runBlocking {
            CustomersCallsImpl().insertCustomer(Cliente("c1", "Anna", "Rossi")).toList()
            CustomersCallsImpl().insertCustomer(Cliente("c2", "Bruno", "Verdi")).toList()
        }
        listOf( // as ServizioOperazioni writes them
            Lavoro("l1", "c1", categoria_lavoro = "TR", data_lavoro = "01/03/2024", nome_lavoro = "Pulizia viso", prezzo_lavoro = "30.50"),
            Lavoro("l2", "c2", categoria_lavoro = "TR", data_lavoro = "15/03/2024", nome_lavoro = "Pulizia viso", prezzo_lavoro = "25.00"),
            Lavoro("l3", "c2", categoria_lavoro = "PR", data_lavoro = "10/05/2024", nome_lavoro = "Relax", prezzo_lavoro = "40.00")
        ).forEach { robot.put("lavori", it.id_lavoro!!, it) }
        val main = robot.start("Report")
        val view = robot.screen(main)!!.requireView()

        view.findViewById<EditText>(R.id.data_app_start).setText("01/03/2024")
        // With only the start date filled, the report menu item is refused with a snackbar and no
        // dialog.
        robot.menu(main, R.id.report) // no end date
        assertEquals("Controlla le date del report", robot.snackbar(main))

        view.findViewById<EditText>(R.id.data_app_end).setText("31/03/2024")
        robot.menu(main, R.id.report)
        // The latest AlertDialog is the name dialog that the report menu item has just opened.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<EditText>(R.id.valorenome).setText("marzo")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        robot.idle()

        val shown = view.findViewById<TextView>(R.id.result).text.toString()
        // The result text is "Report salvato: " followed by the file name, which begins with the
        // typed name and a dash.
        assertTrue(shown, shown.startsWith("Report salvato: marzo-"))
        // substringAfter(": ") keeps only the file name, which lives in EWork/Report under the
        // app's external files directory.
        val pdf = File(main.getExternalFilesDir(null), "EWork/Report/" + shown.substringAfter(": "))
        // Only page 1 is read, and the reader is closed once its text has been taken.
        val text = PdfReader(pdf.path).let { reader -> PdfTextExtractor.getTextFromPage(reader, 1).also { reader.close() } }
        assertTrue(text, text.contains("Statistiche dal 01/03/2024 al 31/03/2024"))
        // Worked figures: the March range holds l1 (30.50) and l2 (25.00), so 2 services and 30.50
        // + 25.00 = 55.50, while l3, dated 10/05/2024, is out.
        assertTrue(text, text.contains("Servizi totali 2"))
        assertTrue(text, text.contains("55.50"))
        // The client's own sum is printed as 30.5, without the trailing zero that the total keeps.
        assertTrue(text, text.contains("Anna Rossi (30.5)"))
        assertTrue(text, text.contains("Pulizia viso"))
        assertFalse(text, text.contains("Relax")) // sold in May, out of the range

        // Registers an activity for ACTION_VIEW of type application/pdf, so a lookup for the show
        // button's intent finds a handler.
        shadowOf(main.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW).setType("application/pdf"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "viewer"; name = "Viewer" } })
        view.findViewById<TextView>(R.id.btnShowReport).performClick()
        val open = shadowOf(main).nextStartedActivity
        assertEquals("application/pdf", open.type)
        // The intent carries a content uri under the app's provider authority, with the file under
        // the external_files root, not a file path.
        assertEquals("com.fenrito.workmanager.provider", open.data!!.authority)
        assertEquals("external_files/EWork/Report/${pdf.name}", open.data!!.path!!.removePrefix("/"))

        // a second report, for May: March's treatment is not carried over
        // OK waits for May's figures: before they are read it can't be pressed
        robot.type(main, R.id.data_app_start to "01/05/2024", R.id.data_app_end to "31/05/2024")
        // Called directly, so nothing runs between opening the dialog and the isEnabled check
        // below.
        main.onMenuItemSelected(0, RoboMenuItem(R.id.report))
        val ok = ShadowAlertDialog.getLatestAlertDialog().apply { findViewById<EditText>(R.id.valorenome).setText("maggio") }.getButton(AlertDialog.BUTTON_POSITIVE)
        assertFalse(ok.isEnabled)
        robot.idle()
        ok.performClick()
        robot.idle()
        val may = File(main.getExternalFilesDir(null), "EWork/Report/" + view.findViewById<TextView>(R.id.result).text.toString().substringAfter(": "))
        val mayText = PdfReader(may.path).let { reader -> PdfTextExtractor.getTextFromPage(reader, 1).also { reader.close() } }
        // The May range only takes l3, so its page has Relax and none of March's services.
        assertTrue(mayText, mayText.contains("Relax"))
        assertFalse(mayText, mayText.contains("Pulizia viso"))
    }
}
