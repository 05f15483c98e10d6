/*
 * Holds one weekly schedule record as a mutable, serializable value. It carries identifiers and
 * names for a "dipendente" and a "negozio", two flags per weekday (isLavorativo and isContinuato),
 * four time strings per weekday (DalleAM, AlleAM, DallePM, AllePM), and a free-text note.
 */
package com.fenrito.workmanager.model

import java.io.Serializable

/**
 * Every parameter has a default, so on the JVM Kotlin also generates a no-argument constructor.
 * equals, hashCode and copy cover all 48 properties. The Boolean flags default to false but stay
 * nullable, so readers must treat null apart from false. Time strings are stored as given, with no
 * format check.
 */
data class Turno(
    var id_turno: String? = null,
    var id_dipendente_esterno_turno: String? = null,
    var dipendenteTurno: String? = null,
    var id_negozio_esterno_turno: String? = null,
    var negozioTurno: String? = null,
    var isLavorativoLun: Boolean? = false,
    var isLavorativoMar: Boolean? = false,
    var isLavorativoMer: Boolean? = false,
    var isLavorativoGio: Boolean? = false,
    var isLavorativoVen: Boolean? = false,
    var isLavorativoSab: Boolean? = false,
    var isLavorativoDom: Boolean? = false,
    var isContinuatoLun: Boolean? = false,
    var isContinuatoMar: Boolean? = false,
    var isContinuatoMer: Boolean? = false,
    var isContinuatoGio: Boolean? = false,
    var isContinuatoVen: Boolean? = false,
    var isContinuatoSab: Boolean? = false,
    var isContinuatoDom: Boolean? = false,
    var lunediDalleAM: String? = null,
    var lunediAlleAM: String? = null,
    var lunediDallePM: String? = null,
    var lunediAllePM: String? = null,
    var martediDalleAM: String? = null,
    var martediAlleAM: String? = null,
    var martediDallePM: String? = null,
    var martediAllePM: String? = null,
    var mercolediDalleAM: String? = null,
    var mercolediAlleAM: String? = null,
    var mercolediDallePM: String? = null,
    var mercolediAllePM: String? = null,
    var giovediDalleAM: String? = null,
    var giovediAlleAM: String? = null,
    var giovediDallePM: String? = null,
    var giovediAllePM: String? = null,
    var venerdiDalleAM: String? = null,
    var venerdiAlleAM: String? = null,
    var venerdiDallePM: String? = null,
    var venerdiAllePM: String? = null,
    var sabatoDalleAM: String? = null,
    var sabatoAlleAM: String? = null,
    var sabatoDallePM: String? = null,
    var sabatoAllePM: String? = null,
    var domenicaDalleAM: String? = null,
    var domenicaAlleAM: String? = null,
    var domenicaDallePM: String? = null,
    var domenicaAllePM: String? = null,
    var noteTurno:String? = null
) : Serializable
