/*
 * Sets and removes a buzz reaction the same way. Inside vm.load(false), each function takes the
 * client from doWhenOnline and returns quietly when that is null. Otherwise it hands the response,
 * with both callbacks, to result.
 */
package com.evrerio.us.viewModels

import com.evrerio.us.core.context.result
import com.evrerio.us.models.buzz.ReactionBodyBuzz
import com.evrerio.us.models.buzz.ReactionResponse
import com.evrerio.us.models.response.NetworkErrorResponse

fun setReaction(
    vm: BuzzViewModel,
    idReaction: Int,
    idBuzz: Int,
    onSuccess: (ReactionResponse) -> Unit,
    onError: (NetworkErrorResponse) -> Unit
) {
    vm.load(false) {
        val client = vm.doWhenOnline() ?: return@load
        // ReactionBodyBuzz takes the buzz id first, the reverse of this function's parameter
        // order.
        val response = client.setReactionBuzz(ReactionBodyBuzz(idBuzz, idReaction))
        response.result(vm, onSuccess, onError)
    }
}

fun removeReaction(
    vm: BuzzViewModel,
    idReaction: Int,
    idBuzz: Int,
    onSuccess: (ReactionResponse) -> Unit,
    onError: (NetworkErrorResponse) -> Unit
) {
    vm.load(false) {
        val client = vm.doWhenOnline() ?: return@load
        val response = client.removeReactionBuzz(ReactionBodyBuzz(idBuzz, idReaction))
        response.result(vm, onSuccess, onError)
    }
}
