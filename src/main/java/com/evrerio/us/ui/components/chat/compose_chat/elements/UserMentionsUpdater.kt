/*
 * Callback that replaces the shared mention list state with each result list it receives, so
 * composables reading that state see the new list.
 */
package com.evrerio.us.ui.components.chat.compose_chat.elements

import androidx.compose.runtime.MutableState

import com.evrerio.us.response.GlobalSearch

internal class UserMentionsUpdater(
    private val userMentions: MutableState<List<GlobalSearch>>,
) : (List<GlobalSearch>) -> Unit {
    override fun invoke(it: List<GlobalSearch>) {
        userMentions.value = it
    }
}
