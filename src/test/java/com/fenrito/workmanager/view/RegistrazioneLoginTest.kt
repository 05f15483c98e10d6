/*
 * Drives the start screens through the app's own views and checks where each action lands: two
 * registrations in a row, a registration refused without a password, a login that fails and then
 * succeeds, a password reset refused without an email, and the biometric prompt that a locked
 * section opens. Each test starts the activity through the robot, clicks, calls robot.idle(), and
 * only then reads the shown screen, the snackbar, the signed-in user or the stored documents. The
 * robot is closed after every test.
 */
package com.fenrito.workmanager.view

import android.content.Context
import android.view.View
import android.widget.EditText
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.activity.MainActivity
import com.fenrito.workmanager.model.Admin
import com.fenrito.workmanager.model.Informazione
import android.hardware.biometrics.BiometricManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBiometricManager
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Welcome leads to Registrazione, Login and ResetPwd. */
@RunWith(RobolectricTestRunner::class)
class RegistrazioneLoginTest {
    /**
     * JUnit 4 builds a new instance of the class for every test, so each test gets its own robot.
     */
    private val robot = AppRobot()

    @After fun close() = robot.close()

    @Test
    fun registerTwoAccountsFromWelcome() {
        val main = robot.start()
        for (name in listOf("anna", "bruno")) {
            // The random UUID makes each pass's address distinct, so no pass registers an address
            // already used earlier in the run.
            val email = "$name-${UUID.randomUUID()}@example.com" // the sign-in stand-in keeps its accounts for the whole run
            main.findViewById<View>(R.id.btn_register).performClick()
            robot.idle()
            assertTrue(robot.screen(main) is Registrazione)
            main.findViewById<EditText>(R.id.email_register).setText(email)
            main.findViewById<EditText>(R.id.password_register).setText("segreta1")
            main.findViewById<View>(R.id.registrati_button).performClick()
            robot.idle()
            assertTrue(robot.screen(main) is Welcome)
            assertEquals(main.getString(R.string.registrazione_successo), robot.snackbar(main))
            // After the success snackbar the user is null, so the test signs in again itself
            // before it reads the data stored for the new account.
            assertEquals(null, robot.auth.currentUser) // signed out after registering
            // `.result` reads the task at once and throws if the task has not completed, so this
            // line expects sign-in to be finished when the call returns.
            robot.auth.signInWithEmailAndPassword(email, "segreta1").result
            // single() fails unless exactly one informazioni document is returned, so each new
            // account must get one record, and its devMode must be false.
            val info = robot.stored("informazioni").toObjects(Informazione::class.java)
            assertEquals(false, info.single().devMode)
            // The next pass clicks btn_register again, so after sign-out the activity must still
            // show Welcome.
            robot.auth.signOut()
            robot.idle()
        }
        // getPreferences is the activity's own private file; with false as the default, the check
        // passes only if something wrote check_notifiche as true.
        val prefs = main.getPreferences(Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("check_notifiche", false))
    }

    @Test
    fun registerWithoutPasswordIsRefused() {
        val main = robot.start()
        main.findViewById<View>(R.id.btn_register).performClick()
        robot.idle()
        main.findViewById<EditText>(R.id.email_register).setText("carla@example.com")
        // Only the email is set and the password field stays empty, which makes the form answer
        // with fields_required and stay on Registrazione.
        main.findViewById<View>(R.id.registrati_button).performClick()
        robot.idle()
        assertEquals(main.getString(R.string.fields_required), robot.snackbar(main))
        assertTrue(robot.screen(main) is Registrazione)
    }

    @Test
    fun signInFromWelcomeAfterAWrongPassword() {
        // signUp returns the new account's address; signing out before start makes the app open on
        // Welcome, where btn_login is.
        val email = robot.signUp("segreta1")
        robot.auth.signOut()
        val main = robot.start()
        main.findViewById<View>(R.id.btn_login).performClick()
        robot.idle()
        assertTrue(robot.screen(main) is Login)
        main.findViewById<EditText>(R.id.email_login).setText(email)
        main.findViewById<EditText>(R.id.password_login).setText("sbagliata")
        main.findViewById<View>(R.id.accedi_button).performClick()
        robot.idle()
        // Only the start of the sign-in error text is compared, and the activity must still be
        // running after the failure.
        assertTrue(robot.snackbar(main)!!.startsWith("The password is invalid"))
        assertFalse(main.isFinishing)

        main.findViewById<EditText>(R.id.password_login).setText("segreta1")
        main.findViewById<View>(R.id.accedi_button).performClick()
        robot.idle()
        assertEquals(email, robot.auth.currentUser!!.email)
        // On success the activity starts a new MainActivity and finishes itself, so the next
        // screen is a new activity, not a fragment swap.
        assertEquals(MainActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun resetPasswordFromWelcome() {
        val main = robot.start()
        main.findViewById<View>(R.id.btn_reset).performClick()
        robot.idle()
        main.findViewById<View>(R.id.reset_button).performClick()
        robot.idle()
        // An empty email gives field_required (singular, unlike registration's fields_required),
        // and the form stays on ResetPwd.
        assertEquals(main.getString(R.string.field_required), robot.snackbar(main))
        assertTrue(robot.screen(main) is ResetPwd)

        main.findViewById<EditText>(R.id.email_resetpwd).setText("anna@example.com")
        main.findViewById<View>(R.id.reset_button).performClick()
        robot.idle()
        assertTrue(robot.screen(main) is Welcome)
        assertEquals(main.getString(R.string.pwdreset), robot.snackbar(main))
    }

    @Test
    fun lockedSectionAsksForBiometricUnlockWhenTheSettingIsOn() {
        robot.signUp()
        val uid = robot.auth.currentUser!!.uid
        // The amministratore document is put under the user's own uid before the activity starts,
        // so it is already stored when the app opens.
        robot.put("amministratore", uid, Admin(uid, "1234", "1", "Calendario", "Clienti"))
        // setCanAuthenticate(true) makes the shadow BiometricManager report that the device can
        // authenticate.
        Shadow.extract<ShadowBiometricManager>(
            RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)
        ).setCanAuthenticate(true)
        val main = robot.start("Impostazioni")
        // Clicking valoreimpronta on Impostazioni turns the setting on; the Home menu item then
        // goes back to Home's grid.
        main.findViewById<View>(R.id.valoreimpronta).performClick()
        robot.menu(main, android.R.id.home)
        val home = robot.screen(main) as Home
        home.requireView().findViewById<RecyclerView>(R.id.listSezioni).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        robot.idle()
        // A fragment under this tag in Home's child manager shows that the biometric prompt was
        // opened, and no AlertDialog means no PIN dialog was built in its place.
        assertNotNull(home.childFragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment"))
        assertNull(ShadowAlertDialog.getLatestAlertDialog()) // no PIN popup
    }
}
