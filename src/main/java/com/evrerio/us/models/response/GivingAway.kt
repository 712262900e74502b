/*
 * A serializable pair of optional purse and item strings.
 */
package com.evrerio.us.models.response

import java.io.Serializable

data class GivingAway(val purse: String?, val item: String?) : Serializable {
    /**
     * The no-argument constructor sets both fields to empty strings rather than null.
     */
    constructor() : this("", "")
}
