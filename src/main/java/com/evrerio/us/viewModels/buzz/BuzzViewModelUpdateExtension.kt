package com.evrerio.us.viewModels.buzz

import com.evrerio.us.legacy.databinding.BuzzFragmentBinding
import com.evrerio.us.ui.buzz.utils.ReactionsApi
import com.evrerio.us.ui.buzz.utils.UtilsBuzz
import com.evrerio.us.viewModels.BuzzViewModel

fun BuzzViewModel.refreshBuzz(buzzFragmentBinding: BuzzFragmentBinding, currentBuzzState : Int){
    val api = ReactionsApi()
    this.context?.let { context ->
        this.refreshing = true
        // 0: all buzz, 2: upvotes, 3: downvotes, 4: comments
        when (currentBuzzState){
            0 -> {
                UtilsBuzz(context).getBuzz(buzzViewModel = this,buzzFragmentBinding =  buzzFragmentBinding, enableRefreshing = true)
            }
            2 -> {
                api.getReactionType(
                    "Upvote",
                    this,
                    fOnSuccess = { reactions ->
                        UtilsBuzz(context).setAdapterBuzz(buzzFragmentBinding = buzzFragmentBinding, buzz = reactions.buzz)
                    }, enableRefreshing = true
                )
            }
            3 -> {
                api.getReactionType(
                    "Downvote",
                    this,
                    fOnSuccess = { reactions ->
                        UtilsBuzz(context).setAdapterBuzz(buzzFragmentBinding = buzzFragmentBinding, buzz = reactions.buzz)
                    }, enableRefreshing = true
                )
            }
            4 -> {
                api.getReactionComment(this, fOnSuccess = { reactions ->
                    UtilsBuzz(context).setAdapterBuzz(buzzFragmentBinding = buzzFragmentBinding, buzz = reactions.buzz)
                })
            }
        }
    }
}
