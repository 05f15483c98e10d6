package com.fenrito.workmanager.model

import java.io.Serializable

/**
 * One fidelity card per client, linked by id_cliente_esterno_fidelity; points are a String.
 */
data class Fidelity(
    var id_fidelity: String? = null,
    var id_cliente_esterno_fidelity: String? = null,
    var codice_fidelity: String? = null,
    var punti_fidelity: String? = null,
    var note_fidelity: String? = null
) : Serializable
