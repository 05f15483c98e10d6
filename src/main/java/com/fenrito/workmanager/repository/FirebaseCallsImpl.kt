/*
 * Reads the signed-in user's Firestore data and returns each read as a cold Flow of State values.
 * Each method emits loading, waits for one query, then emits success with the documents mapped to
 * model objects. Any exception, including a missing user, is turned into failed with the
 * exception's message. Every method except getAppVersion reads below utenti/{uid}, so it needs
 * FirebaseAuth to have a current user when the flow is collected. Nothing runs until the flow is
 * collected, and each collection runs a new query.
 */
package com.fenrito.workmanager.repository

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.model.Admin
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.model.Fattura
import com.fenrito.workmanager.model.Premio
import com.fenrito.workmanager.model.Prodotto
import com.fenrito.workmanager.model.Promemoria
import com.fenrito.workmanager.model.Promozione
import com.fenrito.workmanager.utils.CommonMethod
import com.fenrito.workmanager.utils.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.tasks.await

class FirebaseCallsImpl : FirebaseCalls {
    /**
     * Both instances are fetched once, when the object is built, but currentUser is read anew on
     * each collection, so a later sign-in is seen by flows collected after it.
     */
    val mAuth : FirebaseAuth = FirebaseAuth.getInstance()
    val dbFirestore: FirebaseFirestore = FirebaseFirestore.getInstance()

    override fun getAppVersion(): Flow<State<String>> = flow {
        emit(State.loading())
        // A single fixed document holds the version, and any user can read it. If versionCode is
        // missing or is not a String, the cast throws, and catch emits failed.
        val data = dbFirestore.collection("appVersion").document("0").get().await()
        // await suspends on the Firestore task. flowOn moves that work, and this emit, onto the IO
        // dispatcher, while the collector keeps its own context.
        emit(State.success(data?.get("versionCode") as String))
    }.catch { exception ->
        emit(State.failed(exception.message.toString()))
    }.flowOn(Dispatchers.IO)


    override fun getPermissionAmministratore(): Flow<State<ArrayList<Admin>>> = flow {
        emit(State.loading())
        // With no signed-in user, uid !! throws inside the flow. The collector sees loading, then
        // failed, and no success.
        val data = dbFirestore.collection("utenti").document(mAuth.currentUser?.uid!!).collection("amministratore").get().await()
        emit(
            State.success(
                data?.toObjects(Admin::class.java) as ArrayList<Admin>
            )
        )
    }.catch { exception ->
        emit(State.failed(exception.message.toString()))
    }.flowOn(Dispatchers.IO)


    override fun getAllClienti(): Flow<State<ArrayList<Cliente>>> = flow {
        emit(State.loading())
        val data = dbFirestore.collection("utenti").document(mAuth.currentUser?.uid!!).collection("clienti").get().await()
        emit(
            State.success(
                data?.toObjects(Cliente::class.java) as ArrayList<Cliente>
            )
        )
    }.catch { exception ->
        emit(State.failed(exception.message.toString()))
    }.flowOn(Dispatchers.IO)


    override fun getAllFatture(): Flow<State<ArrayList<Fattura>>> = flow{
        emit(State.loading())
        val data = dbFirestore.collection("utenti").document(mAuth.currentUser?.uid!!).collection("fatture").get().await()
        emit(
            State.success(
                data?.toObjects(Fattura::class.java) as ArrayList<Fattura>
            )
        )
    }.catch { exception ->
        emit(State.failed(exception.message.toString()))
    }.flowOn(Dispatchers.IO)



    override fun getNotificheCompleanni(): Flow<State<ArrayList<Cliente>>> = flow {
        // Loading is emitted before the query suspends, so observers can show progress during the
        // network wait.
        emit(State.loading())
        // "\uf8ff" closes the range so only dates beginning with today's day and month match
        val data = dbFirestore.collection("utenti").document(mAuth.currentUser?.uid!!).collection("clienti").
                    orderBy("data_nasc").startAt(CommonMethod.getDDMM()).endAt(CommonMethod.getDDMM() + "\uf8ff").get().await()
        emit(
            State.success(
                data?.toObjects(Cliente::class.java) as ArrayList<Cliente>
            )
        )
    }.catch { exception ->
        emit(State.failed(exception.message.toString()))
    }.flowOn(Dispatchers.IO)

    override fun getNotificheProdotti(): Flow<State<ArrayList<Prodotto>>> = flow {
        emit(State.loading())
        // The bound is the string "0". Firestore range filters match only values of the same type,
        // so only string quantities that sort at or below "0" are returned. For example, "0" and
        // "-2" match, while "10" and a numeric 0 do not.
        val data = dbFirestore.collection("utenti").document(mAuth.currentUser?.uid!!).collection("prodotti").whereLessThanOrEqualTo("quantita_prodotto", "0").get().await()
        emit(
            State.success(
                data?.toObjects(Prodotto::class.java) as ArrayList<Prodotto>
            )
        )
    }.catch { exception ->
        emit(State.failed(exception.message.toString()))
    }.flowOn(Dispatchers.IO)

    override fun getNotifichePromemorie(): Flow<State<ArrayList<Promemoria>>> = flow {
        emit(State.loading())
        // This is an exact string match. A reminder appears only if its stored date has exactly
        // the text getDDMMYYYY() returns for today, so an earlier date that has passed is not
        // returned.
        val data = dbFirestore.collection("utenti").document(mAuth.currentUser?.uid!!).collection("promemorie").whereEqualTo("scadenza_promemoria", CommonMethod.getDDMMYYYY()).get().await()
        emit(
            State.success(
                data?.toObjects(Promemoria::class.java) as ArrayList<Promemoria>
            )
        )
    }.catch { exception ->
        emit(State.failed(exception.message.toString()))
    }.flowOn(Dispatchers.IO)

    override fun getNotifichePromozioni(): Flow<State<ArrayList<Promozione>>> = flow {
        emit(State.loading())
        // This uses the same exact today match as the reminders, here on scadenza_promozione.
        val data = dbFirestore.collection("utenti").document(mAuth.currentUser?.uid!!).collection("promozioni").whereEqualTo("scadenza_promozione", CommonMethod.getDDMMYYYY()).get().await()
        emit(
            State.success(
                data?.toObjects(Promozione::class.java) as ArrayList<Promozione>
            )
        )
    }.catch { exception ->
        emit(State.failed(exception.message.toString()))
    }.flowOn(Dispatchers.IO)

    override fun getNotifichePremi(): Flow<State<ArrayList<Premio>>> = flow {
        emit(State.loading())
        // This uses the same exact today match, on scadenza_premio. An empty result still emits
        // success with an empty list.
        val data = dbFirestore.collection("utenti").document(mAuth.currentUser?.uid!!).collection("premi").whereEqualTo("scadenza_premio", CommonMethod.getDDMMYYYY()).get().await()
        emit(
            State.success(
                data?.toObjects(Premio::class.java) as ArrayList<Premio>
            )
        )
    }.catch { exception ->
        emit(State.failed(exception.message.toString()))
    }.flowOn(Dispatchers.IO)

}
