/*
 * Holds one Buono record whose six fields, price and expiry included, are all nullable strings.
 */
package com.fenrito.workmanager.model

import java.io.Serializable

/**
 * Every field defaults to null, so Buono() builds an empty instance, and Serializable lets it pass
 * through standard Java object serialization.
 */
data class Buono(
    var id_buono: String? = null,
    var nome_buono: String? = null,
    var prezzo_buono: String? = null,
    var scadenza_buono: String? = null,
    var note_buono: String? = null,
    var codice_buono: String? = null
): Serializable
