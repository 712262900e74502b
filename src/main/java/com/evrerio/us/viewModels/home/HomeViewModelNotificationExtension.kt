/*
 * Loads, pages through and marks as read the user's notifications for the home view model.
 * getNotifications fetches the first page for the user id in prefs, rebuilds notificationData when
 * it differs and stores the next-page URL. getPaginationNotifications then follows
 * nextUrlNotification and appends each page through addItemsToList. notificationsLoaded tracks the
 * list size, and an empty nextUrlNotification stops paging.
 */
package com.evrerio.us.viewModels.home

import com.evrerio.us.core.context.result
import com.evrerio.us.models.response.Notification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

fun HomeActivityViewModel.getNotifications(){

    setLoading(true)
    prefs?.let { pr ->
        val id = pr.userID
        extraModelScope.launch {
            // The block given to doWhenOnline clears loading and records that the lost connection
            // happened on the "notification" screen; a null result ends the launch.
            val callProperty = doWhenOnline {
                setLoading(false)
                internetConnection = false
                placeInternet = "notification"
            } ?: return@launch
            val call = callProperty.getUserNotification(id)
            call?.let {
                it.result(this@getNotifications,
                    onSuccess = { notifications ->
                        if (notifications.status == 200) {
                            // State changes only on status 200. An empty first page sets
                            // emptyNotificationState and leaves notificationData and
                            // nextUrlNotification as they were.
                            emptyNotificationState = if(notifications.data.isEmpty()){
                                true
                            }else{
                                // first data retrieve
                                notifications.next?.let {
                                    // A null next keeps the previous nextUrlNotification.
                                    nextUrlNotification = it
                                }

                                // The list is rebuilt when its size or contents differ from the
                                // response. For example, after paging to 20 items, a refreshed
                                // first page of 10 differs in size, so the list drops back to
                                // those 10 and notificationsLoaded becomes 10.
                                if(notificationsLoaded != notifications.data.size || notificationData != notifications.data){
                                    notificationData.clear()
                                    notifications.data.map { notification ->
                                        notificationData.add(notification)
                                    }

                                    notificationsLoaded = notificationData.size
                                }

                                false
                            }
                            // The connection is marked restored on the HomeActivityViewModel
                            // obtained from context, not directly on this receiver.
                            context?.getViewModel(HomeActivityViewModel::class.java)?.internetConnection = true

                        }
                        setLoading(false)
                    },
                    onError = { status ->
                        System.out.println("error on get notification $status")
                        setLoading(false)
                    })

            }
        }
    }
}

/**
 * Tells the server that one notification was read for the prefs user id. No local state changes,
 * and a failure is only printed.
 */
fun HomeActivityViewModel.readNotification(notification: Notification){
    val parentJob = SupervisorJob()
    val scope = CoroutineScope(Dispatchers.Main + parentJob)
    prefs?.let { pr ->
        val id = pr.userID
        scope.launch {
            val apiService = doWhenOnline() ?: return@launch
            val call = apiService.readNotification(id, notification.id)
            call?.let {
                it.result(this@readNotification, onSuccess = { info->

                }, onError = { status ->
                    System.out.println("error on read notification $status")
                })
            }
        }
    }



}

fun HomeActivityViewModel.getPaginationNotifications(){
    // An empty URL means there is no further page, so no request is made.
    if(nextUrlNotification.isNotEmpty()){
        load {
            val client = doWhenOnline() ?: return@load
            val call = client.getAllNotificationPagination(nextUrlNotification)

            call?.let {
                it.result(this@getPaginationNotifications,
                    onSuccess = { notifications ->
                        if(notifications.next != null && notifications.next?.isNotEmpty() == true){
                            nextUrlNotification = notifications.next ?: ""
                        }else{
                            nextUrlNotification = ""
                        }
                        addItemsToList(notifications.data)
                    },
                    onError = { status ->
                        System.out.println("Error Notification pagination fail $status")
                    })
            }
        }
    }
}

/**
 * Appends only items whose id is not already in notificationData, so a page that overlaps the
 * current list adds just the new entries. Duplicates only print a message.
 */
fun HomeActivityViewModel.addItemsToList(items: List<Notification>) {
    items.forEach { item ->
        if(notificationData.any {
            it.id == item.id
        }){
            println(" error whats the else here?")
        }else {
            notificationData.add(item)
        }
    }
    // notificationsLoaded only grows here and follows the list size after appends.
    if(notificationsLoaded < notificationData.size){
        notificationsLoaded = notificationData.size
    }
}
