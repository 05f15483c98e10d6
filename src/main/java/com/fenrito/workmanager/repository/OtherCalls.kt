/*
 * Declares a single query for the app version string, delivered as a Flow of State.
 */
package com.fenrito.workmanager.repository

import com.fenrito.workmanager.utils.State
import kotlinx.coroutines.flow.Flow

interface OtherCalls {

    fun getAppVersion(): Flow<State<String>>

}
