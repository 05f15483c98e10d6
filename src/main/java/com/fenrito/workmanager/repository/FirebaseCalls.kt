/*
 * Declares nine calls on the whole database, each returning a Flow of State. They cover the app
 * version, administrator permissions, five notification sources, and the full invoice and client
 * lists.
 */
package com.fenrito.workmanager.repository

import com.fenrito.workmanager.model.Admin
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.model.Fattura
import com.fenrito.workmanager.model.Premio
import com.fenrito.workmanager.model.Prodotto
import com.fenrito.workmanager.model.Promemoria
import com.fenrito.workmanager.model.Promozione
import com.fenrito.workmanager.utils.State
import kotlinx.coroutines.flow.Flow

/**
 * Interfaccia contenente le chiamate all'intero database
 */
interface FirebaseCalls {
    fun getAppVersion(): Flow<State<String>>

    /**
     * Returns Admin records rather than a boolean, so callers decide what grants permission.
     */
    fun getPermissionAmministratore(): Flow<State<ArrayList<Admin>>>

    // Notifications =======================================================================
    fun getNotifichePremi(): Flow<State<ArrayList<Premio>>>
    fun getNotificheProdotti(): Flow<State<ArrayList<Prodotto>>>
    fun getNotifichePromemorie(): Flow<State<ArrayList<Promemoria>>>
    fun getNotifichePromozioni(): Flow<State<ArrayList<Promozione>>>
    /**
     * Birthday notifications arrive as Cliente records, not as a separate notification type.
     */
    fun getNotificheCompleanni(): Flow<State<ArrayList<Cliente>>>
    //======================================================================================

    fun getAllFatture(): Flow<State<ArrayList<Fattura>>>

    fun getAllClienti(): Flow<State<ArrayList<Cliente>>>
}
