/*
 * Declares the employee operations a repository offers. Each returns a Flow of State carrying the
 * list, one Dipendente, or a Boolean outcome for insert, update and delete.
 */
package com.fenrito.workmanager.repository

import com.fenrito.workmanager.model.Dipendente
import com.fenrito.workmanager.utils.State
import kotlinx.coroutines.flow.Flow

interface EmployeesCalls {

     fun getAllEmployees():Flow<State<ArrayList<Dipendente>>>

     fun getEmployee(id:String):Flow<State<Dipendente>>

     fun insertEmployee(employee: Dipendente):Flow<State<Boolean>>

     fun updateEmployee(employee: Dipendente):Flow<State<Boolean>>

     fun deleteEmployee(id:String):Flow<State<Boolean>>
}
