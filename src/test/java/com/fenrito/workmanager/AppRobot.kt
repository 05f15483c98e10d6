package com.fenrito.workmanager

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import com.fenrito.workmanager.activity.MainActivity
import com.fenrito.workmanager.activity.SplashScreenActivity
import com.fenrito.workmanager.constants.Constants
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import java.time.Duration
import java.util.UUID
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Test helper: starts the app as a user does (SplashScreenActivity -> MainActivity) and reads what
 * the screens stored under utenti/{uid}. Call [close] in @After, so no activity stays registered as
 * an AuthStateListener of the next test.
 */
class AppRobot {
    private val controllers = arrayListOf<ActivityController<*>>()
    val auth: FirebaseAuth = FirebaseAuth.getInstance()

    /** Signs up a new account (so its data starts empty) and leaves it signed in. */
    fun signUp(password: String = "segreta1"): String {
        val email = "${UUID.randomUUID()}@example.com"
        auth.createUserWithEmailAndPassword(email, password).result // the stand-in's tasks are complete
        return email
    }

    /** Runs the launcher with Constants.TAG = [tag] and returns the MainActivity it starts. */
    fun start(tag: String? = null): MainActivity {
        Constants.TAG = tag
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        controllers.add(splash)
        idle(3)
        val next: Intent = shadowOf(splash.get()).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        controllers.add(main)
        idle()
        return main.get()
    }

    /** Lets the main looper run, [seconds] ahead in time (animations, delayed posts). */
    fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    fun screen(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.menuFragment)

    /** The documents of collection [name] of the signed-in user. */
    fun stored(name: String): QuerySnapshot =
        FirebaseFirestore.getInstance().collection(Constants.tableUtenti)
            .document(auth.currentUser!!.uid).collection(name).get().result

    fun close() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        auth.signOut()
        Constants.TAG = null
    }
}
