/*
 * Contract for Fattura storage: fetch one by id, list all, insert, update or delete. Each result
 * arrives as a Flow of State, and writes report a Boolean.
 */
package com.fenrito.workmanager.repository

import com.fenrito.workmanager.model.Fattura
import com.fenrito.workmanager.utils.State
import kotlinx.coroutines.flow.Flow

interface InvoicesCalls {
    fun getInvoiche(id: String): Flow<State<Fattura>>
    fun getAllInvoiches(): Flow<State<ArrayList<Fattura>>>
    fun insertInvoiche(cliente: Fattura): Flow<State<Boolean>>
    fun updateInvoiche(cliente: Fattura): Flow<State<Boolean>>
    fun deleteInvoiche(id: String): Flow<State<Boolean>>
}
