/*
 * Serializable data holder whose seven fields are all nullable Strings defaulting to null, so it
 * can be built with no arguments.
 */
package com.fenrito.workmanager.model

import java.io.Serializable

data class Trattamento (
    var id_trattamento: String? = null,
    var nome_trattamento: String? = null,
    var prezzo_trattamento: String? = null,
    var durata_trattamento: String? = null,
    var fidelity_points_trattamento: String? = null,
    var codice_trattamento: String? = null,
    var note_trattamento: String? = null
): Serializable
