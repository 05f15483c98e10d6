/*
 * Relays each collected State of a Cliente list into MainViewModel's
 * mNotificheCompleanniHomeLiveData.
 */
package com.fenrito.workmanager.viewmodel

import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.utils.State
import kotlinx.coroutines.flow.FlowCollector

class NotificheCompleanniHomeCollector
/**
 * The internal constructor limits creation of this collector to its own module.
 */
internal constructor(private val viewModel: MainViewModel) : FlowCollector<State<ArrayList<Cliente>?>> {
    override suspend fun emit(value: State<ArrayList<Cliente>?>) {
        viewModel.mNotificheCompleanniHomeLiveData.postValue(value as State<ArrayList<Cliente>>)

    }
}
