/*
 * Holds the reaction state of one chat item and handles its like, dislike and profile actions. The
 * reaction fields are Compose state, so UI that reads them recomposes when addLike or addDislike
 * changes them. Each of these sends the reaction through ReactionsUtils and then toggles the local
 * flags and counts, so like and unlike are never both set. Subclasses supply the author id and
 * user details, which navigateToUserProfile needs. context is lateinit, so it must be set, through
 * the second constructor or directly, before any action runs.
 */
package com.evrerio.us.ui.components.chat.compose_chat

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.evrerio.us.core.activity.WannaAbstractActivity
import com.evrerio.us.core.context.navigate
import com.evrerio.us.core.network.ApiClient
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.models.response.MediaObj
import com.evrerio.us.models.response.UserDetails
import com.evrerio.us.ui.components.chat.compose_chat.reaction.ReactionsUtils
import com.evrerio.us.viewModels.home.HomeActivityViewModel

import java.util.Locale

abstract class ChatItemViewHolder {

    constructor()

    constructor(context: WannaAbstractActivity) : this() {
        this.context = context
    }


    /**
     * Compose-observed state: setting these redraws the reaction icons and counters.
     */
    var like by mutableStateOf(false)
    var unlike by mutableStateOf(false)
    var likeCount by mutableIntStateOf(0)
    var unlikeCount by mutableIntStateOf(0)
    lateinit var context: WannaAbstractActivity
    open fun update() {}
    var id: Int = 0
    var isReply: Boolean = false
    var tagUsername = ""
    private var apiClient: ApiClient? = null
    var status: String = ""



    fun addLike() {
        // Items whose status equals DELETED ignore reactions.
        if (status != DELETED) {
            context.getViewModel(ChatViewModel::class.java).api?.let { api ->
                apiClient = api
            }
            // Reaction id 1 means like. The current like flag is passed before setReactionIcon
            // toggles it.
            ReactionsUtils.likeOrUnlikeAction(
                isReply = isReply,
                like = like,
                idReaction = 1,
                id = id,
                context = context,
                onRemoveIcon = {},
                onSetIcon = {},
            )
            setReactionIcon(true)
        }
    }

    /**
     * Example: with like false, unlike true, likeCount 3 and unlikeCount 5, calling with true
     * gives like true, likeCount 4, unlike false and unlikeCount 4.
     */
    private fun setReactionIcon(setLike: Boolean) {
        if (setLike) {
            if (like) {
                like = false
                likeCount--
            } else {
                like = true
                likeCount++
                if (unlike) {
                    unlikeCount--
                    unlike = false
                }
            }
        } else {
            if (unlike) {
                unlike = false
                unlikeCount--
            } else {
                unlike = true
                unlikeCount++
                if (like) {
                    like = false
                    likeCount--
                }
            }
        }
    }

    fun addDislike() {
        context.getViewModel(ChatViewModel::class.java).api?.let { api ->
            apiClient = api
        }
        if (status != DELETED) {
            // Positional arguments in the same order as addLike, with reaction id 2 for dislike.
            ReactionsUtils.likeOrUnlikeAction(
                isReply,
                unlike,
                2,
                id,
                context,
                {},
                {},
            )
            setReactionIcon(false)
        }
    }

    open fun showReportDeleteDialog(action: () -> Unit) {
    }

    fun navigateToUserProfile() {
        val pref = context.getViewModel(ChatViewModel::class.java).prefs
        pref?.let {
            if (it.isSessionActive) {
                val createdBy = getCreatedBy()
                // Tapping your own author id does nothing.
                if (it.userID != createdBy) {
                    // A null user or username gives null, which does not equal false, so no
                    // navigation happens.
                    if (getUserDetails()?.username?.lowercase(Locale.ROOT)?.contains(
                            "deleted",
                        ) == false
                    ) {
                        context.navigate(Route.USER_PROFILE_WORKING.withParameter("$createdBy"))
                    }
                }
            } else {
                // Without an active session, the signup popup opens if the home view model has a
                // context.
                context.getViewModel(HomeActivityViewModel::class.java).context?.navigate(Route.SIGNUP_POPUP)            }
        }
    }

    /**
     * Base defaults of 0, null and empty string are meant to be overridden by subclasses.
     */
    open fun getCreatedBy(): Int {
        return 0
    }

    open fun getMediaObject(): MediaObj? {
        return null
    }

    open fun getSchedule(): String {
        return ""
    }

    open fun getUserDetails(): UserDetails? {
        return null
    }
}
