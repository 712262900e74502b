/*
 * Carries one popup's content and link fields, plus a Compose-observed visibility flag and an
 * optional String callback declared in the class body.
 */
package com.evrerio.us.models.popup

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

data class PopUp(
    val id: Int,
    val destination: String,
    val user_id: Int?,
    val bet_id: Int?,
    val theme: String,
    val images: List<String> = emptyList(),
    val title: String,
    val subtitle: String,
    val button: String,
    val footer: String? = null,
    val contest_pool_id: Int?,
    val content_id: Int?,

    var contest_parlay_id: Int?,
    var contest_parlay_entry_id: Int?,
    var custom_url: String? = null,
    var custom_url_outside_app: Boolean = false
    ){
    /**
     * No-argument constructor that sets every field to zero, an empty string, null or false.
     */
    constructor() : this(0,"",0,0,"",
        emptyList(),"","","",null,null,null,null,null,null,false)


    /**
     * Body properties stay out of equals, hashCode and copy, and Compose recomposes readers when
     * this changes.
     */
    var showThisPopup by mutableStateOf(true)

    var action: ((String) -> Unit)? = null
}
