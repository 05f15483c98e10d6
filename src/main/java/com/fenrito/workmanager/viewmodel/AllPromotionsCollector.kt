/*
 * Relays each collected State of a Promozione list into MainViewModel's mListaPromozioniLiveData.
 */
package com.fenrito.workmanager.viewmodel

import com.fenrito.workmanager.model.Promozione
import com.fenrito.workmanager.utils.State
import kotlinx.coroutines.flow.FlowCollector

class AllPromotionsCollector(private val viewModel: MainViewModel) : FlowCollector<State<ArrayList<Promozione>?>> {
    override suspend fun emit(value: State<ArrayList<Promozione>?>) {
        // Observers see this State only after the main thread processes the post.
        viewModel.mListaPromozioniLiveData.postValue(value as State<ArrayList<Promozione>>)

    }
}
