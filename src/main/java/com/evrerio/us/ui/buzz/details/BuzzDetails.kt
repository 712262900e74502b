/*
 * Shows the details screen for one buzz by hosting an inflated view layout inside Compose and
 * filling its comment-input and chat slots with Compose content. BuzzDetails asks BuzzViewModel to
 * load a view holder and inflates the binding once viewHolderLoadedKey is set, inserting the
 * holder's details view. On each RESUMED state with no chat callback, initBuzz connects
 * ChatViewModel to the buzz. On dispose, the chat subscription is cancelled and the holder and
 * both flags are cleared, so the next entry waits for a fresh load.
 */
package com.evrerio.us.ui.buzz.details

import android.content.Context
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.currentStateAsState
import com.evrerio.us.core.activity.WannaAbstractActivity
import com.evrerio.us.core.context.getViewModel
import com.evrerio.us.core.context.popBack
import com.evrerio.us.legacy.databinding.ActivityBuzzDetailBinding
import com.evrerio.us.models.buzz.Buzz
import com.evrerio.us.ui.buzz.FullImageBuzz
import com.evrerio.us.ui.buzz.model_holder.getDetailsView
import com.evrerio.us.ui.components.BasicScaffold
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import com.evrerio.us.ui.components.chat.compose_chat.elements.AddComment
import com.evrerio.us.ui.components.chat.compose_chat.elements.Chat
import com.evrerio.us.ui.components.chat.compose_chat.extension.handleMessages
import com.evrerio.us.viewModels.BuzzViewModel

@Composable
fun BuzzDetails(buzzId: String? = "0", commentId: String? = null) {
    val context = LocalContext.current
    val buzzViewModel = context.getViewModel(BuzzViewModel::class.java)
    // Kept in state so the lifecycle effect can hand it to initBuzz; it stays null until the
    // AndroidViewBinding update block has run.
    var binding: ActivityBuzzDetailBinding? by remember { mutableStateOf(null) }

    BasicScaffold(
        title = "Buzz",
        backAction = { context.popBack() }
    ) {
        if (buzzViewModel.viewHolderLoadedKey) {
            AndroidViewBinding(ActivityBuzzDetailBinding::inflate) {
                binding = this
                buzzViewModel.viewHolderSelected
                    ?.getDetailsView()
                    ?.also {
                        // Index 0 puts the details view ahead of the layout's existing children.
                        binding?.generalBuzzDetails?.addView(it, 0)
                    }
                buzzViewModel.bindingLoadedKey = true
            }

            FullImageBuzz(buzzViewModel, onDismiss = {}, details = true)
        }
    }

    // Keyed on context, so this cleanup runs when the composable leaves composition or the context
    // changes.
    DisposableEffect(context) {
        onDispose {
            val vmChat = context.getViewModel(ChatViewModel::class.java)
            vmChat.cancelSubscriptionBuzz()
            buzzViewModel.viewHolderSelected = null
            buzzViewModel.viewHolderLoadedKey = false
            buzzViewModel.bindingLoadedKey = false
        }
    }

    LaunchedEffect(true) {
        // Runs once per entry into composition; a null id falls back to "0", matching the
        // parameter default.
        buzzViewModel.getOrCreateViewHolder(buzzId ?: "0")
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycleState by lifecycleOwner.lifecycle.currentStateAsState()
    val viewModel = context.getViewModel(ChatViewModel::class.java)
    LaunchedEffect(lifecycleState) {
        when (lifecycleState) {
            Lifecycle.State.DESTROYED,
            Lifecycle.State.INITIALIZED,
            Lifecycle.State.CREATED,
            Lifecycle.State.STARTED -> {
            }
            Lifecycle.State.RESUMED -> {
                buzzViewModel.showFullImage = false
                (context as WannaAbstractActivity).window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
                // Setup runs only while callbackBuzz is null. If the holder has not loaded at this
                // point, nothing happens until a later RESUMED. If binding is still null, only the
                // view model gets initialized.
                if (viewModel.callbackBuzz == null) {
                    buzzViewModel.viewHolderSelected
                        ?.also {
                            initBuzz(it.buzz, context, commentId, binding)
                        }
                }
            }
        }
    }

}

private fun initBuzz(
    buzz: Buzz,
    context: Context,
    commentId: String?,
    binding: ActivityBuzzDetailBinding?,
) {
    val vmChat = context.getViewModel(ChatViewModel::class.java)
    // Scopes the chat to the "buzz" type and this buzz's id before either Compose slot reads it.
    vmChat.initViewModel("buzz", buzz.id)

    binding?.addCommentBuzz?.apply {
        // Keeps the composition until the view tree's lifecycle is destroyed, rather than
        // disposing it when the view detaches.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AddComment(model = vmChat) {
                // Collapses the app bar with animation when AddComment fires its callback.
                binding.appBarBuzz.setExpanded(false, true)
            }
        }
    }

    vmChat.delay(50) {
        // handleMessages is skipped if a callback was set during the delay.
        if (vmChat.callbackBuzz == null) {
            vmChat.handleMessages()
        }

        binding?.chatBuzz?.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Chat(
                    model = vmChat,
                    limit = buzz.num_comments ?: 0,
                    offset = commentId?.toInt()
                )
            }
        }
        // When opening at a specific comment, the app bar collapses without animation so the chat
        // is in view.
        if (commentId != null) binding?.appBarBuzz?.setExpanded(false)
    }

}
