/*
 * One invoice record, each field a nullable String that defaults to null.
 */
package com.fenrito.workmanager.model

import java.io.Serializable

/**
 * Amount, payment date and timestamp are Strings, so callers must parse them before comparing.
 */
data class Fattura(
    var id_fattura:String?=null,
    var fornitoreFattura:String?=null,
    var dataPagamentoFattura:String?=null,
    var timestampPagamentoFattura:String?=null,
    var importoFattura:String?=null,
    var noteFattura:String?=null
):Serializable {
}
