/*
 * Sends the file name under the JSON key s3_object_key when requesting a pre-signed URL.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName

data class PreSignedUrlRequest(
    @SerializedName("s3_object_key")
    val nameFile:String
)
