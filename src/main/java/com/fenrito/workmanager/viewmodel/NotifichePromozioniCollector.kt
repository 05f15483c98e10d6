/*
 * Relays each collected State of a Promozione list into MainViewModel's
 * mNotifichePromozioniLiveData.
 */
package com.fenrito.workmanager.viewmodel

import com.fenrito.workmanager.model.Promozione
import com.fenrito.workmanager.utils.State
import kotlinx.coroutines.flow.FlowCollector

class NotifichePromozioniCollector(private val viewModel: MainViewModel) : FlowCollector<State<ArrayList<Promozione>?>> {
    override suspend fun emit(value: State<ArrayList<Promozione>?>) {
        // The unchecked cast does not inspect the list at runtime.
        viewModel.mNotifichePromozioniLiveData.postValue(value as State<ArrayList<Promozione>>)
    }
}
