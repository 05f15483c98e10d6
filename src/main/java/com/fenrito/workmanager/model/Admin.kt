/*
 * Holds one administrator record as nullable strings, all defaulting to null.
 */
package com.fenrito.workmanager.model

data class Admin (
    var id_amministratore: String? = null,
    var pin: String? = null,
    var pinPresente: String? = null,
    var listaAbilitati: String? = null,
    var listaDisabilitati: String? = null
)
