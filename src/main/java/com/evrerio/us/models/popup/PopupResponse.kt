/*
 * Wraps a paged list of popups with next/previous links, a count, status and message.
 */
package com.evrerio.us.models.popup

data class PopupResponse (
    val next: String?,
    val previous: String?,
    val count: Int,
    val status:Int,
    val message:String,
    var data: List<PopUp>?
    ){
    constructor() : this(null,null,0,0,"",null)
}
