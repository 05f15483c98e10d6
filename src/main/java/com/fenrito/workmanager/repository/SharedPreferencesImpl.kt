/*
 * Reads an intro-seen flag from a private SharedPreferences file, which is opened once at
 * construction, and can wipe every value in that file.
 */
package com.fenrito.workmanager.repository

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

class SharedPreferencesImpl @Inject constructor(private val context: Context) : SharedPreference {

    private val mSharedPreference: SharedPreferences

    init {
        mSharedPreference = context.getSharedPreferences(
            EWORK_PREF_NAME,
            Context.MODE_PRIVATE
        )
    }

    /**
     * Returns false when the key was never written, so the intro counts as unseen until something
     * stores true.
     */
    override fun isIntroWasSeen(): Boolean {
        return mSharedPreference.getBoolean(
            IS_INTRO_SEEN_KEY, false
        )
    }

    override fun clearAllData() {
        // apply() updates memory at once but writes to disk asynchronously.
        mSharedPreference.edit().clear().apply()
    }

    companion object {
        /**
         * the APP-Specific shared preferences file name.
         */
        private const val EWORK_PREF_NAME = "EWORK_SHARED_PREFERENCES"


        /**
         * the key of the IS INTRO SEEN value
         */
        private const val IS_INTRO_SEEN_KEY = "SHOW_INTRO_KEY"
    }

}
