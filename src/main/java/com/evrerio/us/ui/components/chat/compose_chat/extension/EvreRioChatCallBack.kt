/*
 * Forwards each new chat contest parlay item from an AppSync subscription to the abstract
 * onSuccess that subclasses supply, and only logs failures and completion.
 */
package com.evrerio.us.ui.components.chat.compose_chat.extension

import com.amazonaws.amplify.generated.graphql.OnCreateChatContestParlaySubscription
import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import timber.log.Timber

abstract class EvreRioChatCallBack : AppSyncSubscriptionCall.Callback<OnCreateChatContestParlaySubscription.Data> {

    override fun onResponse(response: Response<OnCreateChatContestParlaySubscription.Data>) {
        // Responses with no data or no created item are dropped silently, so onSuccess never
        // receives null.
        response.data()?.onCreateChatContestParlay()?.let(::onSuccess)
    }

    abstract fun onSuccess(chatObject: OnCreateChatContestParlaySubscription.OnCreateChatContestParlay)

    override fun onFailure(e: ApolloException) {
        Timber.e(e)
        Timber.tag("Subscription On failure").i(e.toString())
    }

    override fun onCompleted() {
        Timber.d("Subscription completed")
        Timber.tag("Subscription").i("Subscription completed")
    }
}
