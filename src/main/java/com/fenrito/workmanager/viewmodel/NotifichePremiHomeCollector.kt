/*
 * Relays each collected State of a Premio list into MainViewModel's mNotifichePremiHomeLiveData,
 * which is separate from mNotifichePremiLiveData.
 */
package com.fenrito.workmanager.viewmodel

import com.fenrito.workmanager.model.Premio
import com.fenrito.workmanager.utils.State
import kotlinx.coroutines.flow.FlowCollector

class NotifichePremiHomeCollector(private val viewModel: MainViewModel) : FlowCollector<State<ArrayList<Premio>?>> {
    override suspend fun emit(value: State<ArrayList<Premio>?>) {
        // postValue can be called from any thread.
        viewModel.mNotifichePremiHomeLiveData.postValue(value as State<ArrayList<Premio>>)
    }
}
