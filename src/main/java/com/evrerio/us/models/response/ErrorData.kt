/*
 * Error display fields, every one a nullable string.
 */
package com.evrerio.us.models.response

data class ErrorData(
    val type:String?,
    val title:String?,
    val description:String?,
    val cta:String?,
    val cost:String?,
    val alt:String?,
    val entries_remaining:String?
){
    /**
     * The no-argument form leaves every field null except cost, which starts as "0".
     */
    constructor():this(null,null,null,null,"0",null,null)
}
