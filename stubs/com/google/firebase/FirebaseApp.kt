// Stand-in for com.google.firebase.FirebaseApp: initializeApp only keeps the application Context
// (the Storage replacement keeps its files under that Context's files dir).
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(internal val applicationContext: Context) {

    companion object {
        private var instance: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? {
            instance = FirebaseApp(context.applicationContext)
            return instance
        }

        internal fun getInstance(): FirebaseApp = instance
            ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.")
    }
}
