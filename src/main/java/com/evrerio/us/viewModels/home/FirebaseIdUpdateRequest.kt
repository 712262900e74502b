/*
 * Sends the given Firebase token to the server for a user as an invokable suspend function. It
 * does nothing for non-positive ids or when no API service is available, and ignores the success
 * payload.
 */
package com.evrerio.us.viewModels.home

import com.evrerio.us.core.context.result
import com.evrerio.us.models.FirebaseBody

internal class FirebaseIdUpdateRequest(
    private val idUser: Int,
    private val viewModel: HomeActivityViewModel,
    private val token: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        if(idUser <= 0 ) return
        val apiService = viewModel.doWhenOnline() ?: return
        val body = FirebaseBody(token)
        val call = apiService.updateFirebaseId(idUser, body)
        call?.let {
            it.result(viewModel, onSuccess = { })
        }
    }
}
