/*
 * Renders one row of a mention suggestion list: a round avatar beside the user's "@" handle and
 * full name, on a background picked by the white flag. Tapping the row rewrites the ChatViewModel
 * draft in commentChat, swapping the trailing partial mention for "@" plus the chosen short_name
 * and a space. It then clears the mention state. This relies on mentionUser holding exactly the
 * text typed after the last "@".
 */
package com.evrerio.us.ui.components.chat.compose_chat.elements

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.response.GlobalSearch
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.Gray88
import com.evrerio.us.ui.resources.GrayE4
import com.evrerio.us.ui.resources.WhiteF1

@Composable
fun UserMention(
    search: GlobalSearch = GlobalSearch(
        123, "user", "username", "Sample User",
        "https://media.stage.example/v2/basketball/teams/toronto_raptors.png",
        "date", null, null, null, null, "https://media.stage.example/v2/basketball/teams/toronto_raptors.png", null
    ),
    white: Boolean = false
) {
    // The click handler reads and writes commentChat, mentionUser, enableMention, allowingMention
    // and mentions on this view model.
    val vm: ChatViewModel = getVM(ChatViewModel::class.java)
    val context = LocalContext.current
    val modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .background(if (white) GrayE4 else WhiteF1)
        .padding(horizontal = 16.dp, vertical = 4.dp)
        .click {
            // Replace the partially typed "@mention" at the end of the comment with the chosen user's handle
            val lastIndex = "@" + vm.mentionUser

            var temp = vm.commentChat
            // Cuts as many characters as "@" plus the query from the end of the draft. For
            // example, draft "hi @jo" with mentionUser "jo" gives length 3 and leaves "hi ". If
            // the draft does not end with that text, other characters are cut. If the count
            // exceeds the draft length, the result is empty.
            temp = temp.dropLast(lastIndex.length)

            // From "hi " and short_name "john" this builds "hi @john ". An empty remainder means
            // the mention was the whole draft.
            val comment = if (temp.isNotEmpty()) {
                temp + "@" + search.short_name + " "
            } else {
                "@" + search.short_name + " "
            }

            // The click itself changes nothing. All five assignments run together 100 ms later on
            // the main thread, so reads before then still see the old draft and mention flags.
            Handler(Looper.getMainLooper()).postDelayed({
                vm.commentChat = comment
                vm.mentionUser = ""
                vm.enableMention = false
                vm.allowingMention = false
                vm.mentions.value =
                    ArrayList()
            }, 100)
        }
    Row(
        modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Avatar loaded asynchronously from search.image, cropped to fill a 40 dp circle.
        Image(
            painter = rememberAsyncImagePainter(
                search.image,
                ImageLoader(context)
            ),
            contentDescription = "null",
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier.padding(start = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Shows the same "@" plus short_name text that a tap inserts into the draft.
            Text(
                text = "@" + search.short_name,
                color = Black28,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = montserrat
            )
            Text(
                text = search.long_name,
                color = Gray88,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = montserrat
            )
        }
    }
}
