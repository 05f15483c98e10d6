/*
 * Creates two shops and checks what was stored, uploaded and listed. The first save has no name
 * and must fail. The first shop then gets Monday hours through MaterialTimePicker and a logo
 * through a pick and a crop result; the second has only a name. The test then checks the stored
 * "negozi" documents, the logo copied under filesDir/storage, and the list rows. nuovo() opens the
 * form and returns its root view; pickTime() sets and confirms a time on the newest picker.
 */
package com.fenrito.workmanager.view

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.activity.MainActivity
import com.fenrito.workmanager.model.Negozio
import com.google.android.material.timepicker.MaterialTimePicker
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Shops, one with hours and a logo (picked and cropped, then uploaded to storage). */
@RunWith(RobolectricTestRunner::class)
class NegoziTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    @Test
    fun savesShopsWithHoursAndLogoAndListsThem() {
        robot.signUp()
        val main = robot.start("Negozi")
        val logo = File(main.cacheDir, "logo.png")
        // Writes a 4 by 4 PNG to the cache as the picked and cropped image; its bytes are later
        // compared with the uploaded copy.
        logo.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        var view = nuovo(main)
        robot.menu(main, R.id.salva) // no name
        assertEquals("Il nome del negozio è obbligatorio", robot.snackbar(main))
        view.findViewById<EditText>(R.id.valorenome).setText("Centro Aurora")
        view.findViewById<EditText>(R.id.valorecitta).setText("Torino")
        view.findViewById<EditText>(R.id.valorecellulare).setText("333111")
        // These two clicks leave Monday set up with isContinuatoLun true, as asserted below.
        view.findViewById<View>(R.id.valore_lu_open).performClick()
        view.findViewById<View>(R.id.valore_lu_orario).performClick()
        // Only the morning start and afternoon end are set: 9 and 5 are stored as "09:05", and 18
        // and 30 as "18:30".
        pickTime(main, view, R.id.orario_lu_matt_dalle_valore, 9, 5)
        pickTime(main, view, R.id.orario_lu_pom_alle_valore, 18, 30)
        view.findViewById<View>(R.id.imageShop).performClick()
        // The logo click starts ACTION_PICK, and its result leads to the crop request; each one
        // gets RESULT_OK with the logo file's Uri, in that order.
        for (action in listOf(Intent.ACTION_PICK, "com.android.camera.action.CROP")) {
            // Takes the next started-for-result intent off the queue, so the loop's second pass
            // sees the crop request.
            val started = shadowOf(main).nextStartedActivityForResult
            assertEquals(action, started.intent.action)
            shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(logo)))
            robot.idle()
        }
        robot.menu(main, R.id.salva)
        assertTrue(robot.screen(main) is Negozi)
        assertEquals("Salvataggio riuscito", robot.snackbar(main))

        view = nuovo(main)
        view.findViewById<EditText>(R.id.valorenome).setText("Bella Vita")
        robot.menu(main, R.id.salva)

        // The uid appears in both the stored imageUri and the uploaded file path.
        val uid = robot.auth.currentUser!!.uid
        val stored = robot.stored("negozi").toObjects(Negozio::class.java).sortedBy { it.nome_negozio }
        assertEquals(listOf("Bella Vita", "Centro Aurora"), stored.map { it.nome_negozio })
        // Sorted by name, so index 0 is the shop saved without a logo, whose imageUri stays null.
        assertEquals(null, stored[0].imageUri)
        val aurora = stored[1]
        assertEquals(listOf("09:05", "18:30", true), listOf(aurora.lunediDalleAM, aurora.lunediAllePM, aurora.isContinuatoLun))
        // The stored reference ends in immagini/<uid>/negozi/<shop id>/profilo, built from the
        // user and the shop's id.
        assertEquals("gs://app-bucket.example/immagini/$uid/negozi/${aurora.id_negozio}/profilo", aurora.imageUri)
        // The uploaded file under filesDir/storage must be byte-for-byte the picked PNG.
        assertArrayEquals(logo.readBytes(), File(main.filesDir, "storage/immagini/$uid/negozi/${aurora.id_negozio}/profilo").readBytes())

        val list = robot.screen(main)!!.requireView().findViewById<RecyclerView>(R.id.listNegozi)
        assertEquals(2, list.adapter!!.itemCount)
        // Builds and binds a holder for position 1 by hand, which is Centro Aurora in the list.
        val row = list.adapter!!.let { it.createViewHolder(list, 1).apply { it.bindViewHolder(this, 1) }.itemView }
        assertEquals("Centro Aurora", row.findViewById<TextView>(R.id.nome).text.toString())
        // The Monday text joins the morning start and the afternoon end with " - ".
        assertEquals("09:05 - 18:30", row.findViewById<TextView>(R.id.orariolun).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.elimina_foto).visibility)
    }

    private fun nuovo(main: MainActivity): View {
        robot.menu(main, R.id.nuovo)
        return robot.screen(main)!!.requireView()
    }

    private fun pickTime(main: MainActivity, view: View, field: Int, hour: Int, minute: Int) {
        view.findViewById<View>(field).performClick()
        robot.idle()
        // last() takes the picker added most recently, since earlier pickers may still be in the
        // fragment list.
        val picker = main.supportFragmentManager.fragments.filterIsInstance<MaterialTimePicker>().last()
        picker.hour = hour
        picker.minute = minute
        // Pressing the picker's own OK button commits the time to the clicked field.
        picker.requireView().findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
        robot.idle()
    }
}
