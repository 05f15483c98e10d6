/*
 * Streams the signed-in user's employees from Firestore as State values. It uses the FirebaseAuth
 * and Firestore instances held as fields.
 */
package com.fenrito.workmanager.repository

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.model.Dipendente
import com.fenrito.workmanager.utils.State
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.tasks.await

/**
 * Classe implementazione [EmployeesCalls]
 * Questa classe contiene le specifiche implementazioni dell'interfaccia in questione
 */
class EmployeesCallsImpl @Inject constructor() : EmployeesCalls {
    val mAuth = FirebaseAuth.getInstance()
    val dbFirestore = FirebaseFirestore.getInstance()

    /**
     * Emits loading, then success or failed. flowOn comes after catch, so both the query and the
     * error handling run on Dispatchers.IO, while the collector keeps its own context.
     */
    override fun getAllEmployees(): Flow<State<ArrayList<Dipendente>>> {
        return flow {
            emit(State.loading())
            // Reads utenti/{uid}/dipendenti. With no signed-in user the !! throws before any
            // query, and catch turns that into failed after loading was emitted.
            val mEmployees = dbFirestore.collection("utenti")
                .document(mAuth.currentUser?.uid!!)
                .collection("dipendenti")
                .get()
                .await()
                ?.toObjects(Dipendente::class.java)
            emit(State.success(mEmployees as ArrayList<Dipendente>))
        }.catch {
            // Every exception ends here; a null message is emitted as the text "null".
            emit(State.failed(it.message.toString()))
        }.flowOn(Dispatchers.IO)
    }

    override fun getEmployee(id: String): Flow<State<Dipendente>> {
        TODO("Not yet implemented")
    }

    override fun insertEmployee(employee: Dipendente): Flow<State<Boolean>> {
        TODO("Not yet implemented")
    }

    override fun updateEmployee(employee: Dipendente): Flow<State<Boolean>> {
        TODO("Not yet implemented")
    }

    override fun deleteEmployee(id: String): Flow<State<Boolean>> {
        TODO("Not yet implemented")
    }
}
