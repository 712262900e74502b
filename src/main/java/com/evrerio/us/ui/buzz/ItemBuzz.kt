/*
 * Hosts a buzz item's classic Android view inside Compose, building it from the view holder and
 * starting any external YouTube player once that view exists.
 */
package com.evrerio.us.ui.buzz

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import com.evrerio.us.ui.buzz.model_holder.BuzzItemViewHolder
import com.evrerio.us.ui.buzz.model_holder.getListView

@Composable
fun ItemBuzz(viewHolder: BuzzItemViewHolder) {

    AndroidView(
        factory = {
            viewHolder.getListView().also {
                // Inside factory, so playback starts when the view is created, not on every
                // recomposition; a null player is skipped.
                viewHolder.youTubePlayerExternal?.play()
            }
        },
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
    )
}
