/*
 * Draws the row of reaction controls for a chat item: a like icon and count, a dislike icon and
 * count, and a Reply label. The icons and count colors follow the holder's like and unlike flags.
 * Taps call the holder's addLike or addDislike, or pass the tag username and a post id to setReply
 * on ChatViewModel. Both reaction taps check the stored session user and text markers for deleted
 * accounts and deleted messages at the moment of the tap.
 */
package com.evrerio.us.ui.components.chat.compose_chat.reaction

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrerio.us.R
import com.evrerio.us.core.context.getViewModel
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.chat.compose_chat.ChatItemViewHolder
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import com.evrerio.us.ui.components.chat.compose_chat.CommentReplyViewHolder
import com.evrerio.us.ui.components.chat.compose_chat.extension.setReply
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.ui.resources.GrayBC
import java.util.Locale

/**
 * likeCount and unlikeCount are shown with toString as raw numbers; the like count is drawn at
 * weight 600 while the dislike count uses normal weight.
 */
@Composable
fun ReactionBar(holder: ChatItemViewHolder) {
    val context = LocalContext.current
    val viewModel = getVM(ChatViewModel::class.java)
    // A null prefs counts as a signed-out user, so neither reaction can be added.
    val prefs = viewModel.prefs
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier,
    ) {
        Image(
            painter = painterResource(if (holder.like) R.drawable.ic_like_active else R.drawable.ic_fire_disable),
            modifier = Modifier.width(18.dp).height(18.dp).click {
                // only for a signed-in user, never on deleted accounts or deleted messages
                if (prefs?.sessionUser != null &&
                    holder.getUserDetails()?.username?.lowercase(Locale.ROOT)?.contains(
                        "deleted account",
                        false
                    ) == false
                ) {
                    // Reached only when a session user exists and the author's username is known
                    // and, once lowercased, lacks the deleted-account marker. A null username or
                    // null user details makes the comparison null rather than false, which blocks
                    // the tap. A message with no text passes, while text such as "This message has
                    // been deleted" lowercases to contain "been deleted" and is blocked.
                    if (holder.getMediaObject()?.text == null ||
                        holder.getMediaObject()?.text?.lowercase(Locale.ROOT)?.contains(
                            "been deleted",
                            false
                        ) == false
                    )
                        holder.addLike()
                }
            },
            contentDescription = "", alpha = 1.0F
        )
        Text(
            holder.likeCount.toString(),
            Modifier.padding(start = 1.dp, top = 0.dp, end = 19.dp, bottom = 0.dp),
            color = if (holder.like) PurpleB0 else GrayBC,
            fontSize = 10.sp,
            fontStyle = null,
            fontWeight = FontWeight(600),
            fontFamily = montserrat,
            textDecoration = null,
            textAlign = TextAlign.Center
        )
        Image(
            painter = painterResource(if (holder.unlike) R.drawable.ic_unlike_active else R.drawable.ic_unlike),
            modifier = Modifier.size(18.dp).click {
                // only for a signed-in user, never on deleted accounts or deleted messages
                if (prefs?.sessionUser != null &&
                    holder.getUserDetails()?.username?.lowercase(Locale.ROOT)?.contains(
                        "deleted account",
                        false
                    ) == false
                ) {
                    // This is the same gate as on the like icon, so a deleted author or a deleted
                    // message blocks both reactions alike.
                    if (holder.getMediaObject()?.text == null ||
                        holder.getMediaObject()?.text?.lowercase(Locale.ROOT)?.contains(
                            "been deleted",
                            false
                        ) == false
                    )
                        holder.addDislike()
                }
            },
            contentDescription = "", alpha = 1.0F
        )
        Text(
            holder.unlikeCount.toString(),
            Modifier.padding(start = 3.dp, top = 0.dp, end = 5.dp, bottom = 0.dp),
            color = if (holder.unlike) PurpleB0 else GrayBC,
            fontSize = 10.sp,
            fontStyle = null,
            fontWeight = FontWeight.Normal,
            fontFamily = montserrat,
            textDecoration = null,
            textAlign = null
        )
        Text(
            stringResource(com.evrerio.us.core.R.string.reply),
            Modifier.padding(start = 15.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                .click {
                    // Unlike the reaction checks, this compares status exactly and
                    // case-sensitively, and only for replies, so a non-reply item with status
                    // "Deleted" can still be replied to.
                    if (holder.isReply && holder.status == "Deleted") return@click
                    // For a CommentReplyViewHolder the target comes from reply.post instead of the
                    // holder's own id, so answering a reply points at that value.
                    val post_id = if (holder is CommentReplyViewHolder) (holder as CommentReplyViewHolder).reply.post else holder.id
                    // ChatViewModel is fetched from the context at tap time rather than reusing
                    // the one obtained above through getVM.
                    val viewModel = context.getViewModel(ChatViewModel::class.java)
                    viewModel.setReply(holder.tagUsername, post_id)
                },
            color = GrayBC,
            fontSize = 10.sp,
            fontStyle = null,
            fontWeight = FontWeight.Normal,
            fontFamily = montserrat,
            textDecoration = null,
            textAlign = null
        )
    }
}
