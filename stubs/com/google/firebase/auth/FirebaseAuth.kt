// Stand-in for Firebase Authentication: a sign-in service kept in this process. Accounts (e-mail,
// password, display name) live in memory only; e-mails (verification, password reset) are logged,
// never sent. Results are real play-services Tasks, already completed.
package com.google.firebase.auth

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Failures come as plain Exception carrying Firebase's message text, not FirebaseAuth exception
 * subclasses. createUserWithEmailAndPassword accepts any e-mail form and any password length,
 * where Firebase rejects malformed addresses and passwords under six characters.
 */
class FirebaseAuth private constructor() {

    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    private val accounts = CopyOnWriteArrayList<FirebaseUser>()
    private val listeners = CopyOnWriteArrayList<AuthStateListener>()

    var currentUser: FirebaseUser? = null
        private set

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        if (find(email) != null) return Tasks.forException(Exception(EMAIL_IN_USE))
        val user = FirebaseUser(UUID.randomUUID().toString().replace("-", ""), email, password)
        accounts.add(user)
        return signedIn(user)
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        val user = find(email)
            ?: return Tasks.forException(Exception("There is no user record corresponding to this identifier. The user may have been deleted."))
        if (user.password != password) return Tasks.forException(Exception(WRONG_PASSWORD))
        return signedIn(user)
    }

    fun sendPasswordResetEmail(email: String): Task<Void> {
        Log.i(TAG, "password reset e-mail to $email (not sent)")
        return Tasks.forResult(null)
    }

    /**
     * The language code is ignored.
     */
    fun setLanguageCode(languageCode: String) {}

    fun signOut() {
        currentUser = null
        notifyListeners()
    }

    fun addAuthStateListener(listener: AuthStateListener) {
        listeners.add(listener)
        // As in Firebase: the first call comes on the UI thread after registration has returned.
        Handler(Looper.getMainLooper()).post { listener.onAuthStateChanged(this) }
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners.remove(listener)
    }

    internal fun find(email: String): FirebaseUser? = accounts.firstOrNull { it.email.equals(email, ignoreCase = true) }

    private fun signedIn(user: FirebaseUser): Task<AuthResult> {
        currentUser = user
        notifyListeners()
        return Tasks.forResult(AuthResult())
    }

    private fun notifyListeners() = listeners.forEach { it.onAuthStateChanged(this) }

    companion object {
        internal const val TAG = "FirebaseAuth"
        internal const val EMAIL_IN_USE = "The email address is already in use by another account."
        internal const val WRONG_PASSWORD = "The password is invalid or the user does not have a password."
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
