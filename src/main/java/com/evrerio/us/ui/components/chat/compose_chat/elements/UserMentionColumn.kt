/*
 * Shows a list of user search results as a vertical, lazily built list. Each entry goes to
 * UserMention with a flag taken from its position. The nested scroll connection lets this list
 * scroll inside a View-based scrolling parent.
 */
package com.evrerio.us.ui.components.chat.compose_chat.elements

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp

import com.evrerio.us.response.GlobalSearch

@Composable
fun SetUserMention(usersMentions: List<GlobalSearch>) {
    LazyColumn(
        Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .padding(bottom = 4.dp)
            .nestedScroll(rememberNestedScrollInteropConnection()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The flag comes out true for every even index, so indices 0, 1, 2, 3 give true, false,
        // true, false.
        itemsIndexed(usersMentions) { index, item ->
            if (index > 0) {
                UserMention(item, index % 2 == 0)
            } else {
                UserMention(item, true )
            }
        }
    }
}
