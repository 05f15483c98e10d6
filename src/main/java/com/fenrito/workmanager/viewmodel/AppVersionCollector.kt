/*
 * Relays each collected State of a String into MainViewModel's getAppVersionLiveData through
 * postValue, which accepts calls from any thread.
 */
package com.fenrito.workmanager.viewmodel

import com.fenrito.workmanager.utils.State
import kotlinx.coroutines.flow.FlowCollector

class AppVersionCollector(private val viewModel: MainViewModel) : FlowCollector<State<String?>> {
    override suspend fun emit(value: State<String?>) {
        viewModel.getAppVersionLiveData.postValue(value as State<String>)
    }
}
