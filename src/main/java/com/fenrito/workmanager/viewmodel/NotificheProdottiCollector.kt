/*
 * Relays each collected State of a Prodotto list into MainViewModel's mNotificheProdottiLiveData.
 */
package com.fenrito.workmanager.viewmodel

import com.fenrito.workmanager.model.Prodotto
import com.fenrito.workmanager.utils.State
import kotlinx.coroutines.flow.FlowCollector

class NotificheProdottiCollector(private val viewModel: MainViewModel) : FlowCollector<State<ArrayList<Prodotto>?>> {
    override suspend fun emit(value: State<ArrayList<Prodotto>?>) {
        // The value reaches observers only after the main thread picks it up.
        viewModel.mNotificheProdottiLiveData.postValue(value as State<ArrayList<Prodotto>>)
    }
}
