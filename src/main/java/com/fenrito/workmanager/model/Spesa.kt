/*
 * Holds one serializable record of six mutable nullable String fields, each defaulting to null,
 * and data-class equality compares all six.
 */
package com.fenrito.workmanager.model

import java.io.Serializable

data class Spesa(
    var id_spesa:String?=null,
    var categoriaSpesa:String?=null,
    var dataPagamentoSpesa:String?=null,
    var timestampPagamentoSpesa:String?=null,
    var importoSpesa:String?=null,
    var noteSpesa:String?=null
):Serializable {
}
