/*
 * Response that holds a list of Data items with a message and a status.
 */
package com.evrerio.us.models

data class UserList(
    val data: List<Data>,
    val message: String,
    val status: Int
)
