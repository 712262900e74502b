/*
 * Switches the composer into reply mode for post idPost and rewrites the draft's leading mention
 * for the user being replied to.
 */
package com.evrerio.us.ui.components.chat.compose_chat.extension

import androidx.compose.material.ExperimentalMaterialApi
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel

@ExperimentalMaterialApi
fun ChatViewModel.setReply(username: String, idPost: Int) {
    isReply = true
    idReply = idPost
    initialRun = false
    allowingMention = false
    // When replying to yourself, a leading mention is removed: "@bob hi" becomes " hi". replace
    // removes every occurrence of that word, not only the first. A draft with no leading mention
    // is kept, or set to one space if it is empty.
    if (username == prefs?.sessionUser?.username) {
        var aux = commentChat.split(" ").first()
        if (aux.startsWith("@")) {
            commentChat = commentChat.replace(aux, "")
        } else {
            commentChat = commentChat.ifEmpty { " " }
        }
    } else if (!commentChat.contains("@$username")) {
        if (commentChat.isNotEmpty()) {
            if (commentChat.first().toString() == "@") {
                commentChat = "@$username "
            } else commentChat = "@$username $commentChat"
        } else commentChat = "@$username $commentChat"
    }
}
