/*
 * Relays each collected State of a Premio list into MainViewModel's mNotifichePremiLiveData.
 */
package com.fenrito.workmanager.viewmodel

import com.fenrito.workmanager.model.Premio
import com.fenrito.workmanager.utils.State
import kotlinx.coroutines.flow.FlowCollector

class NotifichePremiCollector(private val viewModel: MainViewModel) : FlowCollector<State<ArrayList<Premio>?>> {
    override suspend fun emit(value: State<ArrayList<Premio>?>) {
        // Quick successive posts may collapse into the last one.
        viewModel.mNotifichePremiLiveData.postValue(value as State<ArrayList<Premio>>)
    }
}
