/*
 * Relays each collected State of a Dipendente list into MainViewModel's mListaDipendentiLiveData.
 */
package com.fenrito.workmanager.viewmodel

import com.fenrito.workmanager.model.Dipendente
import com.fenrito.workmanager.utils.State
import kotlinx.coroutines.flow.FlowCollector

class AllEmployeesCollector(private val viewModel: MainViewModel) : FlowCollector<State<ArrayList<Dipendente>?>> {
    override suspend fun emit(value: State<ArrayList<Dipendente>?>) {
        // postValue may merge quick emissions and deliver only the last one.
        viewModel.mListaDipendentiLiveData.postValue(value as State<ArrayList<Dipendente>>)
    }
}
