// Stand-in for Firebase Authentication: an e-mail/password pair for FirebaseUser.reauthenticate.
package com.google.firebase.auth

class AuthCredential internal constructor(internal val email: String, internal val password: String)
