/*
 * Loads the signed-in user's promotions from Firestore as a cold Flow of State values.
 * getAllPromotions emits loading, reads the utenti/{uid}/promozioni subcollection, maps each
 * document to Promozione and emits success with the list. Any exception along the way is caught
 * and emitted as failed with its message. Each new collection starts a new query on the IO
 * dispatcher.
 */
package com.fenrito.workmanager.repository

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.model.Promozione
import com.fenrito.workmanager.utils.State
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.tasks.await

class PromotionsCallsImpl @Inject constructor() : PromotionsCalls{
    val mAuth: FirebaseAuth = FirebaseAuth.getInstance()
    val dbFirestore: FirebaseFirestore = FirebaseFirestore.getInstance()
    override fun getAllPromotions(): Flow<State<ArrayList<Promozione>>> {
        return flow<State<ArrayList<Promozione>>> {
            emit(State.loading())
            // The path needs the current user's uid; if no user is signed in, the !! throws and
            // the flow ends with a failed state.
            val listData =
                dbFirestore.collection("utenti").document(mAuth.currentUser?.uid!!)
                    .collection("promozioni").get().await()
                    ?.toObjects(Promozione::class.java) as ArrayList<Promozione>
            emit(State.success(listData))
        }.catch {
            // Because catch sits before flowOn, this emission also happens on the IO dispatcher.
            emit(State.failed(it.message.toString()))
        }.flowOn(Dispatchers.IO)


    }

    override fun getPromotion(id: String): Flow<State<Promozione>> {
        TODO("Not yet implemented")
    }

    override fun insertPromotion(promotion: Promozione): Flow<State<Boolean>> {
        TODO("Not yet implemented")
    }

    override fun updatePromotion(promotion: Promozione): Flow<State<Boolean>> {
        TODO("Not yet implemented")
    }

    override fun deletePromotion(id: String): Flow<State<Boolean>> {
        TODO("Not yet implemented")
    }

}
