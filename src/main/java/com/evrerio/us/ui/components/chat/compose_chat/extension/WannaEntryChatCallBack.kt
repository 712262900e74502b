/*
 * Passes each new chat contest parlay entry from an AppSync subscription to a subclass's
 * onSuccess, and only logs errors and completion.
 */
package com.evrerio.us.ui.components.chat.compose_chat.extension

import com.amazonaws.amplify.generated.graphql.OnCreateChatContestParlayEntrySubscription
import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import timber.log.Timber

abstract class WannaEntryChatCallBack : AppSyncSubscriptionCall.Callback<OnCreateChatContestParlayEntrySubscription.Data> {

    override fun onResponse(response: Response<OnCreateChatContestParlayEntrySubscription.Data>) {
        // A response without data or without an entry calls nothing, so onSuccess only ever sees a
        // non-null entry.
        response.data()?.onCreateChatContestParlayEntry()?.let(::onSuccess)
    }

    abstract fun onSuccess(chatObject: OnCreateChatContestParlayEntrySubscription.OnCreateChatContestParlayEntry)

    override fun onFailure(e: ApolloException) {
        // Each failure is logged twice, first as an error with its stack trace and then as a
        // tagged info line.
        Timber.e(e)
        Timber.tag("Subscription On failure").i(e.toString())
    }

    override fun onCompleted() {
        Timber.d("Subscription completed")
        Timber.tag("Subscription").i("Subscription completed")
    }
}
