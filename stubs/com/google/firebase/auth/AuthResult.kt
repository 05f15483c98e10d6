// Stand-in for Firebase Authentication: the result of a sign-in; the app only checks the Task.
package com.google.firebase.auth

class AuthResult internal constructor()
