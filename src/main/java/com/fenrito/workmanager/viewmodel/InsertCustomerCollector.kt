/*
 * Stores each collected State<Boolean> result in MainViewModel's mInsertClientiLiveData by direct
 * assignment.
 */
package com.fenrito.workmanager.viewmodel

import com.fenrito.workmanager.utils.State
import kotlinx.coroutines.flow.FlowCollector

class InsertCustomerCollector(private val viewModel: MainViewModel): FlowCollector<State<Boolean?>> {
    override suspend fun emit(value: State<Boolean?>) {
        // This setter must run on the main thread, unlike postValue.
        viewModel.mInsertClientiLiveData.value = value as State<Boolean>
    }
}
