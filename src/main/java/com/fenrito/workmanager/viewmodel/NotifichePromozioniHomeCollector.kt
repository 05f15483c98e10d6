/*
 * Relays each collected State of a Promozione list into MainViewModel's
 * mNotifichePromozioniHomeLiveData, which is separate from mNotifichePromozioniLiveData.
 */
package com.fenrito.workmanager.viewmodel

import com.fenrito.workmanager.model.Promozione
import com.fenrito.workmanager.utils.State
import kotlinx.coroutines.flow.FlowCollector

class NotifichePromozioniHomeCollector(private val viewModel: MainViewModel) : FlowCollector<State<ArrayList<Promozione>?>> {
    override suspend fun emit(value: State<ArrayList<Promozione>?>) {
        // postValue defers delivery to the main thread.
        viewModel.mNotifichePromozioniHomeLiveData.postValue(value as State<ArrayList<Promozione>>)
    }
}
