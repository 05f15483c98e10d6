/*
 * Loads the signed-in user's appointments for one date from Firestore and reports progress as a
 * Flow of State values. Collecting getAllAppointments emits loading, queries that user's
 * appointment subcollection, then emits success with the mapped list. Any exception becomes a
 * failed state, and the work runs on the IO dispatcher.
 */
package com.fenrito.workmanager.repository

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.model.Appuntamento
import com.fenrito.workmanager.utils.State
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.tasks.await

class AppointmentsCallsImpl @Inject constructor() : AppointmentsCalls {

    val mAuth = FirebaseAuth.getInstance()
    val dbFirestore = FirebaseFirestore.getInstance()

    /**
     * The flow is cold, so each new collector runs the query again.
     */
    override fun getAllAppointments(data: String): Flow<State<ArrayList<Appuntamento>>> = flow {
        emit(State.loading())
        // With no signed-in user this throws, and the catch below turns that into a failed state.
        val uid = mAuth.currentUser?.uid!!
        // Matches the date string exactly, waits for the Firestore task, then maps each document
        // to Appuntamento.
        val listaAppuntamenti =
            (dbFirestore.collection("utenti")
                .document(uid).collection("appuntamenti")
                .whereEqualTo("data_appuntamento", data)
                .get().await()?.toObjects(Appuntamento::class.java)) as ArrayList<Appuntamento>
        emit(State.success(listaAppuntamenti))
    }.catch {
        // A null message becomes the text "null".
        emit(State.failed(it.message.toString()))
    }.flowOn(Dispatchers.IO)

    override fun getAppointment(id: String): Flow<State<Appuntamento>> {
        TODO("Not yet implemented")
    }

    override fun insertAppointment(appuntamento: Appuntamento): Flow<State<Appuntamento>> {
        TODO("Not yet implemented")
    }

    override fun updateAppointment(appuntamento: Appuntamento): Flow<State<Appuntamento>> {
        TODO("Not yet implemented")
    }

    override fun deleteAppointment(id: String): Flow<State<Boolean>> {
        TODO("Not yet implemented")
    }

}
