/*
 * Intent extra keys used to pass data to PlaceParlayActivity.
 */
@file:JvmName("PlaceParlayActivityKt")

package com.evrerio.us.ui.home

const val PARLAY_ITEM = "parlay_item"

const val LEADERBOARD_ITEMS = "leaderboard_items"
