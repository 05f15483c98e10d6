/*
 * Reads the signed-in user's fidelity subcollection from Firestore and streams it as State values.
 * It emits loading first, then either success with the mapped Fidelity list or failed with the
 * exception message.
 */
package com.fenrito.workmanager.repository

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.model.Fidelity
import com.fenrito.workmanager.utils.State
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.tasks.await

/**
 * Classe implementazione [FidelityCalls]
 * Questa classe contiene le specifiche implementazioni dell'interfaccia in questione
 */
class FidelityCallsImpl @Inject constructor() : FidelityCalls {
    val mAuth = FirebaseAuth.getInstance()
    val dbFirestore = FirebaseFirestore.getInstance()

    override fun getAllFidelity(): Flow<State<ArrayList<Fidelity>>> {
        return flow {
            emit(State.loading())
            // The path is utenti/{uid}/fidelity. A missing user makes the !! throw, and catch
            // below reports it as failed.
            val mFidelityList = dbFirestore.collection("utenti")
                .document(mAuth.currentUser?.uid!!)
                .collection("fidelity")
                .get()
                .await()
                ?.toObjects(Fidelity::class.java)
            emit(State.success(mFidelityList as ArrayList<Fidelity>))
        }.catch {
            // Because catch sits before flowOn, it also runs on Dispatchers.IO. A null message
            // becomes "null".
            emit(State.failed(it.message.toString()))
        }.flowOn(Dispatchers.IO)
    }
}
