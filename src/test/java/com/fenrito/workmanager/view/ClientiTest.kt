package com.fenrito.workmanager.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.activity.MainActivity
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.repository.CustomersCallsImpl
import com.github.mikephil.charting.charts.PieChart
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog

/** Jobs 7 and 8: the clients list (search, sort, charts) and adding / editing a client with a photo. */
@RunWith(RobolectricTestRunner::class)
class ClientiTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    /** A new process starts with it false; Robolectric keeps the app's statics between tests. */
    @Before fun notFromTheCard() { Constants.fromPersona = false }

    @Test
    fun addWithPhotoThenEditFromTheCard() {
        robot.signUp()
        val main = robot.start("Clienti")
        // A device starts Picasso's provider with the app; Robolectric starts a provider on first use.
        main.contentResolver.acquireContentProviderClient("com.fenrito.workmanager.com.squareup.picasso")!!.close()
        menu(main, R.id.nuovo)
        assertTrue(robot.screen(main) is ClienteOperazioni)
        type(main, R.id.valorenome, "Anna")
        menu(main, R.id.salva)
        assertTrue(shown(main).contains(main.getString(R.string.cognomevuoto)))
        assertEquals(0, robot.stored("clienti").count())

        type(main, R.id.valorecognome, "Rossi")
        type(main, R.id.valorecellulare, "3331112222")
        type(main, R.id.valoreemail, "anna@example.com")
        val photo = File(main.cacheDir, "foto.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        main.findViewById<View>(R.id.imageCustomer).performClick()
        answer(main, Uri.fromFile(photo)) // the picker
        answer(main, Uri.fromFile(photo)) // the crop
        menu(main, R.id.salva)
        val anna = robot.stored("clienti").toObjects(Cliente::class.java).single()
        assertEquals("3331112222", anna.cellulare)
        assertEquals("N.D.", anna.sesso)
        assertTrue(anna.imageUri!!.endsWith("/clienti/${anna.id_cliente}/profilo"))
        val uploaded = File(main.filesDir, "storage/immagini/${robot.auth.currentUser!!.uid}/clienti/${anna.id_cliente}/profilo")
        assertArrayEquals(photo.readBytes(), uploaded.readBytes())
        assertTrue(robot.screen(main) is Clienti)

        menu(main, R.id.nuovo)
        type(main, R.id.valorenome, "Bruno")
        type(main, R.id.valorecognome, "Bianchi")
        type(main, R.id.valorecellulare, "3334445555")
        menu(main, R.id.salva)
        assertEquals(2, list(main).adapter!!.itemCount)

        row(main, 1) // sorted by name: Anna, Bruno
        assertTrue(robot.screen(main) is Persona)
        grid(main, 9) // "modifica"
        assertEquals("Bianchi", main.findViewById<TextView>(R.id.valorecognome).text.toString())
        type(main, R.id.valorecellulare, "3339990000")
        menu(main, R.id.salva)
        val stored = robot.stored("clienti").toObjects(Cliente::class.java).associateBy { it.nome }
        assertEquals("3339990000", stored["Bruno"]!!.cellulare)
        assertEquals(2, stored.size)
        assertTrue(robot.screen(main) is Persona)
    }

    @Test
    fun listSearchSortAndCharts() {
        robot.signUp()
        val year = Calendar.getInstance().get(Calendar.YEAR)
        seed(Cliente("1", "Carla", "Verdi", "DONNA", "01/01/${year - 30}", cellulare = "333", email = "c@x.it"))
        seed(Cliente("2", "Aldo", "Rossi", "UOMO", "01/01/${year - 60}", cellulare = "334", email = "a@x.it"))
        seed(Cliente("3", "Bice", "Neri", "DONNA", "", cellulare = "335", email = "b@x.it"))
        val main = robot.start("Clienti")
        assertEquals(listOf("Aldo", "Bice", "Carla"), names(main))

        main.findViewById<EditText>(R.id.nome_ricerca).setText("ross")
        waitFor { list(main).adapter!!.itemCount == 1 }
        assertEquals(listOf("Aldo"), names(main))
        main.findViewById<EditText>(R.id.nome_ricerca).setText("zzz")
        waitFor { list(main).adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.emptyText).visibility)
        main.findViewById<View>(R.id.pulisci_cliente).performClick()
        robot.idle()

        menu(main, R.id.ordina)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1) // by surname
        robot.idle()
        assertEquals(listOf("Bice", "Aldo", "Carla"), names(main))

        menu(main, R.id.graphs)
        val charts = ShadowAlertDialog.getLatestAlertDialog()
        val sex = charts.findViewById<PieChart>(R.id.sex_chart).data.dataSet.values
        assertEquals(listOf(1f, 2f, 0f), sex.map { it.value })
        val age = charts.findViewById<PieChart>(R.id.age_chart).data.dataSet.values
        assertEquals(listOf("25-39", "55-69", "N.D."), age.map { it.label })
    }

    private fun seed(cliente: Cliente) = runBlocking { CustomersCallsImpl().insertCustomer(cliente).collect() }

    private fun menu(main: MainActivity, id: Int) {
        main.onMenuItemSelected(0, RoboMenuItem(id))
        robot.idle()
    }

    private fun type(main: MainActivity, id: Int, text: String) = main.findViewById<EditText>(id).setText(text)

    private fun answer(main: MainActivity, uri: Uri) {
        val asked = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(uri))
        robot.idle()
    }

    private fun list(main: MainActivity) = main.findViewById<RecyclerView>(R.id.lista)

    private fun names(main: MainActivity) = list(main).let { rv ->
        rv.measure(0, 0); rv.layout(0, 0, 1000, 5000)
        (0 until rv.adapter!!.itemCount).map {
            rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.nomeTab).text.toString()
        }
    }

    private fun row(main: MainActivity, position: Int) {
        names(main)
        list(main).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        robot.idle()
    }

    private fun grid(main: MainActivity, position: Int) {
        val rv = main.findViewById<RecyclerView>(R.id.listSezioni)
        rv.measure(0, 0); rv.layout(0, 0, 1000, 5000)
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        robot.idle()
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(100) { if (done()) return; Thread.sleep(20); robot.idle() }
    }

    /** The texts of the snackbars now on screen. */
    private fun shown(main: MainActivity): List<String> {
        val texts = arrayListOf<String>()
        fun walk(v: View) {
            if (v.id == com.google.android.material.R.id.snackbar_text) texts.add((v as TextView).text.toString())
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(main.window.decorView)
        return texts
    }
}
