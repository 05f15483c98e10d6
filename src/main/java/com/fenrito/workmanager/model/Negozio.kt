/*
 * Holds one shop's record as a plain mutable value: identity and contact strings, a main-shop
 * flag, an insertion timestamp, an image reference and, for each of the seven days, an isOpen
 * flag, an isContinuato flag and four time strings (AM from/to, PM from/to). No rule here ties
 * these fields together, so a day flagged closed can still carry time strings.
 */
package com.fenrito.workmanager.model

import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor on the
 * JVM and an empty record can be filled field by field. As a data class, equals, hashCode and copy
 * cover every parameter. The day flags are Boolean? defaulting to false, so readers must also
 * handle null. Every property is String or Boolean, so Serializable works without extra setup.
 */
data class Negozio(
        var id_negozio: String? = null,
        var nome_negozio: String? = null,
        var indirizzo_negozio: String? = null,
        var numero_negozio: String? = null,
        var cap_negozio: String? = null,
        var citta_negozio: String? = null,
        var provincia_negozio: String? = null,
        var telefono_fisso_negozio: String? = null,
        var telefono_mobile_negozio: String? = null,
        var email_negozio: String? = null,
        var isNegozio_principale: Boolean = false,
        var timestampInserimento: String? = null,

        var imageUri: String? = null,

        var isOpenLun: Boolean? = false,
        var isOpenMar: Boolean? = false,
        var isOpenMer: Boolean? = false,
        var isOpenGio: Boolean? = false,
        var isOpenVen: Boolean? = false,
        var isOpenSab: Boolean? = false,
        var isOpenDom: Boolean? = false,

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
        var domenicaAllePM: String? = null

) : Serializable
