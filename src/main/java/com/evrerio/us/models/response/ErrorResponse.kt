/*
 * Error envelope with a status, a status_code, a message and a list of key-value error maps.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName

import java.util.TreeMap

/**
 * Each error entry is a TreeMap, so its keys iterate in sorted order.
 */
class ErrorResponse(
    @SerializedName("errors")
    val errors:List<TreeMap<String,String>>,
    @SerializedName("status")
    val status:Int,
    @SerializedName("status_code")
    val status_code:Int,
    @SerializedName("message")
    val message:String
)
