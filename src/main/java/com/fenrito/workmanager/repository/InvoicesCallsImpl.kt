/*
 * Reads the signed-in user's invoices from Firestore and reports progress as a Flow of State.
 * getAllInvoiches emits loading, then awaits the "fatture" subcollection under that user's
 * document in "utenti", then emits success with the documents mapped to Fattura. Any exception
 * raised upstream becomes a failed state carrying its message, and the query runs on the IO
 * dispatcher.
 */
package com.fenrito.workmanager.repository

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.model.Fattura
import com.fenrito.workmanager.utils.State
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.tasks.await

class InvoicesCallsImpl @Inject constructor() : InvoicesCalls {

    val mAuth: FirebaseAuth = FirebaseAuth.getInstance()
    val dbFirestore: FirebaseFirestore = FirebaseFirestore.getInstance()

    override fun getAllInvoiches(): Flow<State<ArrayList<Fattura>>> = flow {
        emit(State.loading())

        // The `!!` throws when no user is signed in; the catch below turns that into a failed
        // state rather than a crash.
        var fatture = dbFirestore.collection("utenti").document(mAuth.currentUser?.uid!!)
            .collection("fatture").get().await()

        emit(State.success(fatture?.toObjects(Fattura::class.java) as ArrayList<Fattura>))

    }.catch { e ->
        emit(State.failed(e.message.toString()))
    }.flowOn(Dispatchers.IO)

    override fun getInvoiche(id: String): Flow<State<Fattura>> {
        TODO("Not yet implemented")
    }

    override fun insertInvoiche(fattura: Fattura): Flow<State<Boolean>> {
        TODO("Not yet implemented")
    }

    override fun updateInvoiche(fattura: Fattura): Flow<State<Boolean>> {
        TODO("Not yet implemented")
    }

    override fun deleteInvoiche(id: String): Flow<State<Boolean>> {
        TODO("Not yet implemented")
    }
}
