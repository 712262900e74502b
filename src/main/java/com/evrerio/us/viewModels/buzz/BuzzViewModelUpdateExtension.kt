/*
 * Reloads the buzz feed of a BuzzViewModel for the filter that is showing, choosing the fetch by
 * the numeric state. Branches 2 to 4 pass the returned buzz list to UtilsBuzz.setAdapterBuzz on
 * the given binding, and branch 0 leaves the full reload to UtilsBuzz.getBuzz.
 */
package com.evrerio.us.viewModels.buzz

import com.evrerio.us.legacy.databinding.BuzzFragmentBinding
import com.evrerio.us.ui.buzz.utils.ReactionsApi
import com.evrerio.us.ui.buzz.utils.UtilsBuzz
import com.evrerio.us.viewModels.BuzzViewModel

fun BuzzViewModel.refreshBuzz(buzzFragmentBinding: BuzzFragmentBinding, currentBuzzState : Int){
    val api = ReactionsApi()
    // Without a context nothing runs, so isRefreshing keeps its previous value.
    this.context?.let { context ->
        this.isRefreshing = true
        // 0: all buzz, 2: upvotes, 3: downvotes, 4: comments
        when (currentBuzzState){
            0 -> {
                UtilsBuzz(context).getBuzz(vmBuzz = this,binding =  buzzFragmentBinding, isPull = true)
            }
            2 -> {
                api.getReactionType(
                    "Upvote",
                    this,
                    onSuccess = { reactions ->
                        UtilsBuzz(context).setAdapterBuzz(binding = buzzFragmentBinding, buzzList = reactions.buzz)
                    }, isPull = true
                )
            }
            3 -> {
                api.getReactionType(
                    "Downvote",
                    this,
                    onSuccess = { reactions ->
                        UtilsBuzz(context).setAdapterBuzz(binding = buzzFragmentBinding, buzzList = reactions.buzz)
                    }, isPull = true
                )
            }
            4 -> {
                // Comments use their own endpoint and, unlike the reaction branches, pass no
                // isPull flag.
                api.getReactionComment(this, onSuccess = { reactions ->
                    UtilsBuzz(context).setAdapterBuzz(binding = buzzFragmentBinding, buzzList = reactions.buzz)
                })
            }
        }
    }
}
