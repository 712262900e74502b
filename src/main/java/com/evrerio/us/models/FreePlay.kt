/*
 * One free-play record whose expiration may be null.
 */
package com.evrerio.us.models

data class FreePlay(val id:Int,
                    val worth:String,
                    val expiration:String?)
