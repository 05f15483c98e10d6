/*
 * Fetches the signed-in user's Informazione from Firestore as a Flow of State values: loading
 * first, then success or failed, with the read moved to Dispatchers.IO.
 */
package com.fenrito.workmanager.repository

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.model.Informazione
import com.fenrito.workmanager.utils.State
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.tasks.await

class InformationsCallsImpl @Inject constructor() : InformationsCalls {

    val mAuth: FirebaseAuth = FirebaseAuth.getInstance()
    val dbFirestore: FirebaseFirestore = FirebaseFirestore.getInstance()

    override fun getInformations(): Flow<State<Informazione>> {
        return flow {
            emit(State.loading())
            // Reads utenti/{uid}/informazioni. A missing user throws here, and an empty collection
            // throws at index 0 below; in both cases catch emits failed with that exception's
            // message.
            val dbReference = dbFirestore.collection("utenti").document(mAuth.currentUser?.uid!!)
                .collection("informazioni").get().await()
            // Only the first document of the collection is used
            val informazione = dbReference.toObjects(Informazione::class.java)[0]
            emit(State.success(informazione))
        }.catch { e ->
            emit(State.failed(e.message.toString()))
        }.flowOn(Dispatchers.IO)
    }
}
