/*
 * Builds a profile header in Compose. ProfileUserHeader gets a UserProfileViewModel through getVM
 * and reads its image, full name and user name. It shows them as a round avatar beside two stacked
 * lines of white text, and runs the supplied action when the row is clicked. TextHeaderTitle
 * stands alone: it shows a single-line title whose weight and colour depend on a selected flag.
 */
package com.evrerio.us.ui.contest

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.utils.asyncPainter
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.White
import com.evrerio.us.viewModels.UserProfileViewModel

@Composable
fun ProfileUserHeader(action: () -> Unit) {
    // The view model is looked up on each composition. The header only reads its values and never
    // writes to them.
    val vm = getVM<UserProfileViewModel>()
    // The click modifier sits on the whole row, so a tap on the avatar or on either name runs
    // action.
    Row(
        modifier = Modifier
            .padding(start = 0.dp)
            .fillMaxWidth()
            .click { action() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {


        // An 80 dp corner radius is more than half of the 35 dp size, so each rounded shape here
        // is a full circle. The clip keeps the cropped image inside it, and the grey background
        // shows wherever the painter draws nothing.
        Image(
            painter = asyncPainter(userImage = vm.userImage),
            contentDescription = "image description",
            modifier = Modifier
                .border(width = 1.dp, color = White, shape = RoundedCornerShape(80.dp))
                .width(35.dp)
                .height(35.dp)
                .clip(
                    RoundedCornerShape(
                        80.dp
                    )
                ) // clip so the image is not drawn outside the border
                .background(Color.Gray, shape = RoundedCornerShape(80.dp)),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.width(10.dp))
        Column(
            modifier = Modifier.padding(start = 0.dp, top = 0.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // maxLines = 1 keeps a long full name to one line using the default clipping. The user
            // name below has no line limit.
            Text(
                text = vm.userFullName,
                modifier = Modifier,
                maxLines = 1,
                style = TextStyle(
                    color = White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(800),
                    fontFamily = montserrat,
                )
            )

            Text(
                text = vm.userName,
                modifier = Modifier,
                style = TextStyle(
                    color = White,
                    fontSize = 13.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = montserrat,
                )
            )
        }
    }
}

@Composable
fun TextHeaderTitle(
    title: String,
    selected: Boolean = false
) {
    // A selected title uses weight 700 in Black28, and any other title uses weight 600 in white.
    // Ellipsis overflow with maxLines = 1 shortens long titles to one line.
    val fontWeight = if (selected) FontWeight.W700 else FontWeight.W600
    val color = if (selected) Black28 else Color.White

    Text(
        text = title,
        style = TextStyle(
            color = color,
            fontSize = 16.sp,
            fontWeight = fontWeight,
            fontFamily = montserrat,
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
