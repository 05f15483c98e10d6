/*
 * Pairs an optional name with a selection flag that starts as false.
 */
package com.fenrito.workmanager.model

data class Checkbox(
    var name: String? = null,
    var isSelected: Boolean = false
)
