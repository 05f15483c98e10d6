/*
 * Reads per-user notification data from Firestore, one cold Flow per kind: today's birthdays,
 * products with quantity at or below "0", and reminders, promotions and prizes expiring today.
 * Each flow emits a loading state and awaits one query under utenti/{uid}/<subcollection>. It then
 * emits success with the documents mapped to the model class. Any exception, including the one
 * thrown by !! when no user is signed in, becomes a failed state through catch. Nothing runs until
 * a flow is collected, and each collection queries again.
 */
package com.fenrito.workmanager.repository

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.model.Premio
import com.fenrito.workmanager.model.Prodotto
import com.fenrito.workmanager.model.Promemoria
import com.fenrito.workmanager.model.Promozione
import com.fenrito.workmanager.utils.CommonMethod
import com.fenrito.workmanager.utils.State

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.tasks.await

class NotificationsCallsImpl @Inject constructor(): NotificationsCalls {

    /**
     * Both Firebase singletons are taken once at construction, but the uid is read on every
     * collection, so a later sign-in is still picked up.
     */
    val mAuth: FirebaseAuth = FirebaseAuth.getInstance()
    val dbFirestore: FirebaseFirestore = FirebaseFirestore.getInstance()

    override fun getNotificheCompleanni(): Flow<State<ArrayList<Cliente>>> = flow {
        emit(State.loading())
        // Birth dates starting with today's day and month
        val snapshot = dbFirestore
            .collection("utenti")
            .document(mAuth.currentUser?.uid!!)
            .collection("clienti")
            .orderBy("data_nasc")
            .startAt(CommonMethod.getDDMM())
            .endAt(CommonMethod.getDDMM() + "\uf8ff")
            .get().await()
        emit(State.success(snapshot?.toObjects(Cliente::class.java) as ArrayList<Cliente>))
    }.catch { e ->
        emit(State.failed(e.message.toString()))
    }.flowOn(Dispatchers.IO)

    override fun getNotificheProdotti(): Flow<State<ArrayList<Prodotto>>> = flow {
        emit(State.loading())
        // The bound "0" is a string, so the range compares strings lexicographically: "0" and "-2"
        // match, "10" does not.
        val snapshot = dbFirestore
            .collection("utenti")
            .document(mAuth.currentUser?.uid!!)
            .collection("prodotti")
            .whereLessThanOrEqualTo("quantita_prodotto", "0")
            .get().await()
        emit(State.success(snapshot?.toObjects(Prodotto::class.java) as ArrayList<Prodotto>))
    }.catch { e ->
        emit(State.failed(e.message.toString()))
    }.flowOn(Dispatchers.IO)

    override fun getNotifichePromemorie(): Flow<State<ArrayList<Promemoria>>> = flow {
        emit(State.loading())
        // Exact equality with the getDDMMYYYY() text, so only dates stored in that same string
        // format match; promotions and prizes below filter the same way.
        val snapshot = dbFirestore
            .collection("utenti")
            .document(mAuth.currentUser?.uid!!)
            .collection("promemorie")
            .whereEqualTo("scadenza_promemoria", CommonMethod.getDDMMYYYY())
            .get().await()
        emit(State.success(snapshot?.toObjects(Promemoria::class.java) as ArrayList<Promemoria>))
    }.catch { e ->
        emit(State.failed(e.message.toString()))
    }.flowOn(Dispatchers.IO)

    override fun getNotifichePromozioni(): Flow<State<ArrayList<Promozione>>> = flow {
        emit(State.loading())
        val snapshot = dbFirestore
            .collection("utenti")
            .document(mAuth.currentUser?.uid!!)
            .collection("promozioni")
            .whereEqualTo("scadenza_promozione", CommonMethod.getDDMMYYYY())
            .get().await()
        emit(State.success(snapshot?.toObjects(Promozione::class.java) as ArrayList<Promozione>))
    }.catch { e ->
        emit(State.failed(e.message.toString()))
    }.flowOn(Dispatchers.IO)

    override fun getNotifichePremi(): Flow<State<ArrayList<Premio>>> = flow {
        emit(State.loading())
        val snapshot = dbFirestore
            .collection("utenti")
            .document(mAuth.currentUser?.uid!!)
            .collection("premi")
            .whereEqualTo("scadenza_premio", CommonMethod.getDDMMYYYY())
            .get().await()
        emit(State.success(snapshot?.toObjects(Premio::class.java) as ArrayList<Premio>))
    }.catch { e ->
        emit(State.failed(e.message.toString()))
    }.flowOn(Dispatchers.IO)

}
