/*
 * Contract for fetching administrator records as a Flow of State-wrapped lists.
 */
package com.fenrito.workmanager.repository

import com.fenrito.workmanager.model.Admin
import com.fenrito.workmanager.utils.State
import kotlinx.coroutines.flow.Flow

interface AdministratorCalls {
    fun getPermissionAdministrator() : Flow<State<ArrayList<Admin>>>
}
