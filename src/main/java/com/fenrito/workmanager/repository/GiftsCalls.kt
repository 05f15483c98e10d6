/*
 * Declares Buono gift calls as Flows of State. Single reads and deletes take an id String, while
 * inserts and updates take the whole Buono.
 */
package com.fenrito.workmanager.repository

import com.fenrito.workmanager.model.Buono
import com.fenrito.workmanager.utils.State
import kotlinx.coroutines.flow.Flow

/**
 * Interfaccia utilizzata per contenere le chiamate dei [Buono]
 */
interface GiftsCalls {
    fun getAllGifts(): Flow<State<ArrayList<Buono>>>
    fun getGift(id: String): Flow<State<Buono>>
    fun insertGift(gift: Buono): Flow<State<Boolean>>
    fun updateGift(gift: Buono): Flow<State<Boolean>>
    fun deleteGift(id: String): Flow<State<Boolean>>
}
