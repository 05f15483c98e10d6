package com.fenrito.workmanager

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.CalendarView
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fenrito.workmanager.activity.MainActivity
import com.fenrito.workmanager.activity.SplashScreenActivity
import com.fenrito.workmanager.constants.Constants
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.squareup.picasso.PicassoProvider
import java.time.Duration
import java.util.Calendar
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Test helper: starts the app as a user does (SplashScreenActivity -> MainActivity), works its screens
 * (menu, fields, lists, Snackbars) and reads / writes what the screens store under utenti/{uid}.
 * Call [close] in @After, so no activity stays registered as an AuthStateListener of the next test.
 * Statics outlive a Robolectric test: a new robot forgets FileProvider's cached roots (each test has its
 * own files dir) and [close] resets the Constants flags a new process starts with. [start] creates
 * Picasso's provider, as a device does at app start (Robolectric creates providers only on demand).
 */
class AppRobot {
    private val controllers = arrayListOf<ActivityController<*>>()
    val auth: FirebaseAuth = FirebaseAuth.getInstance()

    init {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /** Signs up a new account (so its data starts empty) and leaves it signed in. */
    fun signUp(password: String = "segreta1"): String {
        val email = "${UUID.randomUUID()}@example.com"
        auth.createUserWithEmailAndPassword(email, password).result // the stand-in's tasks are complete
        return email
    }

    /** Runs the launcher with Constants.TAG = [tag] and returns the MainActivity it starts. */
    fun start(tag: String? = null): MainActivity = startController(tag).get()

    /** As [start], but returns MainActivity's controller (to leave and re-enter the activity). */
    fun startController(tag: String? = null): ActivityController<MainActivity> {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        Constants.TAG = tag
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        controllers.add(splash)
        idle(3)
        val next: Intent = shadowOf(splash.get()).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        controllers.add(main)
        idle()
        return main
    }

    /** Lets the main looper run, [seconds] ahead in time (animations, delayed posts). */
    fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Idles until [done] holds, for a bounded while: results of Dispatchers.IO arrive on their own time. */
    fun idleUntil(done: () -> Boolean) {
        repeat(100) { if (done()) return; Thread.sleep(20); idle() }
    }

    /** Idles until [probe] gives a value and returns it; fails if it never does. */
    fun <T> waitFor(probe: () -> T?): T {
        var value: T? = null
        idleUntil { probe().also { value = it } != null }
        return value!!
    }

    fun screen(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.menuFragment)

    /** Presses the menu item [id] (android.R.id.home: the back arrow). */
    fun menu(activity: Activity, id: Int) {
        activity.onMenuItemSelected(0, RoboMenuItem(id))
        idle()
    }

    /** Presses "nuovo", checks that it opened a [form] screen and returns that screen's view. */
    fun nuovo(activity: MainActivity, form: Class<out Fragment>): View {
        menu(activity, R.id.nuovo)
        assertTrue(form.isInstance(screen(activity)))
        return screen(activity)!!.requireView()
    }

    /** Types [values] into the screen's fields [ids], in order (the fields without a value stay as they are), and presses "salva". */
    fun save(activity: MainActivity, ids: List<Int>, vararg values: String) {
        val form = screen(activity)!!.requireView()
        ids.zip(values).forEach { (id, value) -> form.findViewById<EditText>(id).setText(value) }
        menu(activity, R.id.salva)
    }

    /** Types each value into the EditText of its id. */
    fun type(activity: Activity, vararg fields: Pair<Int, String>) =
        fields.forEach { (id, value) -> activity.findViewById<EditText>(id).setText(value) }

    fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** The texts of the Snackbars now in the activity, the latest last. */
    fun snackbars(activity: Activity): List<String> {
        val texts = arrayListOf<String>()
        fun walk(v: View) {
            if (v.id == com.google.android.material.R.id.snackbar_text) texts.add((v as TextView).text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    /** Text of the last Snackbar shown in the activity. */
    fun snackbar(activity: Activity): String? = snackbars(activity).lastOrNull()

    /** Clicks item [position] of list [listId], once its rows have arrived, laid out tall enough to hold it. */
    fun item(activity: Activity, listId: Int, position: Int) {
        idleUntil { (activity.findViewById<RecyclerView>(listId)?.adapter?.itemCount ?: 0) > position }
        val rv = activity.findViewById<RecyclerView>(listId)
        rv.measure(0, 0); rv.layout(0, 0, 1000, 5000)
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** Row [position] of list [listId], scrolled into view. */
    fun row(activity: Activity, listId: Int, position: Int): View = activity.findViewById<RecyclerView>(listId).run {
        scrollToPosition(position)
        idle()
        findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The screen's list [listId] once it holds [count] rows (checked), laid out with its rows bound. */
    fun rows(activity: MainActivity, listId: Int, count: Int): RecyclerView {
        idleUntil { screen(activity)?.view?.findViewById<RecyclerView>(listId)?.adapter?.itemCount == count }
        return screen(activity)!!.requireView().findViewById<RecyclerView>(listId).apply {
            assertEquals(count, adapter!!.itemCount)
            measure(0, 0); layout(0, 0, 1080, 4000)
        }
    }

    /** Text of view [id] in row [row] of [list]. */
    fun shown(list: RecyclerView, row: Int, id: Int) =
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(id).text.toString()

    /** Taps row [row] of [list] and picks [action] of the menu it opens. */
    fun rowAction(list: RecyclerView, row: Int, action: Int) {
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(action)
        idle()
    }

    private fun collection(name: String) = FirebaseFirestore.getInstance().collection(Constants.tableUtenti)
        .document(auth.currentUser!!.uid).collection(name)

    /** The documents of collection [name] of the signed-in user. */
    fun stored(name: String): QuerySnapshot = collection(name).get().result

    /** Stores [item] as document [id] of collection [name] of the signed-in user. */
    fun put(name: String, id: String, item: Any) {
        collection(name).document(id).set(item).result
    }

    fun close() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        auth.signOut()
        Constants.TAG = null
        Constants.fromPersona = false
    }

    /** Taps the calendar's [day] through its month view's accessibility click (its days are virtual views). */
    fun tapDay(activity: Activity, day: Calendar) {
        val described = DateFormat.format("dd MMMM yyyy", day).toString()
        val dayOfMonth = day.get(Calendar.DAY_OF_MONTH)
        val calendar = activity.findViewById<CalendarView>(R.id.calendarView)
        // Robolectric's framework clock starts in 1970: open it on today, as on a device
        calendar.date = System.currentTimeMillis()
        idle()
        val month = calendar.all().first {
            it.javaClass.simpleName == "SimpleMonthView" &&
                it.accessibilityNodeProvider.createAccessibilityNodeInfo(dayOfMonth)?.contentDescription == described
        }
        month.accessibilityNodeProvider.performAction(dayOfMonth, AccessibilityNodeInfo.ACTION_CLICK, null)
        idle()
    }

    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
}
