/*
 * Covers products on Prodotti. A save without a quantity is refused. Products are then stored with
 * a typed code and with a scanned one, a scan replaces an edited product's code, and the search
 * finds a product by that code. MainActivity runs under an ActivityController because scan() must
 * pause and stop it, deliver the scanner's result, then restart and resume it, as a real return
 * from ScannerActivity does. field() looks up inputs in the fragment currently on screen, so it
 * always reads the form that is open.
 */
package com.fenrito.workmanager.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.EditText
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.activity.MainActivity
import com.fenrito.workmanager.activity.ScannerActivity
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.model.Prodotto
import com.google.zxing.client.android.Intents
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Products and stock, with the barcode scan (Prodotti, ProdottoOperazioni, ScannerActivity). */
@RunWith(RobolectricTestRunner::class)
class ProdottiTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    private fun field(main: MainActivity, id: Int) = robot.screen(main)!!.requireView().findViewById<EditText>(id)

    /** Scans [code]: the menu launches ScannerActivity, the user leaves MainActivity and comes back with the result. */
    private fun scan(controller: ActivityController<MainActivity>, code: String) {
        val main = controller.get()
        robot.menu(main, R.id.scan)
        // The scan menu must start ScannerActivity for a result. The test reads that request
        // instead of running the scanner.
        val request = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(ScannerActivity::class.java.name, request.component!!.className)
        controller.pause().stop()
        // Delivers RESULT_OK with the code under zxing's Intents.Scan.RESULT key, matched to the
        // request read above.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, code))
        controller.restart().resume()
        robot.idle()
        // After the return, the product form is on screen again with the scanned code in it.
        assertTrue(robot.screen(main) is ProdottoOperazioni)
        assertEquals(code, field(main, R.id.valorecodice).text.toString())
        // Constants.fromCameraProdotti is a shared static flag. It must be false again, so that a
        // later rebuild of the form does not apply the scan a second time.
        assertFalse(Constants.fromCameraProdotti) // the rebuilt form took the scan once
    }

    @Test
    fun productsAreStockedWithAScannedCodeAndFoundByIt() {
        robot.signUp()
        val controller = robot.startController("Prodotti") // the scan leaves and re-enters MainActivity
        val main = controller.get()
        // Gives the shadow device a camera before the scan menu is used.
        shadowOf(main.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)

        robot.menu(main, R.id.nuovo)
        field(main, R.id.valorenome).setText("Shampoo")
        // The comma decimal 8,5 is stored as 8.50, as checked below.
        field(main, R.id.valoreprezzo).setText("8,5")
        // No quantity was typed, so the save is refused with erroreQuantita and nothing is stored.
        robot.menu(main, R.id.salva) // no quantity
        assertEquals(main.getString(R.string.erroreQuantita), robot.snackbar(main))
        assertEquals(0, robot.stored("prodotti").count())
        field(main, R.id.valorequantita).setText("3")
        field(main, R.id.valorecodice).setText("111")
        robot.menu(main, R.id.salva)
        assertEquals(main.getString(R.string.inserimento_testo), robot.snackbar(main))

        // a new product takes its code from the scanner and keeps what was typed before the scan
        robot.menu(main, R.id.nuovo)
        field(main, R.id.valorenome).setText("Crema viso")
        field(main, R.id.valorequantita).setText("5")
        field(main, R.id.valoreprezzo).setText("12")
        // The name, quantity and price typed before scanning must survive leaving and re-entering
        // MainActivity.
        scan(controller, "8001234567890")
        assertEquals("Crema viso", field(main, R.id.valorenome).text.toString())
        robot.menu(main, R.id.salva)
        assertEquals(main.getString(R.string.inserimento_testo), robot.snackbar(main))

        val stored = robot.stored("prodotti").toObjects(Prodotto::class.java).associateBy { it.nome_prodotto }
        assertEquals(2, stored.size)
        // The price 12 is stored as 12.00. The fidelity points, never typed, are stored as 0.
        assertEquals(listOf("8001234567890", "12.00", "5", "0"), stored["Crema viso"]!!.let { listOf(it.codice_prodotto, it.prezzo_prodotto, it.quantita_prodotto, it.fidelity_points_prodotto) })
        assertEquals(listOf("111", "8.50", "3"), stored["Shampoo"]!!.let { listOf(it.codice_prodotto, it.prezzo_prodotto, it.quantita_prodotto) })
        var list = robot.rows(main, R.id.listProdotti, 2)
        // Crema viso is row 0. The price text ends with a space.
        assertEquals(listOf("Crema viso", "8001234567890", "12.00 "), listOf(robot.shown(list, 0, R.id.nome_prodotto), robot.shown(list, 0, R.id.codice_prodotto), robot.shown(list, 0, R.id.prezzo_prodotto)))

        // Modifica + scan: the new code goes to the same product
        robot.rowAction(list, 1, 0)
        // Row 1 action 0 is Modifica, which opens Shampoo filled in.
        assertEquals("Shampoo", field(main, R.id.valorenome).text.toString())
        scan(controller, "8009876543210")
        robot.menu(main, R.id.salva)
        assertEquals(main.getString(R.string.aggiornamento_testo), robot.snackbar(main))
        val edited = robot.stored("prodotti").toObjects(Prodotto::class.java)
        // Still two products, so the scanned code updated Shampoo instead of adding a product.
        assertEquals(2, edited.size)
        assertEquals("8009876543210", edited.first { it.nome_prodotto == "Shampoo" }.codice_prodotto)

        // the list search finds a product by its scanned code
        robot.rows(main, R.id.listProdotti, 2)
        // Typing the full scanned code into the search leaves exactly one row.
        robot.screen(main)!!.requireView().findViewById<EditText>(R.id.nome_ricerca).setText("8009876543210")
        list = robot.rows(main, R.id.listProdotti, 1)
        assertEquals("Shampoo", robot.shown(list, 0, R.id.nome_prodotto))
    }
}
