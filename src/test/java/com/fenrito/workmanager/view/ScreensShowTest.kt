package com.fenrito.workmanager.view

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.model.Informazione
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Issues 16-18 (../shared/LAYOUTS.md): each screen, opened from the app's start as a user does, can be
 * worked by looking at it. For every view shown: one that the code clicks or touches has a size and a
 * word or an image, a text field has a hint (a field the code clicks is not typed into, one whose touch
 * listener reads compoundDrawables[2] has an end drawable), a switch, radio button or check box a label.
 */
@RunWith(RobolectricTestRunner::class)
class ScreensShowTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    /** Issue 16: Welcome and the screens its buttons open, then Home and its Account, Amministratore and app sections. */
    @Test
    fun startAccountAndAppScreensCanBeWorked() {
        val start = robot.start() // no user: Welcome; each screen it opens leads back with its "Indietro"
        check("welcome", robot.screen(start)!!.requireView())
        for ((open, back) in listOf(R.id.btn_login to R.id.indietro_button, R.id.btn_register to R.id.indietro, R.id.btn_reset to R.id.indietro_button)) {
            start.findViewById<View>(open).performClick()
            robot.idle()
            val screen = robot.screen(start)!!
            check(screen.javaClass.simpleName, screen.requireView())
            screen.requireView().findViewById<View>(back).performClick()
            robot.idle()
        }

        robot.signUp() // a disabled account: Home shows the card that enables it again, then the grid
        robot.put("informazioni", "i1", Informazione("i1", disabledAccount = true))
        val main = robot.start()
        var home = robot.waitFor { robot.screen(main) as? Home }.requireView()
        robot.waitFor { home.findViewById<View>(R.id.accountDisabled).takeIf { it.isShown } }
        check("home, account disattivato", home)
        home.findViewById<View>(R.id.alertImage).performClick()
        robot.waitFor { home.findViewById<View>(R.id.listSezioni).takeIf { it.isShown } }
        check("home", home)
        ShadowDialog.getShownDialogs().filterIsInstance<BottomSheetDialog>().forEach { check("bottom_sheet_update", it.findViewById(com.google.android.material.R.id.design_bottom_sheet)!!) }
        fun section(position: Int): View {
            robot.menu(main, android.R.id.home)
            robot.row(main, R.id.listSezioni, position).performClick()
            return robot.waitFor { robot.screen(main)?.takeIf { it !is Home }?.view }
        }
        fun dialog(name: String, close: Int) = ShadowDialog.getLatestDialog().window!!.decorView.let {
            check(name, it)
            it.findViewById<View>(close).performClick()
            robot.idle()
        }

        var admin = section(22) // no PIN yet, then the sections to lock, then the PIN's actions and their dialogs
        robot.waitFor { admin.findViewById<View>(R.id.step1).takeIf { it.isShown } }
        check("amministratore, nuovo PIN", admin)
        robot.type(main, R.id.valorepin to "1234", R.id.valorereinseriscipin to "1234")
        admin.findViewById<View>(R.id.btnprocedi).performClick()
        robot.idle()
        check("amministratore, sezioni", admin)
        admin.findViewById<View>(R.id.btnsalva).performClick()
        robot.idle()
        for ((button, name) in listOf(R.id.btnmodifica to "admin_edit_pin_dialog", R.id.btnsezioni to "admin_dialog")) {
            admin = robot.screen(main)!!.requireView()
            robot.waitFor { admin.findViewById<View>(R.id.step2).takeIf { it.isShown } }
            check("amministratore, PIN presente", admin)
            admin.findViewById<View>(button).performClick()
            robot.idle()
            dialog(name, R.id.annulla_btn)
        }

        val account = section(23) // the summary, then each card it opens and closes
        check("account", account)
        for ((open, back) in listOf(R.id.updatename_btn to R.id.backupdatename_link, R.id.updateemail_btn to R.id.backupdateemail_link,
                R.id.updatepwd_btn to R.id.backupdatepwd_link, R.id.reset_btn to R.id.backreset_link, R.id.delete_btn to R.id.no_button)) {
            account.findViewById<View>(open).performClick()
            robot.idle()
            check("account, " + account.resources.getResourceEntryName(open), account)
            account.findViewById<View>(back).performClick()
            robot.idle()
        }

        for (position in listOf(20, 24, 25, 26, 27, 28)) { // Calcolatrice, Premium, Impostazioni, Sostienici, Guida, Informazioni
            val screen = section(position)
            screen.findViewById<ExpandableListView>(R.id.expandableListView)?.expandGroup(0)
            robot.idle()
            check(robot.screen(main)!!.javaClass.simpleName, screen)
        }
        robot.screen(main)!!.requireView().findViewById<View>(R.id.line_changelog).performClick()
        robot.idle()
        dialog("changelog", android.R.id.button3)
    }

    /** Fails with the list of what a user can't work among the views shown under [root] (of screen [screen]). */
    private fun check(screen: String, root: View) = assertEquals("$screen:", emptyList<String>(), faults(root))

    private fun faults(root: View): List<String> {
        val found = arrayListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            val name = if (v.id != View.NO_ID) v.resources.getResourceEntryName(v.id) else v.javaClass.simpleName
            val clicked = shadowOf(v).onClickListener != null
            val touched = shadowOf(v).onTouchListener != null
            if ((clicked || touched) && (v.width == 0 || v.height == 0)) found.add("$name has no size")
            if ((clicked || touched) && !showsSomething(v)) found.add("$name shows no word or image")
            if (v is EditText) {
                val layoutHint = generateSequence(v.parent) { it.parent }.filterIsInstance<TextInputLayout>().firstOrNull()?.hint
                if (v.hint.isNullOrBlank() && layoutHint.isNullOrBlank()) found.add("$name has no hint")
                if (clicked && v.isFocusable) found.add("$name opens a picker but can be typed into")
                if (touched && v.compoundDrawables[2] == null) found.add("$name has no end drawable")
            } else if (v is CompoundButton && v.text.isNullOrBlank()) found.add("$name has no label")
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found
    }

    /** A word or an image shown on [v] or on a view shown inside it. */
    private fun showsSomething(v: View): Boolean = when {
        v.visibility != View.VISIBLE -> false
        v is TextView -> !v.text.isNullOrBlank() || !v.hint.isNullOrBlank() || v.compoundDrawables.any { it != null }
        v is ImageView -> v.drawable != null
        v is ViewGroup -> (0 until v.childCount).any { showsSomething(v.getChildAt(it)) }
        else -> v.background != null
    }
}
