/*
 * Relays each collected State of a Fattura list into MainViewModel's mListaFattureLiveData.
 */
package com.fenrito.workmanager.viewmodel

import com.fenrito.workmanager.model.Fattura
import com.fenrito.workmanager.utils.State
import kotlinx.coroutines.flow.FlowCollector

class AllInvoichesCollector(private val viewModel: MainViewModel) : FlowCollector<State<ArrayList<Fattura>?>> {
    override suspend fun emit(value: State<ArrayList<Fattura>?>) {
        // The cast is not checked at runtime, because generic types are erased.
        viewModel.mListaFattureLiveData.postValue(value as State<ArrayList<Fattura>>)
    }
}
