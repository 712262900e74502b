/*
 * Shows the notifications screen: a header, then either an empty-state view or a lazy list of
 * notifications, all read from a HomeActivityViewModel. Whenever the composable enters composition
 * or the model changes, it loads notifications, sets the in-app popup slug, scrolls back to a
 * previously clicked item if one is recorded, and tracks an event. Reaching the bottom of the list
 * asks the model for the next page.
 */
package com.evrerio.us.ui.components.notification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.evrerio.us.R
import com.evrerio.us.core.R as CoreR
import com.evrerio.us.ui.components.bars.SectionHeader
import com.evrerio.us.ui.components.chat.compose_chat.elements.OnBottomReached
import com.evrerio.us.ui.contest.EmptyState
import com.evrerio.us.utils.AdjustTrack
import com.evrerio.us.viewModels.InAppPopupViewModel
import com.evrerio.us.viewModels.home.HomeActivityViewModel
import com.evrerio.us.viewModels.home.getNotifications
import com.evrerio.us.viewModels.home.getPaginationNotifications

import kotlinx.coroutines.launch

@Composable
fun NotificationSection(model: HomeActivityViewModel = HomeActivityViewModel()) {

    // One list state drives the LazyColumn, the scroll restore and the bottom-of-list check.
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        SectionHeader(stringResource(id = CoreR.string.notifications).uppercase(), stringResource(id = CoreR.string.stay_date_recent_activity))
        // The empty state wins over any loaded items.
        if (model.emptyNotificationState)
            EmptyState(stringResource(id = CoreR.string.empty_notification), R.drawable.search_emptystate, "")
        else {
            // notificationsLoaded sets the item count, so notificationData must hold at least that
            // many entries.
            if (model.notificationsLoaded > 0) {
                LazyColumn(modifier = Modifier.fillMaxWidth(), state = listState,) {
                    items(model.notificationsLoaded) { index ->
                        NotificationItem(model.notificationData[index], index)
                    }
                }
            }
        }
    }

    LaunchedEffect(model) {
        model.getNotifications()
        InAppPopupViewModel.slug = "general__notifications__enter"
        // -1 means no clicked item; a value such as 5 makes item 5 the first visible row.
        if (model.itemClickedNotification != -1) {
            coroutineScope.launch {
                listState.scrollToItem(index = model.itemClickedNotification)
            }
        }
        AdjustTrack.trackEvent("weusvl")
    }
    // Each time the end of the list is reached, the model is asked for another page.
    listState.OnBottomReached {
        model.getPaginationNotifications()
    }
}
