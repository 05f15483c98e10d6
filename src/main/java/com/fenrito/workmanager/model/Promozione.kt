/*
 * Holds one promotion record as a flat set of nullable string fields: a header with id, name, new
 * price and expiry, five numbered groups of name, price, quantity and duration fields ending in 1
 * to 5, then fidelity points, code and notes. Prices, quantities, durations and expiry are
 * strings, so any arithmetic or date handling needs parsing by the caller.
 */
package com.fenrito.workmanager.model

import java.io.Serializable

/**
 * Every parameter defaults to null, so an empty Promozione() can be built and filled later. Being
 * a data class, equals, hashCode and copy cover all thirty fields. Serializable lets instances go
 * through Java serialization.
 */
data class Promozione(
        var id_promozione:String?=null,
        var nome_promozione:String?=null,
        var nuovo_prezzo_promozione:String?=null,
        var scadenza_promozione:String?=null,
        var nome_trattamento_promozione1:String?=null,
        var prezzo_trattamento_promozione1:String?=null,
        var quantita_trattamento_promozione1:String?=null,
        var durata_trattamento_promozione1:String?=null,
        var nome_trattamento_promozione2:String?=null,
        var prezzo_trattamento_promozione2:String?=null,
        var quantita_trattamento_promozione2:String?=null,
        var durata_trattamento_promozione2:String?=null,
        var nome_trattamento_promozione3:String?=null,
        var prezzo_trattamento_promozione3:String?=null,
        var quantita_trattamento_promozione3:String?=null,
        var durata_trattamento_promozione3:String?=null,
        var nome_trattamento_promozione4:String?=null,
        var prezzo_trattamento_promozione4:String?=null,
        var quantita_trattamento_promozione4:String?=null,
        var durata_trattamento_promozione4:String?=null,
        var nome_trattamento_promozione5:String?=null,
        var prezzo_trattamento_promozione5:String?=null,
        var quantita_trattamento_promozione5:String?=null,
        var durata_trattamento_promozione5:String?=null,
        var fidelity_points_promozione:String?=null,
        var codice_promozione:String?=null,
        var note_promozione:String?=null)
    : Serializable
