/*
 * Keeps Compose-observable like and dislike flags and counts for one contest entry, and sends add
 * or remove reaction requests through a view model's load block. The secondary constructor seeds
 * the flags and counts from the entry; with the no-argument constructor they start false and zero.
 * setReaction and removeReaction change local state only after the server reports success, and
 * they print errors without changing anything.
 */
package com.evrerio.us.viewModels.viewholders

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.evrerio.us.core.activity.WannaAbstractActivity
import com.evrerio.us.core.activity.WannaAbstractViewModel
import com.evrerio.us.core.context.result
import com.evrerio.us.models.ContestEntry
import com.evrerio.us.models.buzz.ReactionBody
import com.evrerio.us.models.buzz.ReactionResponse
import com.evrerio.us.models.response.NetworkErrorResponse
import com.evrerio.us.viewModels.home.HomeActivityViewModel

class ReactionsViewHolder() {
    lateinit var context: WannaAbstractActivity
    lateinit var mainViewModel: WannaAbstractViewModel

    constructor(contestEntry: ContestEntry, viewModel: WannaAbstractViewModel) : this() {
        this.mainViewModel = viewModel
        this.contestEntry = contestEntry
        viewModel.context?.let { context = it }
        this.like= contestEntry.viewer_liked
        this.dislike = contestEntry.viewer_disliked
        this.likeCount = contestEntry.num_likes
        this.dislikeCount = contestEntry.num_dislikes
        viewModel.context?.let { context = it }
    }
    /**
     * Backing Compose state, so composables that read like or dislike recompose when a request
     * changes them.
     */
    private val likeState = mutableStateOf(false)
    private val dislikeState = mutableStateOf(false)
    var like: Boolean
        get() = likeState.value
        set(value) {
            likeState.value = value
        }

    var dislike: Boolean
        get() = dislikeState.value
        set(value) {
            dislikeState.value = value
        }



    /**
     * Int-specialised state for the counts; both stay 0 unless the secondary constructor or a
     * caller assigns them.
     */
    private val likeCountState = mutableIntStateOf(0)
    private val dislikeCountState = mutableIntStateOf(0)
    var likeCount: Int
        get() = likeCountState.intValue
        set(value) {
            likeCountState.intValue = value
        }

    var dislikeCount: Int
        get() = dislikeCountState.intValue
        set(value) {
            dislikeCountState.intValue = value
        }


    var contestEntry = ContestEntry()
    /**
     * parlayEntry is the contest_parlay_entry_id sent to the server; the flags and counts changed
     * here belong to this holder, not to contestEntry.
     */
    fun setReaction(isLike: Boolean = true, parlayEntry:Int){
        // Falls back to the activity's HomeActivityViewModel when none was given, which requires
        // context to be assigned first, otherwise the lateinit read throws.
        if (!this::mainViewModel.isInitialized)
            mainViewModel = context.getViewModel(HomeActivityViewModel::class.java)
        // reaction type: 1 = like, 2 = dislike
        val reactionBody = ReactionBody(reaction_type_id = if(isLike) 1 else 2, contest_parlay_entry_id = parlayEntry)
        mainViewModel.load(false) {
            // Without an online client the block returns and no request is sent.
            val client = mainViewModel.doWhenOnline()?:return@load
            val response = client.setReaction(reactionBody)
            // A null response is ignored through the safe call.
            response?.result(vm = mainViewModel,
                onSuccess = { _: ReactionResponse ->
                    if (isLike) {
                        // Example: like false, dislike true, counts 3 and 2 become like true,
                        // dislike false, counts 4 and 1.
                        like = !like
                        likeCount++
                        if (dislike) {
                            dislike = false
                            dislikeCount--
                        }
                    }
                    else {
                        // Mirror of the like branch, clearing any existing like and lowering its
                        // count.
                        dislike = !dislike
                        dislikeCount++
                        if (like) {
                            like = false
                            likeCount--
                        }
                    }

                },
                onError = { error: NetworkErrorResponse ->
                    println("error on like $error")
                }
            )
        }
    }
    fun removeReaction(isLike: Boolean = true, parlayEntry:Int){
        if (!this::mainViewModel.isInitialized)
            mainViewModel = context.getViewModel(HomeActivityViewModel::class.java)
        val reactionBody = ReactionBody(reaction_type_id = if(isLike) 1 else 2, contest_parlay_entry_id = parlayEntry)
        mainViewModel.load(false) {
            val client = mainViewModel.doWhenOnline()?: return@load
            val response = client.removeReaction(reactionBody)
            response?.result(vm = mainViewModel,
                onSuccess = { _: ReactionResponse ->
                    if (isLike) {
                        // Clears the chosen flag whatever its prior value, so a count of 4 becomes
                        // 3.
                        like = false
                        likeCount--
                    }
                    else {
                          dislike = false
                          dislikeCount--
                    }
                },
                onError = { error: NetworkErrorResponse ->
                    println("error on delete all $error")
                }
            )
        }
    }

}
