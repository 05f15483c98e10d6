package com.fenrito.workmanager.model

import java.io.Serializable

// Classe Cliente per rappresentare i dati di un cliente
data class Cliente(
    var id_cliente: String? = null,
    var nome: String? = null,
    var cognome: String? = null,
    var sesso: String? = null,
    var data_nasc: String? = null,
    var nazione_nasc: String? = null,
    var luogo_nasc: String? = null,
    var indirizzo: String? = null,
    var numero: String? = null,
    var cap: String? = null,
    var citta: String? = null,
    var provincia: String? = null,
    var professione: String? = null,
    var telefono: String? = null,
    var cellulare: String? = null,
    var cellulare2: String? = null,
    var email: String? = null,
    var note: String? = null,
    var preferred: Boolean? = false,
    var negozioAppartenenza: String? = null,
    var codice_cliente: String? = null,
    var tessera_fidelity: String? = null,
    var timestamp_inserimento: String? = null,
    var imageUri : String? = null
): Serializable {
}
