/*
 * Holds a record of nineteen optional text fields, each defaulting to null, so an instance can be
 * created empty and filled in one field at a time; implementing Serializable lets it go through
 * Java serialization.
 */
package com.fenrito.workmanager.model

import java.io.Serializable

/**
 * As a data class, its equals, hashCode and copy cover all nineteen properties, including the
 * nullable String identifier.
 */
data class Fornitore (
    var id_fornitore: String? = null,
    var nomeAziendaFornitore: String? = null,
    var partitaIvaFornitore: String? = null,
    var nomeFornitore: String? = null,
    var cognomeFornitore: String? = null,
    var categoriaFornitore: String? = null,
    var noteFornitore: String? = null,
    var indirizzoFornitore: String? = null,
    var numeroFornitore: String? = null,
    var capFornitore: String? = null,
    var cittaFornitore: String? = null,
    var provinciaFornitore: String? = null,
    var telefonoFornitore: String? = null,
    var faxFornitore: String? = null,
    var cellulareFornitore: String? = null,
    var cellulare2Fornitore: String? = null,
    var emailFornitore: String? = null,
    var bancaFornitore: String? = null,
    var ibanFornitore: String? = null
): Serializable
