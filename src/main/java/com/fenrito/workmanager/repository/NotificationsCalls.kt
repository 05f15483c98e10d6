/*
 * Declares five notification queries, one for each of Cliente, Premio, Prodotto, Promemoria and
 * Promozione. Each returns a Flow of State wrapping an ArrayList of its model type.
 */
package com.fenrito.workmanager.repository

import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.model.Premio
import com.fenrito.workmanager.model.Prodotto
import com.fenrito.workmanager.model.Promemoria
import com.fenrito.workmanager.model.Promozione
import com.fenrito.workmanager.utils.State
import kotlinx.coroutines.flow.Flow

interface NotificationsCalls {

    fun getNotificheCompleanni(): Flow<State<ArrayList<Cliente>>>

    fun getNotifichePremi(): Flow<State<ArrayList<Premio>>>

    fun getNotificheProdotti(): Flow<State<ArrayList<Prodotto>>>

    fun getNotifichePromemorie(): Flow<State<ArrayList<Promemoria>>>

    fun getNotifichePromozioni(): Flow<State<ArrayList<Promozione>>>

}
