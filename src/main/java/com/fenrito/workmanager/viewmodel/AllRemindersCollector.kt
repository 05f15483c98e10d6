/*
 * Relays each collected State of a Promemoria list into MainViewModel's mListaPromemorieLiveData.
 */
package com.fenrito.workmanager.viewmodel

import com.fenrito.workmanager.model.Promemoria
import com.fenrito.workmanager.utils.State
import kotlinx.coroutines.flow.FlowCollector

class AllRemindersCollector(private val viewModel: MainViewModel) : FlowCollector<State<ArrayList<Promemoria>?>> {
    override suspend fun emit(value: State<ArrayList<Promemoria>?>) {
        // Each post replaces the State that the LiveData held before.
        viewModel.mListaPromemorieLiveData.postValue(value as State<ArrayList<Promemoria>>)
    }
}
