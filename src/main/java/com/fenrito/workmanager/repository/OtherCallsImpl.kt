/*
 * Fetches the app version from Firestore as a flow. It emits loading, awaits document "0" of
 * collection "appVersion", then emits success with that document's versionCode field. A failure in
 * the fetch or the cast becomes a failed state with the exception message, and the work runs on
 * the IO dispatcher.
 */
package com.fenrito.workmanager.repository

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.utils.State
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.tasks.await

class OtherCallsImpl @Inject constructor() : OtherCalls {

    val mAuth: FirebaseAuth = FirebaseAuth.getInstance()
    val dbFirestore: FirebaseFirestore = FirebaseFirestore.getInstance()

    override fun getAppVersion(): Flow<State<String>> = flow {
        emit(State.loading())

        var firestoreData = dbFirestore.collection("appVersion").document("0").get()
            .await()

        // The cast throws if versionCode is absent or not a String, so that case also ends in a
        // failed state.
        emit(State.success(firestoreData?.get("versionCode") as String))

    }.catch { e ->
        emit(State.failed(e.message.toString()))
    }.flowOn(Dispatchers.IO)
}
