/*
 * Relays each collected State of a Trattamento list into MainViewModel's
 * mListaTrattamentiLiveData.
 */
package com.fenrito.workmanager.viewmodel

import com.fenrito.workmanager.model.Trattamento
import com.fenrito.workmanager.utils.State
import kotlinx.coroutines.flow.FlowCollector

class AllTreatmentsCollector(private val viewModel: MainViewModel) : FlowCollector<State<ArrayList<Trattamento>?>> {
    override suspend fun emit(value: State<ArrayList<Trattamento>?>) {
        // If two posts arrive before the main thread runs, only the second is delivered.
        viewModel.mListaTrattamentiLiveData.postValue(value as State<ArrayList<Trattamento>>)
    }
}
