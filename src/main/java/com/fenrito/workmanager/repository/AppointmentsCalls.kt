/*
 * Contract for appointment storage: list by a data string, insert, update, fetch by id and delete
 * by id, each reported as a Flow of State.
 */
package com.fenrito.workmanager.repository

import com.fenrito.workmanager.model.Appuntamento
import com.fenrito.workmanager.utils.State
import kotlinx.coroutines.flow.Flow

interface AppointmentsCalls {
    fun getAllAppointments(data: String) : Flow<State<ArrayList<Appuntamento>>>
    /**
     * Insert and update both take and return an Appuntamento, though the parameter is named
     * cliente.
     */
    fun insertAppointment(cliente: Appuntamento) : Flow<State<Appuntamento>>
    fun updateAppointment(cliente: Appuntamento) : Flow<State<Appuntamento>>
    fun getAppointment(id: String) : Flow<State<Appuntamento>>
    fun deleteAppointment(id: String) : Flow<State<Boolean>>
}
