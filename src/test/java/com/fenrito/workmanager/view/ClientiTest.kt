/*
 * Covers the clients section in two tests. The first adds a client with a picked and cropped
 * photo, then edits another from the client card. The second checks the list's search, sorting and
 * pie charts. Clients come in through the form or are seeded with CustomersCallsImpl, and are read
 * back from the clienti collection and from the uploaded file under filesDir. The list helpers lay
 * out the RecyclerView before reading rows.
 */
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The clients list (search, sort, charts) and adding / editing a client with a photo. */
@RunWith(RobolectricTestRunner::class)
class ClientiTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    @Test
    fun addWithPhotoThenEditFromTheCard() {
        robot.signUp()
        val main = robot.start("Clienti")
        robot.menu(main, R.id.nuovo)
        assertTrue(robot.screen(main) is ClienteOperazioni)
        robot.type(main, R.id.valorenome to "Anna")
        robot.menu(main, R.id.salva)
        // Surname is required: its message is among the snackbars, and nothing is stored.
        assertTrue(robot.snackbars(main).contains(main.getString(R.string.cognomevuoto)))
        assertEquals(0, robot.stored("clienti").count())

        robot.type(main, R.id.valorecognome to "Rossi", R.id.valorecellulare to "3331112222", R.id.valoreemail to "anna@example.com")
        // The same small file answers both the picker and the crop.
        val photo = File(main.cacheDir, "foto.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        main.findViewById<View>(R.id.imageCustomer).performClick()
        answer(main, Uri.fromFile(photo)) // the picker
        answer(main, Uri.fromFile(photo)) // the crop
        robot.menu(main, R.id.salva)
        val anna = robot.stored("clienti").toObjects(Cliente::class.java).single()
        assertEquals("3331112222", anna.cellulare)
        // A sex not set in the form is stored as N.D.
        assertEquals("N.D.", anna.sesso)
        // imageUri ends in a folder keyed by the new document's id.
        assertTrue(anna.imageUri!!.endsWith("/clienti/${anna.id_cliente}/profilo"))
        val uploaded = File(main.filesDir, "storage/immagini/${robot.auth.currentUser!!.uid}/clienti/${anna.id_cliente}/profilo")
        // The uploaded file keeps the bytes of the answered file.
        assertArrayEquals(photo.readBytes(), uploaded.readBytes())
        assertTrue(robot.screen(main) is Clienti)

        robot.menu(main, R.id.nuovo)
        robot.type(main, R.id.valorenome to "Bruno", R.id.valorecognome to "Bianchi", R.id.valorecellulare to "3334445555")
        robot.menu(main, R.id.salva)
        assertEquals(2, list(main).adapter!!.itemCount)

        row(main, 1) // sorted by name: Anna, Bruno
        assertTrue(robot.screen(main) is Persona)
        // Position 9 of the card's section grid is the edit action.
        robot.item(main, R.id.listSezioni, 9) // "modifica"
        assertEquals("Bianchi", main.findViewById<TextView>(R.id.valorecognome).text.toString())
        robot.type(main, R.id.valorecellulare to "3339990000")
        robot.menu(main, R.id.salva)
        // The map is keyed by first name. Two entries mean the edit updated the existing client.
        val stored = robot.stored("clienti").toObjects(Cliente::class.java).associateBy { it.nome }
        assertEquals("3339990000", stored["Bruno"]!!.cellulare)
        assertEquals(2, stored.size)
        assertTrue(robot.screen(main) is Persona)
    }

    @Test
    fun listSearchSortAndCharts() {
        robot.signUp()
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // Birth years taken from the current year give ages of about 30 and 60 in any year the
        // test runs. The third client has no birth date.
        seed(Cliente("1", "Carla", "Verdi", "DONNA", "01/01/${year - 30}", cellulare = "333", email = "c@x.it"))
        seed(Cliente("2", "Aldo", "Rossi", "UOMO", "01/01/${year - 60}", cellulare = "334", email = "a@x.it"))
        seed(Cliente("3", "Bice", "Neri", "DONNA", "", cellulare = "335", email = "b@x.it"))
        val main = robot.start("Clienti")
        // The default order is by first name.
        assertEquals(listOf("Aldo", "Bice", "Carla"), names(main))

        // The search matches the surname regardless of case: ross finds Rossi.
        main.findViewById<EditText>(R.id.nome_ricerca).setText("ross")
        robot.idleUntil { list(main).adapter!!.itemCount == 1 }
        assertEquals(listOf("Aldo"), names(main))
        robot.menu(main, R.id.ordina)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0) // by name: the search stays applied
        robot.idleUntil { list(main).adapter!!.itemCount == 1 }
        assertEquals(listOf("Aldo"), names(main))
        main.findViewById<EditText>(R.id.nome_ricerca).setText("zzz")
        robot.idleUntil { list(main).adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.emptyText).visibility)
        // Clearing the search lets the next sort apply to all three clients.
        main.findViewById<View>(R.id.pulisci_cliente).performClick()
        robot.idle()

        robot.menu(main, R.id.ordina)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1) // by surname
        robot.idle()
        // By surname the order is Neri, Rossi, Verdi.
        assertEquals(listOf("Bice", "Aldo", "Carla"), names(main))

        robot.menu(main, R.id.graphs)
        val charts = ShadowAlertDialog.getLatestAlertDialog()
        val sex = charts.findViewById<PieChart>(R.id.sex_chart).data.dataSet.values
        // One UOMO and two DONNA clients give slice values 1 and 2. The third slice counts nobody.
        assertEquals(listOf(1f, 2f, 0f), sex.map { it.value })
        val age = charts.findViewById<PieChart>(R.id.age_chart).data.dataSet.values
        // Ages near 30 and 60 fall into 25-39 and 55-69, and the missing birth date goes to N.D.
        assertEquals(listOf("25-39", "55-69", "N.D."), age.map { it.label })
    }

    /**
     * collect() inside runBlocking waits for the insert flow to finish before the section starts.
     */
    private fun seed(cliente: Cliente) = runBlocking { CustomersCallsImpl().insertCustomer(cliente).collect() }

    private fun answer(main: MainActivity, uri: Uri) {
        // Takes the next activity started for a result and answers it with RESULT_OK and the Uri
        // as data.
        val asked = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(uri))
        robot.idle()
    }

    private fun list(main: MainActivity) = main.findViewById<RecyclerView>(R.id.lista)

    /**
     * The measure and tall layout bind every row, since findViewHolderForAdapterPosition returns
     * null for positions that are not laid out.
     */
    private fun names(main: MainActivity) = list(main).let { rv ->
        rv.measure(0, 0); rv.layout(0, 0, 1000, 5000)
        (0 until rv.adapter!!.itemCount).map {
            rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.nomeTab).text.toString()
        }
    }

    private fun row(main: MainActivity, position: Int) {
        // names() lays the list out first, so the holder at the position exists.
        names(main)
        list(main).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        robot.idle()
    }
}
