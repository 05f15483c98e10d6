/*
 * Relays each collected State of a Buono list into MainViewModel's mListaBuoniLiveData.
 */
package com.fenrito.workmanager.viewmodel

import com.fenrito.workmanager.model.Buono
import com.fenrito.workmanager.utils.State
import kotlinx.coroutines.flow.FlowCollector

class AllGiftsCollector(private val viewModel: MainViewModel) : FlowCollector<State<ArrayList<Buono>?>> {
    override suspend fun emit(value: State<ArrayList<Buono>?>) {
        // postValue lets the collecting coroutine run on any thread.
        viewModel.mListaBuoniLiveData.postValue(value as State<ArrayList<Buono>>)

    }
}
