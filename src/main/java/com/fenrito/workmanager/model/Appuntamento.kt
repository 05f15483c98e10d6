/*
 * Describes one appointment with every field a nullable string defaulting to null. It implements
 * Serializable so instances can be written through Java serialization.
 */
package com.fenrito.workmanager.model

import java.io.Serializable

/**
 * Dates, times, price and duration are all held as text, so callers must parse them before
 * comparing or computing with them.
 */
data class Appuntamento (
    var id_appuntamento: String? = null,
    var id_cliente_esterno_appuntamento: String? = null,
    var data_appuntamento: String? = null,
    var ora_appuntamento: String? = null,
    var timestamp_appuntamento: String? = null,
    var nome_appuntamento: String? = null,
    var cognome_appuntamento: String? = null,
    var cellulare_appuntamento: String? = null,
    var trattamento_appuntamento: String? = null,
    var prezzo_appuntamento: String? = null,
    var durata_appuntamento: String? = null,
    var categoria_appuntamento: String? = null,
    var note_appuntamento: String? = null,
    var dipendente_appuntamento: String? = null,
    var colore_appuntamento: String? = null
): Serializable
