/*
 * Relays each collected State of a Promemoria list into MainViewModel's
 * mNotifichePromemorieLiveData.
 */
package com.fenrito.workmanager.viewmodel

import com.fenrito.workmanager.model.Promemoria
import com.fenrito.workmanager.utils.State
import kotlinx.coroutines.flow.FlowCollector

class NotifichePromemorieCollector(private val viewModel: MainViewModel) : FlowCollector<State<ArrayList<Promemoria>?>> {
    override suspend fun emit(value: State<ArrayList<Promemoria>?>) {
        // postValue allows this flow to be collected on a background dispatcher.
        viewModel.mNotifichePromemorieLiveData.postValue(value as State<ArrayList<Promemoria>>)
    }
}
