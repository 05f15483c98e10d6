/*
 * Relays each collected State of an Appuntamento list into MainViewModel's
 * mListaAppuntamentiLiveData for its observers.
 */
package com.fenrito.workmanager.viewmodel

import com.fenrito.workmanager.model.Appuntamento
import com.fenrito.workmanager.utils.State
import kotlinx.coroutines.flow.FlowCollector

class AllAppointmentsCollector(private val viewModel: MainViewModel) : FlowCollector<State<ArrayList<Appuntamento>?>> {
    override suspend fun emit(value: State<ArrayList<Appuntamento>?>) {

        // postValue lets this emit run off the main thread.
        viewModel.mListaAppuntamentiLiveData.postValue(value as State<ArrayList<Appuntamento>>)

    }
}
