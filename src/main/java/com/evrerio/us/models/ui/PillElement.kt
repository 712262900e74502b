/*
 * Holds a pill's text, separator flag and enabled state, all with defaults.
 */
package com.evrerio.us.models.ui

data class PillElement(
    var text : String = "",
    val isSeparator : Boolean = false,
    var isEnabled : Boolean = true
)
