/*
 * Holds one employee record as a mutable data class in which every field is a nullable String that
 * defaults to null, so an instance can be created empty and filled one field at a time. Dates,
 * salaries and counts are kept as text, so no parsing or checking happens here, and Serializable
 * lets the whole record pass through Java serialization.
 */
package com.fenrito.workmanager.model

import java.io.Serializable

/**
 * Equality and hashCode come from all these var properties, so changing a field on an instance
 * already held in a HashSet or used as a HashMap key breaks lookups for it.
 */
data class Dipendente(
    var id_dipendente: String? = null,
    var nomeDipendente: String? = null,
    var cognomeDipendente: String? = null,
    var sessoDipendente: String? = null,
    var dataNascDipendente: String? = null,
    var nazioneNascDipendente: String? = null,
    var luogoNascDipendente: String? = null,
    var indirizzoDipendente: String? = null,
    var numeroDipendente: String? = null,
    var capDipendente: String? = null,
    var cittaDipendente: String? = null,
    var provinciaDipendente: String? = null,
    var dataAssunzioneDipendente: String? = null,
    var telefonoDipendente: String? = null,
    var cellulareDipendente: String? = null,
    var cellulare2Dipendente: String? = null,
    var emailDipendente: String? = null,
    var noteDipendente: String? = null,
    var negozioAppartenenza: String? = null,
    var timestampInserimento: String? = null,

    // URI della foto del dipendente (salvato come stringa)
    var imageUri: String? = null,

    var ruoloDipendente: String? = null,
    var contrattoDipendente: String? = null,
    var livelloDipendente: String? = null,
    var stipendioMensileLordo: String? = null,
    var stipendioMensileNetto: String? = null,
    var mensilitaDipendente: String? = null

) : Serializable
