package com.fenrito.workmanager.repository

import com.fenrito.workmanager.model.Fidelity
import com.fenrito.workmanager.utils.State
import kotlinx.coroutines.flow.Flow

/**
 * Interfaccia utilizzata per contenere le chiamate delle [Fidelity]
 */
interface FidelityCalls {
    /**
     * The Fidelity list comes wrapped in State so callers can follow how the call went.
     */
    fun getAllFidelity(): Flow<State<ArrayList<Fidelity>>>
}
