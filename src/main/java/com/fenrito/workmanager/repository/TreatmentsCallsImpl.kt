/*
 * Loads the signed-in user's treatments from Firestore as a cold Flow of State values. Each
 * collection emits loading first, then either success with the documents of the user's trattamenti
 * sub-collection under utenti, mapped to Trattamento, or failed with the exception message. The
 * upstream work and the catch handler run on Dispatchers.IO because flowOn follows them.
 */
package com.fenrito.workmanager.repository

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.model.Trattamento
import com.fenrito.workmanager.utils.State
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.tasks.await

class TreatmentsCallsImpl @Inject constructor() : TreatmentsCalls {
    val mAuth: FirebaseAuth = FirebaseAuth.getInstance()
    val dbFirestore: FirebaseFirestore = FirebaseFirestore.getInstance()

    override fun getAllTreatments(): Flow<State<ArrayList<Trattamento>>> = flow {
        // Emitted before the query so observers can show progress. Each collection repeats the
        // query and emits loading again.
        emit(State.loading())
        val collectionRef: CollectionReference =
            dbFirestore.collection("utenti")
        // A missing signed-in user makes !! throw, and the catch below reports that as
        // State.failed, the same way it reports a failed Firestore read.
        val activityList = collectionRef
            .document(mAuth.currentUser?.uid!!)         //The treatments are read from the user's document, found by his ID
            .collection("trattamenti")                  //The treatments are stored under a dedicated SUB-COLLECTION "trattamenti"
            .get().await()?.toObjects(Trattamento::class.java)
        emit(State.success(activityList as ArrayList<Trattamento>))
    }.catch {
        // catch only sees upstream exceptions, so errors thrown by the collector itself still
        // propagate. A null message is sent as "null".
        emit(State.failed(it.message.toString()))
    }.flowOn(Dispatchers.IO)

    override fun getTreatment(id: String): Flow<State<Trattamento>> {
        TODO("Not yet implemented")
    }

    override fun insertTreatment(treatment: Trattamento): Flow<State<Boolean>> {
        TODO("Not yet implemented")
    }

    override fun updateTreatment(treatment: Trattamento): Flow<State<Boolean>> {
        TODO("Not yet implemented")
    }

    override fun deleteTreatment(id: String): Flow<State<Boolean>> {
        TODO("Not yet implemented")
    }
}
