// Stand-in for Firebase Authentication: one in-process account of the FirebaseAuth stand-in.
package com.google.firebase.auth

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * updateEmail and updatePassword succeed without the recent sign-in that Firebase can demand, and
 * updatePassword accepts a password of any length.
 */
class FirebaseUser internal constructor(val uid: String, email: String, internal var password: String) {

    var email: String? = email
        private set
    var displayName: String? = null
        private set

    fun updateProfile(request: UserProfileChangeRequest): Task<Void> {
        displayName = request.displayName
        return Tasks.forResult(null)
    }

    fun updateEmail(email: String): Task<Void> {
        val owner = FirebaseAuth.getInstance().find(email)
        if (owner != null && owner !== this) return Tasks.forException(Exception(FirebaseAuth.EMAIL_IN_USE))
        this.email = email
        return Tasks.forResult(null)
    }

    fun updatePassword(password: String): Task<Void> {
        this.password = password
        return Tasks.forResult(null)
    }

    fun reauthenticate(credential: AuthCredential): Task<Void> =
        if (credential.email.equals(email, ignoreCase = true) && credential.password == password) Tasks.forResult(null)
        else Tasks.forException(Exception(FirebaseAuth.WRONG_PASSWORD))

    fun sendEmailVerification(): Task<Void> {
        Log.i(FirebaseAuth.TAG, "verification e-mail to $email (not sent)")
        return Tasks.forResult(null)
    }
}
