/*
 * Wraps one Notification with its view model for display: the secondary constructor stores both,
 * seeds the Compose-observed read flag from is_read, and immediately triggers a silent load for
 * unread items.
 */
package com.evrerio.us.viewModels.viewholders

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.evrerio.us.core.activity.WannaAbstractActivity
import com.evrerio.us.core.activity.WannaAbstractViewModel
import com.evrerio.us.models.response.Notification
import com.evrerio.us.viewModels.home.HomeActivityViewModel

class NotificationViewHolder() {

    lateinit var context : WannaAbstractActivity
    lateinit var mainViewModel: WannaAbstractViewModel
    var read : Boolean by mutableStateOf(false)
    var notification = Notification ()
    var id = 0

    constructor(notification: Notification, viewModel: WannaAbstractViewModel) : this() {
        mainViewModel = viewModel
        this.notification = notification
        // When getContext() returns null, id stays 0 and context stays uninitialized.
        mainViewModel.getContext()?.let { activity ->
            id = notification.id
            context = activity
        }
        read = notification.is_read
        if (!read) {
            setReadNotification()
        }
    }

    fun setReadNotification() {
        // Only reached with an unset view model on instances built by the empty constructor, where
        // context must already be assigned or the lateinit access throws.
        if (!this::mainViewModel.isInitialized) {
            mainViewModel = context.getViewModel(HomeActivityViewModel::class.java)
        }
        mainViewModel.load(showProgress = false) {}
    }
}
