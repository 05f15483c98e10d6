/*
 * Holds one serializable record of mutable fields: six nullable Strings defaulting to null and two
 * nullable Boolean flags defaulting to false rather than null.
 */
package com.fenrito.workmanager.model

import java.io.Serializable

data class Promemoria(
    var id_promemoria: String? = null,
    var titolo_promemoria: String? = null,
    var categoria_promemoria: String? = null,
    var scadenza_promemoria: String? = null,
    var descrizione_promemoria: String? = null,
    var priorita_promemoria: String? = null,
    var promemoria_archiviato: Boolean? = false,
    var promemoria_eliminato: Boolean? = false
) : Serializable {

}
