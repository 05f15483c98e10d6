/*
 * Checks that the settings switches are stored and obeyed. With a birthday today, starting the app
 * posts one notification. Clicking the notifications and confirmations switches stores false under
 * check_notifiche and check_conferme. A second start then posts nothing and shows the switch off.
 */
package com.fenrito.workmanager.view

import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.CompoundButton
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.repository.CustomersCallsImpl
import com.fenrito.workmanager.utils.CommonMethod
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** ImpostazioniOperazioni saves its switches where MainActivity and the screens read them. */
@RunWith(RobolectricTestRunner::class)
class ImpostazioniTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    @Test
    fun notificationsOffStopsTheStartNotifications() {
        robot.signUp()
        runBlocking { CustomersCallsImpl().insertCustomer(Cliente(id_cliente = "c1", nome = "Anna", data_nasc = CommonMethod.getDDMM() + "/1990")).toList() }
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        val notifications = shadowOf(manager)
        val main = robot.start("Impostazioni")
        // The notification arrives asynchronously after start, so the test idles until the shadow
        // NotificationManager has one.
        robot.idleUntil { notifications.size() != 0 }
        assertEquals(1, notifications.size()) // today's birthday, notifications being on by default

        // Both switches start checked, and one click turns each off.
        for (id in listOf(R.id.valorenotifiche, R.id.valoreconferma)) {
            assertTrue(main.findViewById<CompoundButton>(id).isChecked)
            main.findViewById<View>(id).performClick()
        }
        val prefs = main.getPreferences(Context.MODE_PRIVATE)
        // Reads with a default of true, so the check also fails if the key was never written.
        assertFalse(prefs.getBoolean("check_notifiche", true))
        assertFalse(prefs.getBoolean("check_conferme", true))

        // Clears the first start's notification, so the count below reflects only the second
        // start.
        manager.cancelAll()
        val again = robot.start("Impostazioni")
        // There is no event to wait for when nothing should appear, so the test idles ten times
        // with 20 ms sleeps, about 200 ms, to let the start path run.
        repeat(10) { robot.idle(); Thread.sleep(20) }
        assertEquals(0, notifications.size())
        assertFalse(again.findViewById<CompoundButton>(R.id.valorenotifiche).isChecked)
    }
}
