/*
 * Relays each collected State of a Promemoria list into MainViewModel's
 * mNotifichePromemorieHomeLiveData, which is separate from mNotifichePromemorieLiveData.
 */
package com.fenrito.workmanager.viewmodel

import com.fenrito.workmanager.model.Promemoria
import com.fenrito.workmanager.utils.State
import kotlinx.coroutines.flow.FlowCollector

class NotifichePromemorieHomeCollector(private val viewModel: MainViewModel) : FlowCollector<State<ArrayList<Promemoria>?>> {
    override suspend fun emit(value: State<ArrayList<Promemoria>?>) {
        // Posts that land before the main thread runs collapse into the last one.
        viewModel.mNotifichePromemorieHomeLiveData.postValue(value as State<ArrayList<Promemoria>>)
    }
}
