// Stand-in for com.amazonaws.mobileconnectors.appsync.sigv4.BasicAPIKeyAuthProvider of
// com.amazonaws:aws-android-sdk-appsync (not served here): holds the AppSync API key that
// AWSAppSyncClient sends with its connections (header "x-api-key").
package com.amazonaws.mobileconnectors.appsync.sigv4

class BasicAPIKeyAuthProvider(private val apiKey: String) {
    fun getAPIKey(): String = apiKey
}
