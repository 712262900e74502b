// Stand-in for com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall of
// com.amazonaws:aws-android-sdk-appsync (not served here): a started-on-demand GraphQL
// subscription. AWSAppSyncClient.subscribe returns one; execute(callback) opens it, cancel() ends it.
package com.amazonaws.mobileconnectors.appsync

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

interface AppSyncSubscriptionCall<T> {

    /** Opens the subscription; [callback] gets each event. Throws IllegalStateException if already executed or canceled. */
    fun execute(callback: Callback<T>)

    /** Stops the subscription; no callback is called after this. */
    fun cancel()

    val isCanceled: Boolean

    interface Callback<T> {
        /** One event of the subscription (data and/or GraphQL errors). */
        fun onResponse(response: Response<T>)

        /** The subscription failed (connection lost, server error, unreadable message); no more events follow. */
        fun onFailure(e: ApolloException)

        /** The server ended the subscription; no more events follow. */
        fun onCompleted()
    }
}
