/*
 * Adds two employees through Dipendenti's form, answering the photo request in two steps, then
 * edits one from the list. answer checks each started activity's action before replying, so the
 * picker must come before the crop. fill types the fields shared by both employees. The stored
 * dipendenti documents and the uploaded file under filesDir are checked against the new document
 * id and the signed-up user's uid.
 */
package com.fenrito.workmanager.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.activity.MainActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Employees, added from Dipendenti's "nuovo" with a picked and cropped photo, then edited. */
@RunWith(RobolectricTestRunner::class)
class DipendentiTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    /** Answers the activity the app started for a result (picker, crop) with [file]'s Uri. */
    private fun MainActivity.answer(action: String, file: File) {
        val started = shadowOf(this).nextStartedActivityForResult
        // A different action fails the test, which pins the order: picker first, then crop.
        assertEquals(action, started.intent.action)
        shadowOf(this).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        robot.idle()
    }

    private fun MainActivity.fill(nome: String, cognome: String) {
        robot.type(this, R.id.valorenome to nome, R.id.valorecognome to cognome,
            R.id.valoredatanascita to "12/05/1990", R.id.valoredataassunzione to "01/09/2020")
    }

    @Test
    fun addEmployeesWithPhotoAndEdit() {
        robot.signUp()
        val main = robot.start("Dipendenti")
        val uid = robot.auth.currentUser!!.uid

        robot.menu(main, R.id.nuovo)
        val foto = File(main.cacheDir, "foto.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The crop file has different bytes from the picked file, so the upload can be told apart.
        val ritaglio = File(main.cacheDir, "ritaglio.jpg").apply { writeBytes(byteArrayOf(4, 5)) }
        main.findViewById<View>(R.id.imageEmployee).performClick()
        main.answer(Intent.ACTION_PICK, foto)
        main.answer("com.android.camera.action.CROP", ritaglio)
        main.fill("Sara", "Neri")
        robot.menu(main, R.id.salva) // the mobile number is required
        assertEquals(main.getString(R.string.cellvuoto), robot.snackbar(main))
        // The refused save stores nothing.
        assertEquals(0, robot.stored("dipendenti").count())

        robot.type(main, R.id.valorecellulare to "3401234567")
        robot.menu(main, R.id.salva)
        val sara = robot.stored("dipendenti").single()
        assertEquals("Sara", sara.get("nomeDipendente"))
        // The storage path is built from the user's uid and the new document's id.
        val path = "immagini/$uid/dipendenti/${sara.id}/profilo"
        assertEquals("gs://storage-bucket.example/$path", sara.get("imageUri"))
        // The uploaded bytes are the crop's, not the picked photo's.
        assertArrayEquals(byteArrayOf(4, 5), File(main.filesDir, "storage/$path").readBytes())

        robot.menu(main, R.id.nuovo)
        main.fill("Marco", "Bianchi")
        robot.type(main, R.id.valorecellulare to "3407654321")
        robot.menu(main, R.id.salva)
        assertEquals(2, robot.stored("dipendenti").count())
        // sorted by name: Marco, then Sara; edit Sara's surname ("Modifica" is the fifth action)
        assertEquals("Marco", robot.row(main, R.id.listDipendenti, 0).findViewById<TextView>(R.id.nomeTab).text.toString())
        robot.row(main, R.id.listDipendenti, 1).performClick()
        // Index 4 is the fifth item of the row's action dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4)
        robot.idle()
        robot.type(main, R.id.valorecognome to "Verdi")
        robot.menu(main, R.id.salva)
        val edited = robot.stored("dipendenti").first { it.id == sara.id }
        assertEquals("Verdi", edited.get("cognomeDipendente"))
        // Editing without a new photo keeps the stored image URI.
        assertEquals(sara.get("imageUri"), edited.get("imageUri"))
        // The list shows the new surname at the same position.
        assertEquals("Verdi", robot.row(main, R.id.listDipendenti, 1).findViewById<TextView>(R.id.cognomeTab).text.toString())
    }
}
