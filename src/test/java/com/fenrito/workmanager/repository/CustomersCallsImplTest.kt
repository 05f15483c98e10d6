/*
 * Runs CustomersCallsImpl against Firebase Auth and Firestore inside runBlocking. One test writes
 * two customers for a fresh account and reads them back in the order written. The other reads with
 * no user signed in and expects the flow to start with Loading and end with Failed.
 */
package com.fenrito.workmanager.repository

import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.utils.State
import com.google.firebase.auth.FirebaseAuth
import java.util.UUID
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomersCallsImplTest {
    private val auth = FirebaseAuth.getInstance()

    @Test
    fun insertedCustomersAreReadBack() = runBlocking {
        // a new account each time, so its utenti/{uid}/clienti starts empty
        val email = "${UUID.randomUUID()}@example.com"
        auth.createUserWithEmailAndPassword(email, "segreta1").await()
        auth.signOut()
        // Signing out and back in makes the calls run under a password sign-in, not only right
        // after account creation.
        auth.signInWithEmailAndPassword(email, "segreta1").await()
        val calls = CustomersCallsImpl()
        val anna = Cliente(id_cliente = "c1", nome = "Anna", cognome = "Rossi", data_nasc = "01/02/1990", preferred = true)
        val bruno = Cliente(id_cliente = "c2", nome = "Bruno", cellulare = "3331234567")

        // toList collects the whole flow, and last is its final state.
        assertEquals(State.success(true), calls.insertCustomer(anna).toList().last())
        assertEquals(State.success(true), calls.insertCustomer(bruno).toList().last())

        // Whole Cliente values are compared, so any field lost between write and read fails the
        // test.
        assertEquals(State.success(arrayListOf(anna, bruno)), calls.getAllCustomers().toList().last())
    }

    @Test
    fun readingWithoutSignedInUserFails() = runBlocking {
        auth.signOut()

        val states = CustomersCallsImpl().getAllCustomers().toList()

        // The first state shows Loading is emitted before the missing user makes the read fail.
        assertTrue(states.first() is State.Loading)
        assertTrue(states.last() is State.Failed)
    }
}
