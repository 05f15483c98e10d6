/*
 * Holds one client record as a flat set of mutable, nullable text values: two identifiers, a long
 * series of answer fields and a free-text note. Nothing here parses or checks the values, so
 * answers that sound numeric, such as height, weight or litres of water, stay plain strings.
 */
package com.fenrito.workmanager.model

/**
 * Every property defaults to null, so Kotlin also generates a no-argument constructor on the JVM,
 * and a record with only some fields filled is valid. Because this is a data class with var
 * properties, equals, hashCode and copy cover every field, including the notes; changing a field
 * after the object is stored as a map key or set element changes its hash.
 */
data class SchedaCliente(
    var id_scheda_cliente: String? = null,
    var id_cliente_esterno_sc: String? = null,
    var rispostaCromiaPelle: String? = null,
    var rispostaProblemiSalute: String? = null,
    var rispostaRecentiOperazioni: String? = null,
    var rispostaFuma: String? = null,
    var rispostaAllergieIntolleranze: String? = null,
    var rispostaFarmaciAssunzione: String? = null,
    var rispostaStileVita: String? = null,
    var rispostaLavoro: String? = null,
    var rispostaSport: String? = null,
    var rispostaIpertiroidismo: String? = null,
    var rispostaGravidanze: String? = null,
    var rispostaMenopausa: String? = null,
    var rispostaCicloRegolare: String? = null,
    var rispostaAnticoncezionale: String? = null,
    var rispostaPastiRegolari: String? = null,
    var rispostaAlimentazioneBilanciata: String? = null,
    var rispostaDolci: String? = null,
    var rispostaSalse: String? = null,
    var rispostaPastiFuoriOrario: String? = null,
    var rispostaCaffe: String? = null,
    var rispostaLitriAcqua: String? = null,
    var rispostaAlcolici: String? = null,
    var rispostaLampadeSolari: String? = null,
    var rispostaCosmetici: String? = null,
    var rispostaProblemiColonna: String? = null,
    var rispostaDoloriArticolari: String? = null,
    var rispostaOsservazioniSpalle: String? = null,
    var rispostaOsservazioniSchiena: String? = null,
    var rispostaTestaAvanti: String? = null,
    var rispostaPiediPiatti: String? = null,
    var rispostaStipsi: String? = null,
    var rispostaInsonnia: String? = null,
    var rispostaMalDiTesta: String? = null,
    var rispostaContratturaMuscolare: String? = null,
    var rispostaStruttura: String? = null,
    var rispostaAltezza: String? = null,
    var rispostaPeso: String? = null,
    var rispostaLenta: String? = null,
    var rispostaManiPiedi: String? = null,
    var rispostaGambeGonfie: String? = null,
    var rispostaVarici: String? = null,
    var rispostaCapillari: String? = null,
    var noteParticolari: String? = null
)
