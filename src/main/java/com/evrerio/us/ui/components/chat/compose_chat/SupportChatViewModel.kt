/*
 * Backs a support chat screen. It finds the user's support ticket, loads its latest messages,
 * pages in older ones and sends new messages, creating a ticket first when none is known.
 * getSupportTicket passes the first ticket's id to getChatSupport, which fills comments and
 * totalComments and scrolls to the newest message. getPaginationComments follows the stored
 * previous link to prepend older pages. checkSupportMessage either creates a ticket or posts to
 * idTicket, and each successful post reloads the chat; every request runs in its own new coroutine
 * scope on the main dispatcher.
 */
package com.evrerio.us.ui.components.chat.compose_chat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.evrerio.us.core.activity.WannaAbstractViewModel
import com.evrerio.us.core.context.handleNoInternet
import com.evrerio.us.core.context.isOnline
import com.evrerio.us.core.context.result
import com.evrerio.us.core.network.ApiClient
import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.models.response.NetworkErrorResponse
import com.evrerio.us.models.response.PostResponse
import com.evrerio.us.models.response.PostResponseData
import com.evrerio.us.response.BodyReadSupport
import com.evrerio.us.response.PostBodySupport
import com.evrerio.us.response.SupportTicket
import com.evrerio.us.ui.resources.Gray88
import com.evrerio.us.ui.resources.GrayE4
import com.evrerio.us.ui.resources.PurpleB0

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class SupportChatViewModel @Inject constructor(
    api: ApiClient?,
    prefs: PrefsWrapper?,
    eventBus: EventBus?
) : WannaAbstractViewModel(api, prefs, eventBus) {
    /**
     * Passes null for the API client, preferences and event bus.
     */
    constructor() : this(null, null, null)

    var type: String = ""
    var id = 0
    var count = 0
    /**
     * Zero means no ticket is known yet, and checkSupportMessage then creates one. It is set by
     * getSupportTicket or createSupportTicket.
     */
    var idTicket = 0
    var isReply = false
    /**
     * First ticket from the last getSupportTicket call; its isReadUser feeds isRead when the chat
     * loads from outside the chat.
     */
    private var ticketAux : SupportTicket? = null

    var isOnTheBottom = false
    /**
     * Link to the next older page. An empty value means there is none, so getPaginationComments
     * only clears loading.
     */
    private var previousUrl: String = ""
    var comments: MutableList<PostResponseData> = mutableListOf()
    /**
     * comments is a plain list and not observed state, so the UI depends on this count changing to
     * see new messages.
     */
    var totalComments by mutableIntStateOf(0)
    val lazyColumnListState: LazyListState by mutableStateOf(LazyListState())
    /**
     * One CommentViewHolder per message id, reused by getViewHolder.
     */
    private val viewHolders = mutableListOf<CommentViewHolder>()

    var showImagePreview by mutableStateOf(false)
    var colorSend by mutableStateOf(Gray88)
    var colorPlus by mutableStateOf(PurpleB0)
    var commentChat by mutableStateOf("")
    private var initialRun = true
    var showEmptyState by mutableStateOf(false)
    var isRead by mutableStateOf(true)
    var supportBody = PostBodySupport(0, 0, "", "", 0, "")

    companion object {
        // Shared by every instance and not reset by initViewModel or clearComments; pageUrl keeps
        // each previous link already requested, so pagesLoaded counts a link once.
        var pagesLoaded = 0
        var pageUrl = mutableListOf<String>()
    }

    fun initViewModel(type: String, id: Int) {
        this.type = type
        this.id = id
        initialRun = true
        this.initViewModel()
    }

    fun clearComments() {
        this.comments.clear()
        totalComments = 0
    }

    /**
     * Does nothing without a context. On success the response's previous link replaces
     * previousUrl, or empties it when absent, so each call steps back one page until the server
     * stops returning a link; failures are only printed.
     */
    fun getPaginationComments() {
        if (context != null) {
            if (previousUrl.isNotEmpty()) {
                // The link is recorded before the request, so calling again with the same link
                // sends the request again without counting it a second time.
                if (!pageUrl.contains(previousUrl)) {
                    pageUrl.add(previousUrl)
                    pagesLoaded++
                }
                val job = SupervisorJob()
                val scope = CoroutineScope(Dispatchers.Main + job)
                scope.launch {
                    val model = doWhenOnline() ?: return@launch
                    val call = model.getPostPagination(previousUrl)
                    call?.result(this@SupportChatViewModel, {
                        previousUrl = if (it.previous != null && it.previous?.isNotEmpty() == true) {
                            it.previous ?: ""
                        } else {
                            ""
                        }
                        addCommentsToList(it.data)
                    }, {
                        println("support  pagination fail $it")
                    })
                }
            } else {
                setLoading(false)
            }
        }
    }

    // Older pages are prepended; comments already in the list are replaced in place.
    private fun addCommentsToList(items: List<PostResponseData>) {
        // Walked in reverse because each new item goes to index 0. For example, page [a, b] onto
        // [c]: b gives [b, c], then a gives [a, b, c], keeping the page's order ahead of existing
        // comments.
        for (item in items.reversed()) {
            val index: Int = comments.indexOfFirst { it.id == item.id }
            if (index >= 0) {
                comments[index] = item
                getViewHolder(comments[index]).updateReplies(comments[index])
            } else {
                comments.add(0, item)
            }
        }
        // totalComments only grows here. When nothing new was added and it is still 0, the empty
        // state is shown.
        if (totalComments < comments.size) {
            totalComments = comments.size
            showEmptyState = false
        } else if (totalComments == 0) {
            showEmptyState = true

        }
        setLoading(false)
    }

    /**
     * Returns the cached holder for message.id, or creates one from the context. Without a context
     * a blank holder is built and cached instead.
     */
    fun getViewHolder(message: PostResponseData): CommentViewHolder {
        var viewHolder = CommentViewHolder()
        val activity = context
        if (activity != null) {
            viewHolder = viewHolders.firstOrNull { it.id == message.id }
                ?: CommentViewHolder(activity, message)
        }
        // A newly made holder is cached as is; a reused one takes message and redraws.
        if (!viewHolders.contains(viewHolder)) {
            viewHolders.add(viewHolder)
        } else {
            viewHolder.updateComment(message)
            viewHolder.update()
        }
        return viewHolder
    }

    fun setPreviewImage(post: PostBodySupport) {
        showImagePreview = true
        supportBody = post
        colorSend = PurpleB0
        colorPlus = GrayE4
    }

    /**
     * Requests 50 messages of the ticket with "oldest" ordering. Outside the chat the list is
     * always replaced; inside it, the same happens unless more than 49 are already counted.
     */
    private fun getChatSupport(idTicket: Int, insideChat: Boolean) {
        val job = SupervisorJob()
        val scope = CoroutineScope(Dispatchers.Main + job)
        if (context?.isOnline() == true) {
            scope.launch {
                val model = doWhenOnline() ?: return@launch
                val call = model.getPostsSupportMessage(
                    idTicket, "oldest", true, 50
                )
                call?.result(this@SupportChatViewModel, {
                    // Unlike pagination, an absent link leaves the previous value in place.
                    if (it.previous != null && it.previous?.isNotEmpty() == true) {
                        previousUrl = it.previous ?: ""
                    }
                    if (it.count != 0) {
                        showEmptyState = false
                        // Once a full page is shown inside the chat, only the last returned
                        // message is appended. For example, with 50 shown and one just sent,
                        // totalComments becomes 51.
                        if (totalComments > 49 && insideChat) {
                            totalComments = comments.size + 1
                            comments.add(it.data.last())
                        } else {
                            comments = it.data.toMutableList()
                            totalComments = it.data.size
                        }
                        // Outside the chat, if any message was posted by someone other than the
                        // current user, isRead takes the ticket's isReadUser flag, or true when no
                        // ticket is stored.
                        if (!insideChat && comments.firstOrNull { comment -> comment.postBy != prefs?.userID } != null){
                            isRead = ticketAux?.isReadUser ?: true
                        }

                        // The scroll runs as a child coroutine; isOnTheBottom is set without
                        // waiting for it.
                        launch(block = ScrollToLatestSupportMessage(this@SupportChatViewModel))
                        isOnTheBottom = true
                    } else {
                        isRead = true
                        showEmptyState = true
                        totalComments = 0
                    }
                }, {
                    println("error on getPostsSupportMessage $it")
                })
            }
        } else {
            context?.run {
                handleNoInternet()
            }
        }
    }

    /**
     * Only the first returned ticket is used. An empty list shows the empty state and leaves
     * idTicket unchanged; offline, handleNoInternet runs and no request is made.
     */
    fun getSupportTicket(insideChat: Boolean) {
        val job = SupervisorJob()
        val scope = CoroutineScope(Dispatchers.Main + job)
        if (context?.isOnline() == true) {
            scope.launch {
                val model = doWhenOnline() ?: return@launch
                val call = model.getSupportMessage()
                call?.result(this@SupportChatViewModel, {
                    if (it.data.isEmpty()) {
                        showEmptyState = true
                    } else {
                        idTicket = it.data.first().id
                        ticketAux = it.data.first()
                        getChatSupport(idTicket, insideChat)
                    }
                }, {
                    println("Error getSupportMessage $it")
                })
            }

        } else {
            context?.run {
                handleNoInternet()
            }
        }
    }

    /**
     * Stores the new ticket id in idTicket and in supportBody.supportMessage, then sends body
     * through sendSupportMessage. A creation error reaches onError.
     */
    private fun createSupportTicket(
        body: PostBodySupport,
        onSuccess: (data: PostResponse) -> Unit,
        onError: (error: NetworkErrorResponse) -> Unit,
        insideChat: Boolean
    ) {
        val job = SupervisorJob()
        val scope = CoroutineScope(Dispatchers.Main + job)
        scope.launch {
            val model = doWhenOnline() ?: return@launch
            val call = model.createSupportMessage()
            call?.result(this@SupportChatViewModel, {
                idTicket = it.data.id
                supportBody.supportMessage = idTicket
                sendSupportMessage(body,  onSuccess, onError, insideChat)
            }, {
                println("error create $it")
                onError(it)
            })
        }
    }

    /**
     * On success the chat is reloaded before onSuccess runs. Offline, neither callback is called
     * and handleNoInternet runs.
     */
    private fun sendSupportMessage(
        body: PostBodySupport,
        onSuccess: (data: PostResponse) -> Unit,
        onError: (error: NetworkErrorResponse) -> Unit,
        insideChat: Boolean
    ) {
        val job = SupervisorJob()
        val scope = CoroutineScope(Dispatchers.Main + job)
        if (context?.isOnline() == true) {
            scope.launch {
                val model = doWhenOnline() ?: return@launch
                val call = model.createPostSupport(
                    body
                )
                call?.result(this@SupportChatViewModel, {
                    getChatSupport(idTicket, insideChat)
                    onSuccess(it)
                }, {
                    onError(it)
                })
            }
        } else {
            context?.run {
                handleNoInternet()
            }
        }
    }

    fun checkSupportMessage(
        body: PostBodySupport,
        onSuccess: (data: PostResponse) -> Unit,
        onError: (error: NetworkErrorResponse) -> Unit,
        insideChat: Boolean
    ) {
        // Zero means no ticket is known, so one is created before the message is posted.
        if (idTicket == 0) {
            createSupportTicket(body, onSuccess, onError, insideChat)
        } else {
            sendSupportMessage(body, onSuccess, onError, insideChat)
        }
    }

    /**
     * Marks idTicket as read on the server and sets isRead only after success; errors are just
     * printed.
     */
    fun setReadTicket() {
        val job = SupervisorJob()
        val scope = CoroutineScope(Dispatchers.Main + job)
        scope.launch {
            val model = doWhenOnline() ?: return@launch
            val body = BodyReadSupport(
                true, idTicket
            )
            val call = model.setReadSupport(body)
            call?.result(this@SupportChatViewModel, {
                isRead = true
            }, {
                println("error create $it")
            })
        }
    }

}
