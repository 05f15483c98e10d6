/*
 * Holds one work record as a mutable, Java-serializable value with every field optional, so an
 * instance can be built empty and filled in field by field. Its extras list holds records of the
 * same type, so a record and its extras serialize together.
 */
package com.fenrito.workmanager.model

import java.io.Serializable

/**
 * Generated equality and copy cover every constructor field, including the extras list, and copy
 * shares that list rather than duplicating it.
 */
data class Lavoro(
        var id_lavoro: String? = null,
        var id_cliente_esterno: String? = null,
        var id_lavoro_padre: String? = null,
        var categoria_lavoro: String? = null,
        var data_lavoro: String? = null,
        var ora_lavoro: String? = null,
        var timestamp_lavoro: String? = null,
        var nome_lavoro: String? = null,
        var prezzo_lavoro: String? = null,
        var dipendente_lavoro: String? = null,
        var note_lavoro: String? = null,
        var fidelity_points_lavoro: String? = null,
        var lavoroNonPagato: Boolean? = false,
        var lavoroPagatoParziale: Boolean? = false,
        var rimanenteDaPagare: String? = null,
        var peso_prodotto_lavoro: String? = null,
        var codice_prodotto_lavoro: String? = null,
        var quantita_pacchetto_lavoro: String? = null,
        var da_chi_buono_lavoro: String? = null,
        var a_chi_buono_lavoro: String? = null,
        var scadenza_buono_lavoro: String? = null,
        var listaLavoriExtra: ArrayList<Lavoro>? = ArrayList(),
        var metodo_pagamento: String? = null) : Serializable
