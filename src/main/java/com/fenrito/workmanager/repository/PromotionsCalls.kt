/*
 * Declares the promotion operations, each returning a Flow of State: the full list, one promotion
 * by id, and insert, update and delete reporting a Boolean result.
 */
package com.fenrito.workmanager.repository

import com.fenrito.workmanager.model.Promozione
import com.fenrito.workmanager.utils.State
import kotlinx.coroutines.flow.Flow

interface PromotionsCalls {

	fun getAllPromotions(): Flow<State<ArrayList<Promozione>>>
	fun getPromotion(id: String): Flow<State<Promozione>>
	fun insertPromotion(promotion: Promozione): Flow<State<Boolean>>
	fun updatePromotion(promotion: Promozione): Flow<State<Boolean>>
	fun deletePromotion(id: String): Flow<State<Boolean>>

}
