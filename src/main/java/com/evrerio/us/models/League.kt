/*
 * Gson model for a league; id is typed Any, so callers check its type.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName

data class League(@SerializedName("id")
                  val id: Any,
                  @SerializedName("name")
                  var name: String,
                  @SerializedName("sport_icon")
                  val sportIcon: String,
                  @SerializedName("image")
                  val image:String){

    /**
     * Placeholder league with id -1 and empty strings.
     */
    constructor():
            this(-1,"","","")

    /**
     * Declared in the body, so equals, hashCode and copy ignore slug.
     */
    var slug = ""
}
