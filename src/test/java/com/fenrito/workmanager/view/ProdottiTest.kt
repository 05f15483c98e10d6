package com.fenrito.workmanager.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.activity.MainActivity
import com.fenrito.workmanager.activity.ScannerActivity
import com.fenrito.workmanager.activity.SplashScreenActivity
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.model.Prodotto
import com.google.zxing.client.android.Intents
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog

/** Job 26: products and stock, with the barcode scan (Prodotti, ProdottoOperazioni, ScannerActivity). */
@RunWith(RobolectricTestRunner::class)
class ProdottiTest {
    private val robot = AppRobot()
    private val controllers = arrayListOf<ActivityController<*>>()

    @After fun close() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        robot.close()
    }

    /** As robot.start, but keeps MainActivity's controller: the scan leaves and re-enters the activity. */
    private fun start(): ActivityController<MainActivity> {
        Constants.TAG = "Prodotti"
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().also { controllers.add(it) }
        robot.idle(3)
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash.get()).nextStartedActivity).setup()
            .also { controllers.add(it); robot.idle() }
    }

    private fun snack(main: MainActivity): String {
        val found = arrayListOf<TextView>()
        fun walk(v: View) { if (v.id == com.google.android.material.R.id.snackbar_text) found.add(v as TextView); if (v is ViewGroup) for (c in 0 until v.childCount) walk(v.getChildAt(c)) }
        walk(main.window.decorView)
        return found.last().text.toString()
    }

    private fun field(main: MainActivity, id: Int) = robot.screen(main)!!.requireView().findViewById<EditText>(id)

    private fun menu(main: MainActivity, id: Int) {
        main.onMenuItemSelected(0, RoboMenuItem(id))
        robot.idle()
    }

    /** Scans [code]: the menu launches ScannerActivity, the user leaves MainActivity and comes back with the result. */
    private fun scan(controller: ActivityController<MainActivity>, code: String) {
        val main = controller.get()
        menu(main, R.id.scan)
        val request = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(ScannerActivity::class.java.name, request.component!!.className)
        controller.pause().stop()
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, code))
        controller.restart().resume()
        robot.idle()
        assertTrue(robot.screen(main) is ProdottoOperazioni)
        assertEquals(code, field(main, R.id.valorecodice).text.toString())
        assertFalse(Constants.fromCameraProdotti) // the rebuilt form took the scan once
    }

    private fun rows(main: MainActivity, count: Int): RecyclerView {
        val list = robot.screen(main)!!.requireView().findViewById<RecyclerView>(R.id.listProdotti)
        repeat(20) { if (list.adapter?.itemCount != count) { Thread.sleep(50); robot.idle() } }
        assertEquals(count, list.adapter!!.itemCount)
        return list.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
    }

    private fun shown(list: RecyclerView, row: Int, id: Int) =
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(id).text.toString()

    @Test
    fun productsAreStockedWithAScannedCodeAndFoundByIt() {
        robot.signUp()
        val controller = start()
        val main = controller.get()
        shadowOf(main.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)

        menu(main, R.id.nuovo)
        field(main, R.id.valorenome).setText("Shampoo")
        field(main, R.id.valoreprezzo).setText("8,5")
        menu(main, R.id.salva) // no quantity
        assertEquals(main.getString(R.string.erroreQuantita), snack(main))
        assertEquals(0, robot.stored("prodotti").count())
        field(main, R.id.valorequantita).setText("3")
        field(main, R.id.valorecodice).setText("111")
        menu(main, R.id.salva)
        assertEquals(main.getString(R.string.inserimento_testo), snack(main))

        // a new product takes its code from the scanner and keeps what was typed before the scan
        menu(main, R.id.nuovo)
        field(main, R.id.valorenome).setText("Crema viso")
        field(main, R.id.valorequantita).setText("5")
        field(main, R.id.valoreprezzo).setText("12")
        scan(controller, "8001234567890")
        assertEquals("Crema viso", field(main, R.id.valorenome).text.toString())
        menu(main, R.id.salva)
        assertEquals(main.getString(R.string.inserimento_testo), snack(main))

        val stored = robot.stored("prodotti").toObjects(Prodotto::class.java).associateBy { it.nome_prodotto }
        assertEquals(2, stored.size)
        assertEquals(listOf("8001234567890", "12.00", "5", "0"), stored["Crema viso"]!!.let { listOf(it.codice_prodotto, it.prezzo_prodotto, it.quantita_prodotto, it.fidelity_points_prodotto) })
        assertEquals(listOf("111", "8.50", "3"), stored["Shampoo"]!!.let { listOf(it.codice_prodotto, it.prezzo_prodotto, it.quantita_prodotto) })
        var list = rows(main, 2)
        assertEquals(listOf("Crema viso", "8001234567890", "12.00 "), listOf(shown(list, 0, R.id.nome_prodotto), shown(list, 0, R.id.codice_prodotto), shown(list, 0, R.id.prezzo_prodotto)))

        // Modifica + scan: the new code goes to the same product
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        robot.idle()
        assertEquals("Shampoo", field(main, R.id.valorenome).text.toString())
        scan(controller, "8009876543210")
        menu(main, R.id.salva)
        assertEquals(main.getString(R.string.aggiornamento_testo), snack(main))
        val edited = robot.stored("prodotti").toObjects(Prodotto::class.java)
        assertEquals(2, edited.size)
        assertEquals("8009876543210", edited.first { it.nome_prodotto == "Shampoo" }.codice_prodotto)

        // the list search finds a product by its scanned code
        rows(main, 2)
        robot.screen(main)!!.requireView().findViewById<EditText>(R.id.nome_ricerca).setText("8009876543210")
        list = rows(main, 1)
        assertEquals("Shampoo", shown(list, 0, R.id.nome_prodotto))
    }
}
