/*
 * Holds fourteen nullable properties: thirteen Strings, including point counts and a value kept as
 * text rather than numbers, plus one Boolean that defaults to false.
 */
package com.fenrito.workmanager.model

import java.io.Serializable

/**
 * Implements Serializable for Java serialization, and because every constructor parameter has a
 * default, Kotlin also generates a no-argument constructor.
 */
data class Premio(
    var id_premio: String? = null,
    var nome_premio: String? = null,
    var valore_premio: String? = null,
    var punti_fidelity_da_raggiungere: String? = null,
    var punti_fidelity_da_sottrarre: String? = null,
    var scadenza_premio: String? = null,
    var note_premio: String? = null,
    var codice_premio: String? = null,
    var id_cliente_esterno: String? = null,
    var data_riscatto_premio: String? = null,
    var ora_riscatto_premio: String? = null,
    var timestamp_riscatto_premio: String? = null,
    var dipendente_premio: String? = null,
    var fidelity_rimossi_automaticamente: Boolean? = false
) : Serializable
