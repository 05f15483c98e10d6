/*
 * Relays each collected State of an Admin list into MainViewModel's
 * mPermissionAmministratoreLiveData.
 */
package com.fenrito.workmanager.viewmodel

import com.fenrito.workmanager.model.Admin
import com.fenrito.workmanager.utils.State
import kotlinx.coroutines.flow.FlowCollector

class PermissionAdministratorCollector(private val viewModel: MainViewModel) : FlowCollector<State<ArrayList<Admin>?>> {
    override suspend fun emit(value: State<ArrayList<Admin>?>) {
        // postValue allows emit from any thread, and the latest post wins.
        viewModel.mPermissionAmministratoreLiveData.postValue(value as State<ArrayList<Admin>>)

    }
}
