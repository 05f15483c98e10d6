/*
 * Holds four nullable fields; both Boolean flags default to false and both strings to null.
 */
package com.fenrito.workmanager.model

data class Informazione(
    var id_info: String? = null,
    var timestampRegistrazione: String? = null,
    var devMode: Boolean? = false,
    var disabledAccount: Boolean? = false
)
