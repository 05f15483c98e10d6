/*
 * Loads the signed-in user's reminders from Firestore as a cold Flow of State values. Each
 * collection emits loading first, then either success with the list read from the user's
 * promemorie sub-collection under utenti, or failed with the error message. The query and its
 * error handling run on Dispatchers.IO.
 */
package com.fenrito.workmanager.repository

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.model.Promemoria
import com.fenrito.workmanager.utils.State
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.tasks.await

class RemindersCallsImpl @Inject constructor() : RemindersCalls {
    val mAuth: FirebaseAuth = FirebaseAuth.getInstance()
    val dbFirestore: FirebaseFirestore = FirebaseFirestore.getInstance()

    //This method return all reminders of the user
    override fun getAllReminders(): Flow<State<ArrayList<Promemoria>>> = flow {
        // Emitted before the query so observers can show progress. Every new collector re-runs the
        // query and sees loading again.
        emit(State.loading())
        val collectionRef: CollectionReference =
            dbFirestore.collection("utenti")
        // If no user is signed in, currentUser is null and !! throws. The catch below turns that,
        // like any Firestore error, into State.failed.
        val activityList = collectionRef
            .document(mAuth.currentUser?.uid!!)         //The reminders are read from the user's document, found by his ID
            .collection("promemorie")                  //The reminders are stored under a dedicated SUB-COLLECTION "promemorie"
            .get().await()?.toObjects(Promemoria::class.java)
        emit(State.success(activityList as ArrayList<Promemoria>))
    }.catch {
        // A null exception message reaches the observer as the text "null", because toString() is
        // called on it.
        emit(State.failed(it.message.toString()))
    }.flowOn(Dispatchers.IO)

    override fun getReminder(id: String): Flow<State<Promemoria>> {
        TODO("Not yet implemented")
    }

    override fun insertReminder(promemoria: Promemoria): Flow<State<Boolean>> {
        TODO("Not yet implemented")
    }

    override fun updateReminder(promemoria: Promemoria): Flow<State<Boolean>> {
        TODO("Not yet implemented")
    }

    override fun deleteReminder(id: String): Flow<State<Boolean>> {
        TODO("Not yet implemented")
    }


}
