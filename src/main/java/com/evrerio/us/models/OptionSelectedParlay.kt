/*
 * Records a chosen parlay option with points and a summary, all as nullable vars, and is
 * Serializable for Java serialization.
 */
package com.evrerio.us.models

import java.io.Serializable

data class OptionSelectedParlay(
    var id: Int? = null,
    var name: String? = null,
    var points: Double? = null,
    var favorite: Boolean? = null,
    var line: String? = null,
    var summary: String? = null
    ) : Serializable {


    /**
     * Prints all six fields, with none quoted.
     */
    override fun toString(): String =
        "OptionSelectedParlay(id=$id, name=$name, points=$points,  favorite=$favorite, line=$line, summary=$summary)"
}
