/*
 * Declares the product repository operations: fetch all, fetch one by id, insert, update and
 * delete. Each result is wrapped in a Flow of State, and the writes report a Boolean.
 */
package com.fenrito.workmanager.repository

import com.fenrito.workmanager.model.Prodotto
import com.fenrito.workmanager.utils.State
import kotlinx.coroutines.flow.Flow

interface ProductsCalls {

    fun getAllProducts(): Flow<State<ArrayList<Prodotto>>>

    fun getProduct(id: String): Flow<State<Prodotto>>

    fun insertProduct(product: Prodotto): Flow<State<Boolean>>

    fun updateProduct(product: Prodotto): Flow<State<Boolean>>

    fun deleteProduct(id: String): Flow<State<Boolean>>
}
