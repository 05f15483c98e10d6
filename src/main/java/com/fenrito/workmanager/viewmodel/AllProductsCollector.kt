/*
 * Relays each collected State of a Prodotto list into MainViewModel's mListaProdottiLiveData.
 */
package com.fenrito.workmanager.viewmodel

import com.fenrito.workmanager.model.Prodotto
import com.fenrito.workmanager.utils.State
import kotlinx.coroutines.flow.FlowCollector

class AllProductsCollector(private val viewModel: MainViewModel) : FlowCollector<State<ArrayList<Prodotto>?>> {
    override suspend fun emit(value: State<ArrayList<Prodotto>?>) {
        // postValue hands the value to the main thread asynchronously.
        viewModel.mListaProdottiLiveData.postValue(value as State<ArrayList<Prodotto>>)
    }
}
