/*
 * Contract for fetching one Informazione, delivered as a Flow of State values.
 */
package com.fenrito.workmanager.repository

import com.fenrito.workmanager.model.Informazione
import com.fenrito.workmanager.utils.State
import kotlinx.coroutines.flow.Flow

interface InformationsCalls {

    fun getInformations(): Flow<State<Informazione>>

}
