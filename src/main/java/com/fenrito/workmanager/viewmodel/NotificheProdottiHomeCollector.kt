/*
 * Relays each collected State of a Prodotto list into MainViewModel's
 * mNotificheProdottiHomeLiveData, which is separate from mNotificheProdottiLiveData.
 */
package com.fenrito.workmanager.viewmodel

import com.fenrito.workmanager.model.Prodotto
import com.fenrito.workmanager.utils.State
import kotlinx.coroutines.flow.FlowCollector

class NotificheProdottiHomeCollector(private val viewModel: MainViewModel) : FlowCollector<State<ArrayList<Prodotto>?>> {
    override suspend fun emit(value: State<ArrayList<Prodotto>?>) {
        // Each post replaces whatever State the LiveData held before.
        viewModel.mNotificheProdottiHomeLiveData.postValue(value as State<ArrayList<Prodotto>>)
    }
}
