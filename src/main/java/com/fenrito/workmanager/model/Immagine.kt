/*
 * Holds one image record whose raw bytes sit in a ByteArray, with numeric ids defaulting to zero.
 */
package com.fenrito.workmanager.model

data class Immagine (
    var id_immagine: Int = 0,
    var id_cliente_esterno_immagine: Int = 0,
    var data_immagine: String? = null,
    var nome_immagine: String? = null,
    var immagine: ByteArray? = null,
    var timestamp_upload: String? = null
)
