/*
 * Nullable availability flag with message; the empty constructor defaults to false and "".
 */
package com.evrerio.us.response

data class FreePlaysBar (
    val available: Boolean?,
    val message: String?
) {
    constructor() : this(false, "")
}
