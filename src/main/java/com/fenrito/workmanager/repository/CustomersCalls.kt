/*
 * Declares customer operations, each returning a Flow of State so callers can observe loading,
 * success or failure.
 */
package com.fenrito.workmanager.repository

import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.utils.State
import kotlinx.coroutines.flow.Flow

interface CustomersCalls {

    fun getAllCustomers(): Flow<State<ArrayList<Cliente>>>

    fun getCustomer(id: String): Flow<State<Cliente>>

    fun insertCustomer(cliente: Cliente): Flow<State<Boolean>>

    fun updateCustomer(cliente: Cliente): Flow<State<Boolean>>

    fun deleteCustomer(id: String): Flow<State<Boolean>>
}
