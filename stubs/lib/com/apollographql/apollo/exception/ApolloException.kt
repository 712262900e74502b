// Stand-in for com.apollographql.apollo.exception.ApolloException of the AppSync client runtime
// (com.amazonaws:aws-android-sdk-appsync, not served here; its -appsync-api jar has no exception
// package). The failure handed to AppSyncSubscriptionCall.Callback.onFailure.
package com.apollographql.apollo.exception

open class ApolloException @JvmOverloads constructor(message: String, cause: Throwable? = null) :
    Exception(message, cause)
