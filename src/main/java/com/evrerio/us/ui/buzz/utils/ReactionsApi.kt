/*
 * Thin wrappers over BuzzViewModel requests that pass the stored user id, or 0 when prefs or the
 * id is absent. Both success and failure clear isRefreshing, and onSuccess runs before the flag is
 * cleared. A failure is only printed.
 */
package com.evrerio.us.ui.buzz.utils

import com.evrerio.us.models.response.buzz.BuzzResponse
import com.evrerio.us.viewModels.BuzzViewModel

class ReactionsApi {

    fun getReactionType(
        type: String,
        vm: BuzzViewModel,
        onSuccess: (BuzzResponse) -> Unit,
        isPull: Boolean,
    ) {
        vm.getReactionUserType(type, vm.prefs?.userID ?: 0, onSuccess = {
            onSuccess(it)
            vm.isRefreshing = false
        }, {
            println("error reaction $it")
            vm.isRefreshing = false
        }, isPull)
    }

    fun getReactionComment(
        vm: BuzzViewModel, onSuccess: (BuzzResponse) -> Unit
    ) {
        vm.getReactionComment(vm.prefs?.userID ?: 0, onSuccess = {
            onSuccess(it)
            vm.isRefreshing = false
        }, {
            println("error reaction $it")
            vm.isRefreshing = false
        })
    }
}
