/*
 * A mutable, Serializable lobby filter entry holding its selection state and chosen item.
 */
package com.evrerio.us.models

import java.io.Serializable

data class LobbyFilterModel(
    var id: Int,
    var image:Int,
    var title: String,
    var isSelected:Boolean,
    var selectedItem:String,
    var selectedItemId:Int
    ): Serializable
