// Stand-in for Firebase Authentication: builds the credential checked by FirebaseUser.reauthenticate.
package com.google.firebase.auth

object EmailAuthProvider {
    @JvmStatic
    fun getCredential(email: String, password: String): AuthCredential = AuthCredential(email, password)
}
