package com.fenrito.workmanager.view

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.fenrito.workmanager.AppRobot
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
