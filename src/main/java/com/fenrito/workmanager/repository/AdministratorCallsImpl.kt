/*
 * Reads the signed-in user's administrator subcollection from Firestore and emits loading, then
 * success with the mapped list, all run on the IO dispatcher. Any exception, including one from a
 * missing signed-in user, becomes a failed State carrying its message.
 */
package com.fenrito.workmanager.repository

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.model.Admin
import com.fenrito.workmanager.utils.State
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.tasks.await

class AdministratorCallsImpl @Inject constructor() : AdministratorCalls{
    val mAuth = FirebaseAuth.getInstance()
    val dbFirestore = FirebaseFirestore.getInstance()

    /**
     * Cold flow: nothing runs until collected, and each collection queries Firestore again.
     */
    override fun getPermissionAdministrator() : Flow<State<ArrayList<Admin>>> = flow {
        emit(State.loading())

        // administrator documents live under the current user's document
        var id = mAuth.currentUser?.uid!!
        val pin = dbFirestore.collection("utenti").document(id).collection("amministratore")
            .get().await()
        emit(State.success(pin?.toObjects(Admin::class.java) as ArrayList<Admin>))
    }.catch { emit(State.failed(it.message.toString())) }.flowOn(Dispatchers.IO)
}
