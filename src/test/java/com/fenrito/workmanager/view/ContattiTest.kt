/*
 * Registers a fake contacts provider under the ContactsContract authority and checks that phone
 * contacts are imported as clients. The provider answers the contacts query with id, name and a
 * has-number flag. It answers any other query with the numbers of the contact whose id is the
 * first selection argument. The test first sees the import refused without READ_CONTACTS, then
 * grants it, selects all contacts but one, confirms and reads back the two new clients.
 */
package com.fenrito.workmanager.view

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract.AUTHORITY
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.Contacts
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** The phone's contacts: id, display name, number (null: none). */
class FakeContactsProvider : ContentProvider() {
    /**
     * Each row is id, display name and number. The last contact has no number.
     */
    private val contacts = listOf(arrayOf("1", "Marco Neri", "3401"), arrayOf("2", "Lucia", "3402"),
        arrayOf("3", "Anna Maria Rossi", "3403"), arrayOf("4", "Zeno Blu", null))

    /**
     * Any URI other than Contacts.CONTENT_URI is treated as a phone-number query filtered on
     * args[0] as the contact id. HAS_PHONE_NUMBER is 0 when the number is null, otherwise 1.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, args: Array<String>?, o: String?): Cursor =
        if (uri == Contacts.CONTENT_URI) MatrixCursor(arrayOf(Contacts._ID, Contacts.DISPLAY_NAME, Contacts.HAS_PHONE_NUMBER))
            .apply { contacts.forEach { addRow(arrayOf(it[0], it[1], if (it[2] == null) 0 else 1)) } }
        else MatrixCursor(arrayOf(Phone.NUMBER)).apply { contacts.filter { it[0] == args!![0] }.forEach { addRow(arrayOf(it[2])) } }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

/** Phone contacts imported as clients, from Clienti's "importa"; refused without the contacts permission. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp") // room for the list rows under the form
class ContattiTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    @Test
    fun importTheTickedContactsAsClients() {
        // This runs before the section starts, so its contacts queries reach the fake provider.
        Robolectric.setupContentProvider(FakeContactsProvider::class.java, AUTHORITY)
        robot.signUp()
        val main = robot.start("Clienti")
        robot.menu(main, R.id.importa) // no permission yet: a notice
        assertEquals(main.getString(R.string.permessi_noabilitati_contatti),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // The refused import stays on Clienti.
        assertTrue(robot.screen(main) is Clienti)

        // Granting the permission on the application lets the next importa proceed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        robot.menu(main, R.id.importa)
        val view = robot.screen(main)!!.requireView()
        assertEquals("3", view.findViewById<TextView>(R.id.valoretotali).text) // Zeno has no number
        view.findViewById<CheckBox>(R.id.checkTabSelectAll).performClick()
        robot.idle()
        val lista = view.findViewById<RecyclerView>(R.id.lista)
        val lucia = lista.findViewHolderForAdapterPosition(1)!!.itemView // Anna, Lucia, Marco
        assertEquals("Lucia", lucia.findViewById<TextView>(R.id.nomeTab).text)
        lucia.findViewById<CheckBox>(R.id.checkTab).performClick() // untick
        // Two of the three contacts remain selected.
        assertEquals("2", view.findViewById<TextView>(R.id.valoreselezionati).text)

        view.findViewById<TextView>(R.id.prosegui).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick() // "si"
        // The test waits until both client documents have been written.
        robot.idleUntil { robot.stored("clienti").count() == 2 }
        // The list is sorted by first name, so the order of stored documents does not matter.
        val clienti = robot.stored("clienti").map { listOf(it.get("nome"), it.get("cognome"), it.get("cellulare")) }.sortedBy { it[0] as String }
        // A display name splits at its first space into name and surname. So a three-word name
        // keeps two words as its surname.
        assertEquals(listOf(listOf("Anna", "Maria Rossi", "3403"), listOf("Marco", "Neri", "3401")), clienti)
        assertTrue(robot.screen(main) is Clienti)
    }
}
