/*
 * Records a chosen option with its price, line and player details, and is Serializable so
 * instances can pass through Java serialization.
 */
package com.evrerio.us.models

import java.io.Serializable

data class OptionSelected(
    var id: Int? = null,
    var name: String? = null,
    var price: Double? = null,
    var line: String? = null,
    var favorite: Boolean? = null,
    var player_id: Int = 0,
    var player_image: String = "",
    var player_nickname: String = ""
) : Serializable {


    /**
     * Leaves out the three player fields and quotes line, so a null line prints as 'null'.
     */
    override fun toString(): String =
        "OptionSelected(id=$id, name=$name, price=$price, line='$line', favorite=$favorite)"
}
