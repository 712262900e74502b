/*
 * Holds one sport category decoded from JSON by Gson, with each property bound to its key through
 * SerializedName and the localized name nested in a SportsLocalized object.
 */
package com.evrerio.us.models.esports

import com.google.gson.annotations.SerializedName

/**
 * Gson fills every property by reflection from the matching JSON key, and none of them has a
 * default value.
 */
data class CategoryData (
    @SerializedName("id") 			 val id: Int,
    @SerializedName("name") 		 val name: String,
    @SerializedName("stat_id") 		 val stat_id: String,
    @SerializedName("stat_provider") val stat_provider: String,
    @SerializedName("image") 		 val image: String,
    @SerializedName("icon_image") val icon_image: String,
    @SerializedName("event_image_icon") val event_image_icon: String,
    @SerializedName("status") 		 val status: String,
    @SerializedName("sports_localized") val sports_localized: SportsLocalized,
    @SerializedName("priority") 	 val priority: Int,
    @SerializedName("has_any_games") val has_any_games: Boolean,
    @SerializedName("sport_category_id") val sport_category_id: Int
)
