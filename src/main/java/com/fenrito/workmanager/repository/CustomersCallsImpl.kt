/*
 * Reads and writes the signed-in user's customers in Firestore, under the path
 * utenti/{uid}/clienti, with each operation returned as a cold Flow of State. A flow emits loading
 * first, then success with its result. Any exception thrown inside the flow block is turned into a
 * failed state carrying its message, and the work runs on Dispatchers.IO. The FirebaseAuth and
 * Firestore instances are fetched once per object and shared by the reads and writes.
 */
package com.fenrito.workmanager.repository

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.utils.State
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.tasks.await

class CustomersCallsImpl   @Inject constructor() : CustomersCalls{

    val mAuth: FirebaseAuth = FirebaseAuth.getInstance()
    val dbFirestore: FirebaseFirestore = FirebaseFirestore.getInstance()

    override fun getAllCustomers(): Flow<State<ArrayList<Cliente>>> {
        return flow {
            emit(State.loading())
            // With no signed-in user, the uid lookup throws inside the flow, so the catch below
            // emits a failed state.
            val data = dbFirestore.collection("utenti").document(mAuth.currentUser?.uid!!).collection("clienti").get().await()?.toObjects(Cliente::class.java)
            emit(State.success(data as ArrayList<Cliente>))
        }.catch {
            emit(State.failed(it.message.toString()))
        }.flowOn(Dispatchers.IO)

    }

    override fun getCustomer(id: String): Flow<State<Cliente>> {
        TODO("Not yet implemented")
    }

    override fun insertCustomer(cliente: Cliente): Flow<State<Boolean>> {
        return flow {
            emit(State.loading())
            // The document id is the customer's id_cliente, so inserting with an id that already
            // exists overwrites that document through set.
            dbFirestore.collection("utenti").document(mAuth.currentUser?.uid!!).collection("clienti").document(cliente.id_cliente!!).set(cliente).await()
            emit(State.success(true))
        }.catch {
            emit(State.failed(it.message.toString()))
        }.flowOn(Dispatchers.IO)
    }

    override fun updateCustomer(cliente: Cliente): Flow<State<Boolean>> {
        TODO("Not yet implemented")
    }

    override fun deleteCustomer(id: String): Flow<State<Boolean>> {
        TODO("Not yet implemented")
    }


}
