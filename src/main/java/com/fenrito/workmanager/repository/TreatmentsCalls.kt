/*
 * Declares treatment operations that return Flows of State, so callers observe loading, success or
 * failure instead of receiving plain results.
 */
package com.fenrito.workmanager.repository

import com.fenrito.workmanager.model.Trattamento
import com.fenrito.workmanager.utils.State
import kotlinx.coroutines.flow.Flow

interface TreatmentsCalls {
    fun getAllTreatments(): Flow<State<ArrayList<Trattamento>>>

    fun getTreatment(id: String): Flow<State<Trattamento>>

    fun insertTreatment(treatment: Trattamento): Flow<State<Boolean>>

    fun updateTreatment(treatment: Trattamento): Flow<State<Boolean>>

    fun deleteTreatment(id: String): Flow<State<Boolean>>
}
