/*
 * Maps a capture query result whose JSON keys contain hyphens, which Kotlin identifiers cannot
 * hold, so each property names its key through SerializedName.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName

data class Response(
	@SerializedName("query-id")
	val queryid: String,
	@SerializedName("capture-result")
	val captureResult: CaptureResult,
	@SerializedName("capture-decision")
	val capturedecision: CaptureDecision,
	@SerializedName("capture-data")
	val capturedata: CaptureData,
)
