/*
 * Relays each collected State of an Informazione into MainViewModel's mInformationsLiveData.
 */
package com.fenrito.workmanager.viewmodel

import com.fenrito.workmanager.model.Informazione
import com.fenrito.workmanager.utils.State
import kotlinx.coroutines.flow.FlowCollector

class InformationsCollector(private val viewModel: MainViewModel) : FlowCollector<State<Informazione?>> {
    override suspend fun emit(value: State<Informazione?>) {
        // The cast only narrows nullability, and erasure means nothing is checked at runtime.
        viewModel.mInformationsLiveData.postValue(value as State<Informazione>)

    }
}
