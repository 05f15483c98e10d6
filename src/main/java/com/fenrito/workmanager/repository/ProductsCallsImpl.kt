/*
 * Reads the signed-in user's product documents from Firestore and exposes them as a cold Flow of
 * State values. Nothing runs until the flow is collected, and each collection runs a fresh query.
 * getAllProducts emits loading, reads the utenti/{uid}/prodotti subcollection, maps each document
 * to Prodotto and emits success with that list; if any step throws, catch emits failed instead.
 */
package com.fenrito.workmanager.repository

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.model.Prodotto
import com.fenrito.workmanager.utils.State
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.tasks.await

class ProductsCallsImpl @Inject constructor() : ProductsCalls {

    val mAuth: FirebaseAuth = FirebaseAuth.getInstance()
    val dbFirestore: FirebaseFirestore = FirebaseFirestore.getInstance()


    //prende tutti i prodotti dell'utente loggato, dal DB
    override fun getAllProducts(): Flow<State<ArrayList<Prodotto>>> {
        return flow<State<ArrayList<Prodotto>>> {
            emit(State.loading())
            // With nobody signed in, the !! throws before any query is sent, and catch turns that
            // into a failed state.
            val listData =
                dbFirestore.collection("utenti").document(mAuth.currentUser?.uid!!)
                    .collection("prodotti").get().await()
                    ?.toObjects(Prodotto::class.java) as ArrayList<Prodotto>
            emit(State.success(listData))
        }.catch {
            // A null exception message becomes the text "null" here.
            emit(State.failed(it.message.toString()))
        }.flowOn(Dispatchers.IO)

    }

    override fun getProduct(id: String): Flow<State<Prodotto>> {
        TODO("Not yet implemented")
    }

    override fun insertProduct(product: Prodotto): Flow<State<Boolean>> {
        TODO("Not yet implemented")
    }

    override fun updateProduct(product: Prodotto): Flow<State<Boolean>> {
        TODO("Not yet implemented")
    }

    override fun deleteProduct(id: String): Flow<State<Boolean>> {
        TODO("Not yet implemented")
    }
}
