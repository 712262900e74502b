/*
 * Draws one chat comment with its replies, a toggle row for showing, paging and hiding replies,
 * and a vertical connector line. All of its state lives in the passed CommentViewHolder. Before
 * drawing, the reply list and next-page URL are copied from the comment into the holder. The outer
 * Box then measures itself and stores its height, which later sizes the connector. Clicks on the
 * toggle row change the holder's flags and reply list, and the label and icon rotation are derived
 * from those same fields on each composition.
 */
package com.evrerio.us.ui.components.chat.compose_chat.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrerio.us.core.R
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.chat.compose_chat.CommentViewHolder
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.resources.GrayE4
import com.evrerio.us.ui.resources.PurpleB0

@Composable
fun ItemChat(holder: CommentViewHolder = CommentViewHolder()) {

    // Needed to turn the measured pixel height into dp inside the layout callback.
    val density = LocalDensity.current

    // The holder's reply list is refilled from the comment's first page whenever it is empty or
    // the toggle row has never been clicked. After a click, pages appended by pagination are kept
    // instead of being reset on recomposition.
    holder.comment.replies?.data?.let {
        if (holder.replies.isEmpty())
            holder.replies = it
        if (!holder.click)
            holder.replies = it
    }

    // A missing next link becomes an empty string, which the toggle logic below treats as no more
    // pages to load.
    if (holder.getUrl)
        holder.nextUrl = holder.comment.replies?.next ?: ""


    // Stores this item's full height in the holder so the connector column at the end can be sized
    // from it. The value is written after layout, so composition reads the height from an earlier
    // pass.
    Box(
        modifier = Modifier
            .background(color = Color.Transparent)
            .wrapContentHeight()
            .onGloballyPositioned { coordinates ->
                // Obtén la altura de la Column en diferentes formatos
                holder.columnHeightPx = coordinates.size.height.toFloat()
                holder.columnHeightDp = with(density) { coordinates.size.height.toDp() }
            },
        contentAlignment = Alignment.TopStart,
    ) {
        //Main Chat Item
        Column(
            modifier = Modifier
                .padding(vertical = 5.dp)
                .background(color = Color.Transparent),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The parent comment itself, drawn with the holder as is.
            ItemMessage(holder = holder)
            //Replies Chat Item
            Column(
                modifier = Modifier.background(color = Color.Transparent),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Collapsed shows just the first reply, while expanded shows every reply currently
                // held, each through its own reply holder.
                if (holder.replies.isNotEmpty()) {
                    if (holder.expandReplies) {
                        holder.replies.map { reply ->
                            ItemMessage(holder = holder.getReplyViewHolder(reply = reply))
                        }
                    } else
                        ItemMessage(holder = holder.getReplyViewHolder(reply = holder.replies[0]))
                }
            }

            if (holder.hasMoreReplies) {
                Row(
                    Modifier
                        .padding(start = 26.2.dp, top = 10.dp)
                        .click {
                            // Marks the list as user-managed so the refill at the top no longer
                            // overwrites it.
                            holder.click = true
                            // While expanded and a next link remains, a click loads another page
                            // instead of collapsing. The current replies are copied, the fetched
                            // ones are appended in the callback, and the whole list then replaces
                            // holder.replies. Otherwise the click flips between collapsed and
                            // expanded, so the first click expands and the click after the last
                            // page collapses.
                            if ((holder.nextUrl.isNotEmpty()) && (holder.expandReplies)) {
                                val list1 =  holder.replies.toMutableList()
                                holder.getPaginationReplies {
                                    it.map {
                                        list1.add(it)
                                    }
                                    holder.replies = list1
                                }
                            } else {
                                holder.expandReplies = !holder.expandReplies
                            }
                        },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // Short horizontal stub leading into the label.
                    Box(
                        modifier = Modifier
                            .height(1.2.dp)
                            .width(20.dp)
                            .background(color = GrayE4),
                    )
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {

                        // Count of replies not yet shown: expanded uses the total minus those
                        // loaded, and collapsed uses the total minus the one visible reply. With a
                        // total of 5, collapsed gives 4, and expanded with 3 loaded gives 2.
                        holder.numberRepliesExpanded = if(holder.expandReplies){
                            (holder.comment.replies?.count ?: 0) - holder.replies.size
                        }else (holder.comment.replies?.count ?: 0) - 1

                        // For totals of 0 or 1 the raw total is shown instead, so a single reply
                        // reads as 1 rather than 0.
                        val numberRepliesExpanded = if ((holder.comment.replies?.count ?: 0) > 1) {
                            holder.numberRepliesExpanded
                        } else holder.comment.replies?.count ?: 0

                        // The hide label appears only when expanded with no further page;
                        // otherwise the label offers more replies with the count above.
                        val textValue =
                            if (holder.expandReplies && holder.nextUrl.isEmpty())
                                stringResource(R.string.hide_replies)
                            else
                                stringResource(R.string.see_replies, numberRepliesExpanded)

                        Text(
                            modifier = Modifier.padding(horizontal = 5.dp),
                            text = textValue,
                            color = PurpleB0,
                            fontSize = 10.sp,
                            fontFamily = montserrat,
                            fontWeight = FontWeight(600),
                            letterSpacing = 0.2.sp,
                        )
                        // The arrow turns 180 degrees under the same condition as the hide label.
                        Image(
                            painter = painterResource(id = com.evrerio.us.R.drawable.ic_down_reply),
                            contentDescription = "null",
                            modifier = Modifier
                                .width(10.dp)
                                .height(16.dp)
                                .rotate(if (holder.expandReplies && holder.nextUrl.isEmpty()) 180F else 0F),
                            colorFilter = ColorFilter.tint(color = PurpleB0)
                        )
                    }
                }

            }
            // Separates this item from the next one.
            Divider(
                modifier = Modifier.padding(vertical = 3.4.dp),
                thickness = 1.3.dp,
                color = GrayE4
            )
        }
        // Vertical connector drawn over the left of the item, starting 46dp down and ending 21dp
        // short of the measured height. The divider's weight makes it fill whatever height remains
        // inside that padding.
        if (holder.hasMoreReplies) {
            Column(
                modifier = Modifier
                    .width(53.dp)
                    .height(holder.columnHeightDp - 21.dp)
                    .padding(top = 46.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Divider(
                    modifier = Modifier
                        .width(1.3.dp)
                        .weight(1f),
                    color = GrayE4,
                )
            }
        }
    }
}
