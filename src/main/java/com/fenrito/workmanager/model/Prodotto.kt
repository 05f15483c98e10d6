/*
 * Holds one serializable record of nine mutable fields; each is a nullable String defaulting to
 * null, so it can be built with no arguments.
 */
package com.fenrito.workmanager.model

import java.io.Serializable

data class Prodotto(
    var id_prodotto:String?=null,
    var nome_prodotto:String?=null,
    var codice_prodotto:String?=null,
    var peso_prodotto:String?=null,
    var prezzo_prodotto:String?=null,
    var quantita_prodotto:String?=null,
    var note_prodotto:String?=null,
    var prezzo_acquisto_prodotto:String?=null,
    var fidelity_points_prodotto:String?=null
):Serializable{

}
