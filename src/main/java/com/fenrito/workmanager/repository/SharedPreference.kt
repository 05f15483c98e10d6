package com.fenrito.workmanager.repository

/**
 * Access to app flags kept in persistent preferences.
 */
interface SharedPreference {

    /**
     * return a boolean value to get if the Intro was seen
     */
    fun isIntroWasSeen(): Boolean




    /**
     * Clear all the values
     */
    fun clearAllData()
}
