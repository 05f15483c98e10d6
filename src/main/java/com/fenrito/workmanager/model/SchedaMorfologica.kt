/*
 * Holds one record as plain string fields (two id fields, a run of risposta answers, five
 * misurazione values and a notes field) and carries no logic of its own.
 */
package com.fenrito.workmanager.model

/**
 * Every property is a nullable var that defaults to null, so an instance can be built with no
 * arguments and filled in field by field. Because every parameter has a default, Kotlin also emits
 * a no-argument JVM constructor. The generated equals, hashCode and copy cover all properties, ids
 * included. Since the fields are mutable, changing one after the instance is stored as a hash key
 * changes its hash.
 */
data class SchedaMorfologica(
    var id_scheda_morfologica: String?=null,
    var id_cliente_esterno_sm: String?=null,
    var rispostaCapelli: String?=null,
    var rispostaFronte: String?=null,
    var rispostaSopracciglia: String?=null,
    var rispostaOcchi: String?=null,
    var rispostaNaso: String?=null,
    var rispostaGuance: String?=null,
    var rispostaLabbra: String?=null,
    var rispostaOrecchia: String?=null,
    var rispostaCollo: String?=null,
    var rispostaPetto: String?=null,
    var rispostaSeno: String?=null,
    var rispostaSpalla: String?=null,
    var rispostaBraccio: String?=null,
    var rispostaAvambraccio: String?=null,
    var rispostaMano: String?=null,
    var rispostaDitaMano: String?=null,
    var rispostaAddomeSuperiore: String?=null,
    var rispostaOmbelico: String?=null,
    var rispostaAddomeInferiore: String?=null,
    var rispostaInguine: String?=null,
    var rispostaSchienaSuperiore: String?=null,
    var rispostaSchienaInferiore: String?=null,
    var rispostaGluteo: String?=null,
    var rispostaGambaSuperiore: String?=null,
    var rispostaGambaInferiore: String?=null,
    var rispostaGinocchio: String?=null,
    var rispostaCaviglia: String?=null,
    var rispostaPiede: String?=null,
    var rispostaDitaPiede: String?=null,
    var rispostaMisurazione1:String?=null,
    var rispostaMisurazione2:String?=null,
    var rispostaMisurazione3:String?=null,
    var rispostaMisurazione4:String?=null,
    var rispostaMisurazione5:String?=null,
    var noteParticolari: String?=null
    )
