/*
 * Relays each collected State of a Cliente list into MainViewModel's mNotificheCompleanniLiveData.
 */
package com.fenrito.workmanager.viewmodel

import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.utils.State
import kotlinx.coroutines.flow.FlowCollector

class NotificheCompleanniCollector(private val viewModel: MainViewModel) : FlowCollector<State<ArrayList<Cliente>?>> {
    override suspend fun emit(value: State<ArrayList<Cliente>?>) {
        // postValue lets emissions arrive from a background dispatcher.
        viewModel.mNotificheCompleanniLiveData.postValue(value as State<ArrayList<Cliente>>)

    }
}
