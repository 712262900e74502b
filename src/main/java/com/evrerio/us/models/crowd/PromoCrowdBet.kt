/*
 * Holds a bet amount and name, plus two optional images read from the image_standard and image_fmu
 * keys.
 */
package com.evrerio.us.models.crowd

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PromoCrowdBet(
  @SerializedName("bet_amount")
  val betAmount: Double,

  @SerializedName("name")
  val name: String,

  @SerializedName("image_standard")
  val image: String?,

  @SerializedName("image_fmu")
  val imageFMU: String?
) : Serializable
