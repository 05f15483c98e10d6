/*
 * Reads the signed-in user's Buono documents from Firestore and exposes them as a cold Flow of
 * State values. getAllGifts emits loading first, then either success with the fetched list or
 * failed with the exception message if anything throws. The query runs on Dispatchers.IO.
 */
package com.fenrito.workmanager.repository

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.model.Buono
import com.fenrito.workmanager.utils.State
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.tasks.await

class GiftsCallsImpl @Inject constructor() : GiftsCalls {

    val mAuth: FirebaseAuth = FirebaseAuth.getInstance()
    val dbFirestore: FirebaseFirestore = FirebaseFirestore.getInstance()

    override fun getGift(id: String): Flow<State<Buono>> {
        TODO("Not yet implemented")
    }

    override fun getAllGifts(): Flow<State<ArrayList<Buono>>> {
        return flow {
            emit(State.loading())
            // The path is utenti/{uid}/buoni. With no signed-in user the !! throws, and the catch
            // below turns that into a failed state instead of an exception reaching the collector.
            val dbReference = dbFirestore.collection("utenti").document(mAuth.currentUser?.uid!!)
                .collection("buoni").get().await()
            emit(State.success(dbReference.toObjects(Buono::class.java) as ArrayList<Buono>))
        }.catch { e ->
            emit(State.failed(e.message.toString()))
        }.flowOn(Dispatchers.IO)
    }

    override fun insertGift(gift: Buono): Flow<State<Boolean>> {
        TODO("Not yet implemented")
    }

    override fun updateGift(gift: Buono): Flow<State<Boolean>> {
        TODO("Not yet implemented")
    }

    override fun deleteGift(id: String): Flow<State<Boolean>> {
        TODO("Not yet implemented")
    }
}
