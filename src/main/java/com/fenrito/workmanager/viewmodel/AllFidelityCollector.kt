/*
 * Copies each collected State of a Fidelity list into MainViewModel's mListaFidelityLiveData.
 */
package com.fenrito.workmanager.viewmodel

import com.fenrito.workmanager.model.Fidelity
import com.fenrito.workmanager.utils.State
import kotlinx.coroutines.flow.FlowCollector

class AllFidelityCollector(private val viewModel: MainViewModel) : FlowCollector<State<ArrayList<Fidelity>?>> {
    override suspend fun emit(value: State<ArrayList<Fidelity>?>) {
        // Direct assignment of value requires the collecting coroutine to be on the main thread.
        viewModel.mListaFidelityLiveData.value = value as State<ArrayList<Fidelity>>
    }
}
