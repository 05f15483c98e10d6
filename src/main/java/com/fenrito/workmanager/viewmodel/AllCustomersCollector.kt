/*
 * Pushes each collected State of a Cliente list into MainViewModel's mListaClientiLiveData.
 */
package com.fenrito.workmanager.viewmodel

import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.utils.State
import kotlinx.coroutines.flow.FlowCollector

class AllCustomersCollector(private val viewModel: MainViewModel): FlowCollector<State<ArrayList<Cliente>?>> {
    override suspend fun emit(value: State<ArrayList<Cliente>?>) {
        // Assigning value directly means emit must run on the main thread.
        viewModel.mListaClientiLiveData.value = value as State<ArrayList<Cliente>>
    }
}
