/*
 * Finds every generated ViewBinding class under this package on the test classpath and inflates
 * each with the app theme. It collects the wrapped exception of each binding that fails, so one
 * run reports every broken layout instead of stopping at the first. The final count check keeps an
 * empty scan from passing.
 */
package com.fenrito.workmanager.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import com.fenrito.workmanager.R
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        // The app theme lets layouts that refer to theme attributes resolve them as they do in the
        // app.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val pkg = javaClass.`package`!!.name
        // File(toURI) works only for classes in directories. distinct is there because both main
        // and test outputs can hold this package's folder.
        val names = javaClass.classLoader!!.getResources(pkg.replace('.', '/')).toList()
            .flatMap { File(it.toURI()).list()!!.toList() }
            .filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }.distinct().sorted()
        val failures = names.mapNotNull { name ->
            val cls = Class.forName("$pkg.$name")
            try {
                // The three-argument inflate is tried first; the two-argument form exists only for
                // bindings of merge layouts.
                val binding = try {
                    cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java,
                        Boolean::class.javaPrimitiveType).invoke(null, inflater, null, false)
                } catch (e: NoSuchMethodException) {
                    // a <merge> layout: its binding inflates into the parent it is given
                    cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, FrameLayout(context))
                }
                (binding as ViewBinding).root
                null
            } catch (e: InvocationTargetException) {
                "$name: ${e.targetException}"
            }
        }
        assertEquals(emptyList<String>(), failures)
        // Guards against a scan that finds no bindings, which would make the first assertion pass
        // trivially.
        assertTrue(names.size > 100)
    }
}
