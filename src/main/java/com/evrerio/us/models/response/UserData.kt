/*
 * Gson maps the JSON "response" object into a Response value here.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName

data class UserData(
	@SerializedName("response") val response: Response
)
