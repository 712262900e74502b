package com.evrerio.us.ui.components.chat.compose_chat.elements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel

/***
 *
 * The Chat struct that builds our chat
 *
 * It simply composes our chat with rules on if to use chat filters, etc
 *
 */

@Composable
fun Chat(
    model: ChatViewModel = ChatViewModel(),
    limit: Int = 20,
    offset: Int? = 0
) {
    // The constant key runs this once when Chat enters composition, so later filter choices
    // survive recomposition.
    LaunchedEffect(key1 = true){
        if (model.type == "parlayEntry") {
            model.filterSelected = "Recent"
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // The Column stacks from the top, so the filter sits above the chat structure.
        if (model.shouldShowFilter) {
            ChatFilter()
        }

        ChatStructure(model, limit, offset)
    }
}
