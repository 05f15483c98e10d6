/*
 * Drives the AccountUtente screen through AppRobot, which starts the app with Constants.TAG set to
 * "Account" for a freshly signed-up user. Each change opens its card, types, sends and is then
 * checked three ways: the Snackbar text, the FirebaseAuth user and the screen's value label. The
 * second test checks that a wrong old password and an empty name are refused and leave the account
 * unchanged.
 */
package com.fenrito.workmanager.view

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.google.firebase.auth.EmailAuthProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/** AccountUtente changes name, e-mail and password, then signs out. */
@RunWith(RobolectricTestRunner::class)
class AccountUtenteTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    @Test
    fun changeNameEmailPasswordThenSignOut() {
        val email = robot.signUp("segreta1")
        val main = robot.start("Account")
        assertTrue(robot.screen(main) is AccountUtente)
        assertEquals(email, robot.text(main, R.id.emailvalue))
        // A user without a display name is shown as "-".
        assertEquals("-", robot.text(main, R.id.nomevalue))

        fill(main, R.id.updatename_btn, R.id.updatename_button, R.id.shopname_update to "Salone Anna")
        assertEquals(main.getString(R.string.updateshopname), robot.snackbar(main))
        assertEquals("Salone Anna", robot.auth.currentUser!!.displayName)
        assertEquals("Salone Anna", robot.text(main, R.id.nomevalue))

        val newEmail = "nuova-$email" // the sign-in stand-in keeps its accounts for the whole run
        fill(main, R.id.updateemail_btn, R.id.updateemail_button, R.id.email_updateemail to newEmail)
        assertEquals(main.getString(R.string.updateemail), robot.snackbar(main))
        assertEquals(newEmail, robot.text(main, R.id.emailvalue))

        fill(main, R.id.updatepwd_btn, R.id.updatepwd_button, R.id.password_oldpwd to "segreta1", R.id.password_newpwd to "nuova123")
        assertEquals(main.getString(R.string.updatepwd), robot.snackbar(main))
        // Changing the password does not sign the user out: the signed-in card stays visible.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.card_view_logged).visibility)

        main.findViewById<View>(R.id.logout_btn).performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        robot.idle()
        assertNull(robot.auth.currentUser)
        assertTrue(robot.screen(main) is Welcome)
        // Signing in with both new values proves that the e-mail and password changes were stored,
        // not only shown.
        assertTrue(robot.auth.signInWithEmailAndPassword(newEmail, "nuova123").isSuccessful)
    }

    @Test
    fun wrongOldPasswordOrEmptyNameIsRefused() {
        val email = robot.signUp("segreta1")
        val main = robot.start("Account")
        fill(main, R.id.updatepwd_btn, R.id.updatepwd_button, R.id.password_oldpwd to "sbagliata", R.id.password_newpwd to "nuova123")
        assertEquals(main.getString(R.string.account_hint_oldpassword), robot.snackbar(main))
        // Reauthenticating with the old password still succeeds, so the refused change left the
        // password as it was.
        assertTrue(robot.auth.currentUser!!.reauthenticate(EmailAuthProvider.getCredential(email, "segreta1")).isSuccessful)

        // Nothing is typed, so the name field stays empty and gets the required-field error
        // instead of an update.
        fill(main, R.id.updatename_btn, R.id.updatename_button)
        assertEquals(main.getString(R.string.field_required), main.findViewById<EditText>(R.id.shopname_update).error)
        assertNull(robot.auth.currentUser!!.displayName)
    }

    /** Opens a card with [open], types [fields] and presses [send]. */
    private fun fill(main: Activity, open: Int, send: Int, vararg fields: Pair<Int, String>) {
        // The card is opened first so its fields exist in the activity before they are typed into.
        main.findViewById<View>(open).performClick()
        robot.type(main, *fields)
        main.findViewById<View>(send).performClick()
        // Idling lets the asynchronous account update run and post its Snackbar before the caller
        // asserts.
        robot.idle()
    }
}
