/*
 * Response envelope whose nested Data carries a file identifier and file size.
 */
package com.evrerio.us.models.response

data class UserImageResponse(
    val `data`: Data,
    val message: String,
    val status: Int
) {
    data class Data(
        val file_identifier: String,
        val file_size: Int
    )
}
