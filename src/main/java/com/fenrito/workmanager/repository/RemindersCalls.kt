/*
 * Declares the reminder operations, each returning a Flow of State: the full list, one reminder by
 * id, and insert, update and delete reporting a Boolean result.
 */
package com.fenrito.workmanager.repository

import com.fenrito.workmanager.model.Promemoria
import com.fenrito.workmanager.utils.State
import kotlinx.coroutines.flow.Flow

interface RemindersCalls {

	fun getAllReminders(): Flow<State<ArrayList<Promemoria>>>
	fun getReminder(id: String): Flow<State<Promemoria>>
	fun insertReminder(promemoria: Promemoria): Flow<State<Boolean>>
	fun updateReminder(promemoria: Promemoria): Flow<State<Boolean>>
	fun deleteReminder(id: String): Flow<State<Boolean>>

}
