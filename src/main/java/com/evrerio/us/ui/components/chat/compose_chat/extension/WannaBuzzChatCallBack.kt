/*
 * Serves as a base AppSync subscription callback for content chat. onResponse passes the payload
 * to the subclass's onSuccess only when both the data and the onCreateChatContent field are
 * non-null; otherwise the event is dropped. Failures and completion are only logged through
 * Timber.
 */
package com.evrerio.us.ui.components.chat.compose_chat.extension

import com.amazonaws.amplify.generated.graphql.OnCreateChatContentSubscription
import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import timber.log.Timber

abstract class WannaBuzzChatCallBack :
    AppSyncSubscriptionCall.Callback<OnCreateChatContentSubscription.Data> {
    override fun onResponse(response: Response<OnCreateChatContentSubscription.Data>) {
        response.data()?.onCreateChatContent()?.let {
            onSuccess(chatObject = it)
        }
    }

    abstract fun onSuccess(chatObject: OnCreateChatContentSubscription.OnCreateChatContent)


    override fun onFailure(e: ApolloException) {
        timber.log.Timber.e(e)
        Timber.tag("Subscription On failure").i(e.toString())
    }

    override fun onCompleted() {
        timber.log.Timber.d("Subscription completed")
        Timber.tag("Subscription").i("Subscription completed")
    }
}
