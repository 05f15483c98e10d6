package com.fenrito.workmanager.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.activity.MainActivity
import java.io.File
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog

/** Job 33: employees, added from Dipendenti's "nuovo" with a picked and cropped photo, then edited. */
@RunWith(RobolectricTestRunner::class)
class DipendentiTest {
    private val robot = AppRobot()

    /** As a device does at app start, Robolectric only lazily: the manifest's provider gives Picasso its context. */
    @Before fun picasso() { Robolectric.setupContentProvider(PicassoProvider::class.java) }

    @After fun close() = robot.close()

    private fun MainActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun MainActivity.menu(id: Int) {
        onMenuItemSelected(0, RoboMenuItem(id))
        robot.idle()
    }

    private fun MainActivity.row(position: Int) = findViewById<RecyclerView>(R.id.listDipendenti).run {
        scrollToPosition(position)
        robot.idle()
        findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun MainActivity.snackbar() =
        findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString()

    /** Answers the activity the app started for a result (picker, crop) with [file]'s Uri. */
    private fun MainActivity.answer(action: String, file: File) {
        val started = shadowOf(this).nextStartedActivityForResult
        assertEquals(action, started.intent.action)
        shadowOf(this).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        robot.idle()
    }

    private fun MainActivity.fill(nome: String, cognome: String) {
        type(R.id.valorenome, nome)
        type(R.id.valorecognome, cognome)
        type(R.id.valoredatanascita, "12/05/1990")
        type(R.id.valoredataassunzione, "01/09/2020")
    }

    @Test
    fun addEmployeesWithPhotoAndEdit() {
        robot.signUp()
        val main = robot.start("Dipendenti")
        val uid = robot.auth.currentUser!!.uid

        main.menu(R.id.nuovo)
        val foto = File(main.cacheDir, "foto.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val ritaglio = File(main.cacheDir, "ritaglio.jpg").apply { writeBytes(byteArrayOf(4, 5)) }
        main.findViewById<View>(R.id.imageEmployee).performClick()
        main.answer(Intent.ACTION_PICK, foto)
        main.answer("com.android.camera.action.CROP", ritaglio)
        main.fill("Sara", "Neri")
        main.menu(R.id.salva) // the mobile number is required
        assertEquals(main.getString(R.string.cellvuoto), main.snackbar())
        assertEquals(0, robot.stored("dipendenti").count())

        main.type(R.id.valorecellulare, "3401234567")
        main.menu(R.id.salva)
        val sara = robot.stored("dipendenti").single()
        assertEquals("Sara", sara.get("nomeDipendente"))
        val path = "immagini/$uid/dipendenti/${sara.id}/profilo"
        assertEquals("gs://storage-bucket.example/$path", sara.get("imageUri"))
        assertArrayEquals(byteArrayOf(4, 5), File(main.filesDir, "storage/$path").readBytes())

        main.menu(R.id.nuovo)
        main.fill("Marco", "Bianchi")
        main.type(R.id.valorecellulare, "3407654321")
        main.menu(R.id.salva)
        assertEquals(2, robot.stored("dipendenti").count())
        // sorted by name: Marco, then Sara; edit Sara's surname ("Modifica" is the fifth action)
        assertEquals("Marco", main.row(0).findViewById<TextView>(R.id.nomeTab).text.toString())
        main.row(1).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4)
        robot.idle()
        main.type(R.id.valorecognome, "Verdi")
        main.menu(R.id.salva)
        val edited = robot.stored("dipendenti").first { it.id == sara.id }
        assertEquals("Verdi", edited.get("cognomeDipendente"))
        assertEquals(sara.get("imageUri"), edited.get("imageUri"))
        assertEquals("Verdi", main.row(1).findViewById<TextView>(R.id.cognomeTab).text.toString())
    }
}
