package com.evrerio.us.core.preferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evrerio.us.models.User
import com.evrerio.us.response.GlobalSearch

/*
 * Recent items of the global (user) search, stored as a JSON list, oldest first.
 * The search screen shows them reversed, newest first.
 */

private const val RECENT_GLOBAL_SEARCH = "recent_global_search"

private val recentGson = Gson()

fun PrefsWrapper.getRecentGlobalSearch(): List<GlobalSearch> {
    val json = getString(RECENT_GLOBAL_SEARCH) ?: return emptyList()
    return try {
        val type = object : TypeToken<List<GlobalSearch>>() {}.type
        recentGson.fromJson<List<GlobalSearch>>(json, type) ?: emptyList()
    } catch (e: Exception) {
        emptyList()
    }
}

private fun PrefsWrapper.saveRecentGlobalSearch(items: List<GlobalSearch>) {
    if (items.isEmpty()) clearRecentGlobalSearch()
    else putString(RECENT_GLOBAL_SEARCH, recentGson.toJson(items))
}

/** Adds [item] as the newest recent item (an older copy of it is removed). */
fun PrefsWrapper.addRecentGlobalSearch(item: GlobalSearch) {
    val items = getRecentGlobalSearch().filterNot { it.id == item.id && it.type == item.type }
    saveRecentGlobalSearch(items + item)
}

fun PrefsWrapper.removeRecentGlobalSearch(item: GlobalSearch) {
    saveRecentGlobalSearch(getRecentGlobalSearch().filterNot { it.id == item.id && it.type == item.type })
}

fun PrefsWrapper.clearRecentGlobalSearch() {
    context.deletePrefsString(RECENT_GLOBAL_SEARCH)
}

/** Refreshes the name and image of [user] in the recent items (only user results are stored). */
fun PrefsWrapper.updateUserRecent(user: User) {
    val items = getRecentGlobalSearch()
    if (items.none { it.id == user.id }) return
    items.filter { it.id == user.id }.forEach {
        it.short_name = user.username
        it.long_name = user.full_name
        it.image = user.image.orEmpty()
    }
    saveRecentGlobalSearch(items)
}
