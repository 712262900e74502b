/*
 * Holds the state and server calls behind a Compose chat and comment screen. Compose-backed
 * properties drive recomposition, while plain fields hold the paging cursor, the loaded `comments`
 * and the reply target. Pages from getComments and getPaginationComments both pass through
 * addCommentsToList, which merges by id, refreshes cached CommentViewHolder objects and recomputes
 * totalComments and showTrashTalk. The page URLs and page counter sit in the companion object, so
 * every instance shares them and reloadPaginated can replay them. initViewModel(type, id) must run
 * before loading, because getComments does nothing while id is 0.
 */
package com.evrerio.us.ui.components.chat.compose_chat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

import com.amazonaws.amplify.generated.graphql.OnCreateChatContentSubscription
import com.amazonaws.amplify.generated.graphql.OnCreateChatContestParlayEntrySubscription
import com.amazonaws.amplify.generated.graphql.OnCreateChatContestParlaySubscription
import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall
import com.evrerio.us.core.activity.WannaAbstractViewModel
import com.evrerio.us.core.network.ApiClient
import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.models.PostBodyParlay
import com.evrerio.us.models.response.NotificationSettings
import com.evrerio.us.models.response.PostResponseData
import com.evrerio.us.models.response.ResponseNotificationSettings
import com.evrerio.us.response.GlobalSearch
import com.evrerio.us.ui.components.chat.compose_chat.extension.getCommentChat
import com.evrerio.us.ui.components.chat.compose_chat.extension.getIndividualNotification
import com.evrerio.us.ui.components.chat.compose_chat.extension.getPostPagination
import com.evrerio.us.ui.components.chat.compose_chat.extension.searchUserMention
import com.evrerio.us.ui.components.chat.compose_chat.extension.updateIndividualNotification
import com.evrerio.us.ui.resources.Gray88
import com.evrerio.us.ui.resources.PurpleCC

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class ChatViewModel @Inject constructor(api: ApiClient?, prefs: PrefsWrapper?, eventBus: EventBus?) :
    WannaAbstractViewModel(api, prefs, eventBus) {

    /**
     * Cache used by getViewHolder, matched by comment id; this class adds entries but never
     * removes them.
     */
    private val viewHolders = mutableListOf<CommentViewHolder>()

    /**
     * Each property of this kind wraps a private Compose state, so composables that read it
     * recompose when it is written. The value is lowercased before it is sent, so "Recent" goes
     * out as "recent".
     */
    private val filterSelectedState = mutableStateOf("Recent")
    var filterSelected: String
        get() = filterSelectedState.value
        set(value) {
            filterSelectedState.value = value
        }

    /**
     * A plain list that Compose does not observe, so the UI learns of changes through
     * totalComments, showTrashTalk or the completed callback.
     */
    var comments = mutableListOf<PostResponseData>()
    var urlPreview = PostBodyParlay(0, 0, "", "", 0, "")
    var initialRun: Boolean = true
    var allowingMention: Boolean = true

    var type = ""
    /**
     * Cursor for the next page; getPaginationComments stops while it is empty.
     */
    var nextUrl = ""
    var imageChat = ""
    var id: Int = 0

    var count: Int = 0

    var idReply = 0

    var isReply = false

    private val showImagePreviewState = mutableStateOf(false)
    var showImagePreview: Boolean
        get() = showImagePreviewState.value
        set(value) {
            showImagePreviewState.value = value
        }

    private val colorSendState = mutableStateOf(Gray88)
    var colorSend: Color
        get() = colorSendState.value
        set(value) {
            colorSendState.value = value
        }

    private val colorPlusState = mutableStateOf(PurpleCC)
    var colorPlus: Color
        get() = colorPlusState.value
        set(value) {
            colorPlusState.value = value
        }

    private val commentChatState = mutableStateOf("")
    var commentChat: String
        get() = commentChatState.value
        set(value) {
            commentChatState.value = value
        }

    private val totalCommentsState = mutableIntStateOf(0)
    var totalComments: Int
        get() = totalCommentsState.intValue
        set(value) {
            totalCommentsState.intValue = value
        }

    private val shouldShowFilterState = mutableStateOf(false)
    var shouldShowFilter: Boolean
        get() = shouldShowFilterState.value
        set(value) {
            shouldShowFilterState.value = value
        }

    private val showTrashTalkState = mutableStateOf(false)
    var showTrashTalk: Boolean
        get() = showTrashTalkState.value
        set(value) {
            showTrashTalkState.value = value
        }

    private val enableMentionState = mutableStateOf(false)
    var enableMention: Boolean
        get() = enableMentionState.value
        set(value) {
            enableMentionState.value = value
        }

    private val mentionUserState = mutableStateOf("")
    var mentionUser: String
        get() = mentionUserState.value
        set(value) {
            mentionUserState.value = value
        }

    var mentions = mutableStateOf(listOf<GlobalSearch>())

    private val lazyListStateState = mutableStateOf(LazyListState())
    var lazyListState: LazyListState
        get() = lazyListStateState.value
        set(value) {
            lazyListStateState.value = value
        }

    private val showAddMenuState = mutableStateOf(false)
    var showAddMenu: Boolean
        get() = showAddMenuState.value
        set(value) {
            showAddMenuState.value = value
        }

    private val showImageChatState = mutableStateOf(false)
    var showImageChat: Boolean
        get() = showImageChatState.value
        set(value) {
            showImageChatState.value = value
        }

    private val stateFloatState = mutableIntStateOf(-1)
    var stateFloat: Int
        get() = stateFloatState.intValue
        set(value) {
            stateFloatState.intValue = value
        }

    /**
     * Stores the target and sets initialRun before calling the inherited no-argument
     * initViewModel; the id set here is the one getComments checks.
     */
    fun initViewModel(type: String, id: Int) {
        this.type = type
        this.id = id
        this.initialRun = true
        initViewModel()
    }

    /**
     * Shared by every instance of the view model. pageUrl records each pagination URL once, and
     * pagesLoaded counts the first page plus each new URL: one first page and two distinct next
     * URLs give 3. Nothing in this class resets them, not even getComments(clear = true).
     */
    companion object {
        var pagesLoaded = 0
        var pageUrl = mutableListOf<String>()
    }

    fun getComments(clear: Boolean, completed: ((List<PostResponseData>) -> Unit)?) {

        if (clear) {
            comments.clear()
            totalComments = 0
            initialRun = true
        }

        // The empty-chat state stays hidden until addCommentsToList decides it from the response.
        showTrashTalk = false

        // Comes after the clear step, so a clear still empties the list even when no target is
        // set.
        if (id == 0) return

        getCommentChat(
            id,
            type,
            filterSelected.lowercase(),
            {
                it?.let {
                    // Only a non-empty next overwrites the cursor; a null or empty one keeps the
                    // previous value, whereas getPaginationComments blanks it.
                    it.next?.let {
                        if (it.isNotEmpty()) {
                            nextUrl = it
                        }
                    }
                    addCommentsToList(it.data)
                    // Increments only from 0, so repeated first-page loads count as one page.
                    if (pagesLoaded == 0) ++pagesLoaded
                    completed?.let { it1 -> it1(it.data) }
                }
            },
            {
                println("getting comment fail $it")
            })

    }

    /**
     * Returns without scrolling for a null, zero or negative id, or for an id not in items. The
     * index is taken from items, so items must be in the same order the LazyList shows: ids [9, 7,
     * 5] and comment 7 scroll to index 1.
     */
    suspend fun scrollToComment(comment: Int?, items: List<PostResponseData>) {
        println("Coroutine Scope 0 : Comment $comment")

        comment?.let {
            if (it <= 0) return

            // Ensures indexOfFirst cannot return -1.
            if (!items.any { i -> i.id == it }) return

            val index = items.indexOfFirst { i -> i.id == it }

            lazyListState.scrollToItem(index = index, scrollOffset = 0)

        }

    }

    suspend fun scrollToBottom() {
        // Item 0 is what this class treats as the bottom of the chat.
        lazyListState.scrollToItem(index = 0, scrollOffset = 0)
    }

    fun getPaginationComments() {

        if (context == null) return

        // An empty cursor means there are no more pages.
        if (nextUrl.isEmpty()) return

        // Records the URL before the request so reloadPaginated can replay it later; pagesLoaded
        // grows only for URLs not seen before.
        if (!pageUrl.contains(nextUrl)) {
            pageUrl.add(nextUrl)
            pagesLoaded++
        }

        getPostPagination(
            nextUrl,
            {

                // A null or empty next clears the cursor, which ends pagination.
                it.next?.let {
                    if (it.isNotEmpty()) {
                        nextUrl = it
                    } else {
                        nextUrl = ""
                    }
                } ?: run {
                    nextUrl = ""
                }

                addCommentsToList(it.data)
            },
            {
                println("post pagination fail $it")
            })

    }

    fun reloadPaginated() {

        // Refetches the first page without clearing, so comments already loaded are replaced in
        // place rather than duplicated.
        getComments(false) {

        }

        // Each iteration points nextUrl at a recorded page before requesting it. Every replayed
        // URL is already in pageUrl, so getPaginationComments adds nothing to the list being
        // iterated.
        for (page in pageUrl) {
            nextUrl = page
            getPaginationComments()
        }

    }

    /**
     * Merges by id: a comment already present is replaced at the same position and its view holder
     * is refreshed with the new replies, and a new id is appended at the end.
     */
    private fun addCommentsToList(items: List<PostResponseData>) {
        for (i in items) {
            if (comments.any { it.id == i.id }) {
                val added = comments.first { it.id == i.id }
                val index = comments.indexOf(added)
                comments[index] = i
                getViewHolder(comments[index]).updateReplies(comments[index])
            } else {
                comments.add(i)
            }
        }

        // totalComments only grows to the list size. From 0, a page with 3 new comments sets it to
        // 3 and hides the empty state, while an empty first page leaves it at 0 and shows the
        // empty state.
        if (totalComments < comments.size) {
            totalComments = comments.size
            showTrashTalk = false
        } else if (totalComments == 0) {
            showTrashTalk = true
        }

    }

    fun getMentionUsers(completed: ((List<GlobalSearch>) -> Unit)?) {

        // Skips the search while the mention text contains a line break.
        if (mentionUser.contains("\n")) return

        searchUserMention(mentionUser,
            {
                it?.let {
                    completed?.let { it1 -> it1(it.data) }
                }
            },
            {
                println("getting comment fail $it")
            })

    }

    /**
     * The callback runs only for a non-null response; failures are only printed, so callers get no
     * signal on error.
     */
    fun getChatSetting(completed: ((ResponseNotificationSettings) -> Unit)?, type: String, id: Int) {
        getIndividualNotification(type, id,
            {
                it?.let {
                    completed?.let { it1 -> it1(it) }
                }
            },
            {
                println("getIndividual Notification fail $it")
            })
    }

    /**
     * Same flow as getChatSetting: only a non-null result reaches onSuccess.
     */
    fun updateChatSetting(onSuccess: ((ResponseNotificationSettings?) -> Unit)?, type: String, id: Int, body: NotificationSettings) {
        updateIndividualNotification(type, id, body,
            {
                it?.let {
                    onSuccess?.let { it1 -> it1(it) }
                }
            },
            {
                println("update Individual Notification fail $it")
            })
    }

    /**
     * Callbacks and subscription handles are kept so the cancel methods below can release them.
     */
    var callbackEntry: AppSyncSubscriptionCall.Callback<OnCreateChatContestParlayEntrySubscription.Data>? = null
    var callbackBuzz: AppSyncSubscriptionCall.Callback<OnCreateChatContentSubscription.Data>? = null
    var callbackParlay: AppSyncSubscriptionCall.Callback<OnCreateChatContestParlaySubscription.Data>? = null

    var subscriptionEntry: AppSyncSubscriptionCall<OnCreateChatContestParlayEntrySubscription.Data>? = null
    var subscriptionBuzz: AppSyncSubscriptionCall<OnCreateChatContentSubscription.Data>? = null
    var subscriptionParlay: AppSyncSubscriptionCall<OnCreateChatContestParlaySubscription.Data>? = null

    /**
     * Cancels only if the call is not already cancelled, then drops both the handle and its
     * callback. Once the handle is null, later calls do nothing. An exception is caught and
     * printed; if cancel throws, the fields stay set.
     */
    fun cancelSubscriptionEntry() {
        try {
            subscriptionEntry?.let {
                if (!it.isCanceled)
                    it.cancel()
                subscriptionEntry = null
                callbackEntry = null
            }
        } catch (e: Exception) {
            println("exception subscription entry $e")
        }
    }

    /**
     * Same steps as cancelSubscriptionEntry, applied to the content subscription.
     */
    fun cancelSubscriptionBuzz() {

        try {
            subscriptionBuzz?.let {
                if (!it.isCanceled)
                    it.cancel()
                subscriptionBuzz = null
                callbackBuzz = null
            }
        } catch (e: Exception) {
            println("exception subscription entry $e")
        }
    }

    /**
     * Same steps as cancelSubscriptionEntry, applied to the parlay subscription.
     */
    fun cancelSubscriptionParlay() {
        try {
            subscriptionParlay?.let {
                if (!it.isCanceled)
                    it.cancel()
                subscriptionParlay = null
                callbackParlay = null
            }
        } catch (e: Exception) {
            println("exception subscription entry $e")
        }
    }

    /**
     * With a context, it reuses the cached holder whose id matches or builds a new one. Without a
     * context, it uses a default holder. A holder not yet cached is added; a cached one is given
     * the new message and redrawn.
     */
    fun getViewHolder(message: PostResponseData): CommentViewHolder {

        var holder = CommentViewHolder()

        context?.let {
            holder = viewHolders.find { it.id == message.id } ?: CommentViewHolder(it, message)
        }

        if (!viewHolders.contains(holder)) {
            viewHolders.add(holder)
        } else {
            holder.updateComment(message)
            holder.update()
        }

        return holder
    }

    /**
     * No-argument constructor that passes null for the API client, preferences and event bus.
     */
    constructor() : this(null, null, null)

}

/**
 * Filter values; RECENT matches the initial value of filterSelected.
 */
const val POPULAR = "Popular"
const val RECENT = "Recent"
const val RELEVANT = "Relevant"
