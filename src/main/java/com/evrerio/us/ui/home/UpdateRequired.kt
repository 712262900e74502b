/*
 * Shows a full-screen notice that the app needs an update, with a headline, two lines of text and
 * an image above a fixed bottom bar holding one "update now" button. The view model comes from
 * getVM, and only the button's click handler reads it, to ask its context for the unknown-sources
 * permission. The bar is 90dp tall, and the upper area takes all the height that is left.
 */
package com.evrerio.us.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.core.utils.fonts.Barlow_Condensed_Bold
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.chat.compose_chat.UpdateViewModel
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Gray55
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.ui.resources.White
import com.evrerio.us.ui.resources.WhiteF1

@Composable
fun UpdateRequired() {
    // Only the click handler below reads vm, through its nullable context, so a tap does nothing
    // while that context is null.
    val vm: UpdateViewModel = getVM(UpdateViewModel::class.java)
    // The first child's weight(1f) gives it whatever height the 90dp bar leaves, so the bar stays
    // pinned to the bottom; on an 800dp-tall screen the upper area gets 710dp.
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Alignment.Bottom in spacedBy pushes the text block and arrow down toward the bar, 52dp
        // apart. The 52dp bottom padding puts the same gap between the arrow and the bar.
        Column(modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .background(White)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 52.dp),
            verticalArrangement = Arrangement.spacedBy(52.dp, Alignment.Bottom), horizontalAlignment = Alignment.CenterHorizontally) {
            // The fixed 320dp width makes the centred texts wrap at the same width on every
            // screen, with 24dp between each of the four children.
            Column(modifier = Modifier
                .width(320.dp), verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.Top), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = stringResource(com.evrerio.us.core.R.string.update_required),
                    style = TextStyle(
                        fontSize = 35.sp,
                        lineHeight = 21.sp,
                        fontFamily = Barlow_Condensed_Bold,
                        fontWeight = FontWeight(700),
                        color = PurpleB0,
                        textAlign = TextAlign.Center,
                        letterSpacing = 1.75.sp,
                    )
                )

                // The strings come from the core module's R, while the drawables below come from
                // the app module's R.
                Text(
                    text = stringResource(com.evrerio.us.core.R.string.update_current_version),
                    style = TextStyle(
                        fontSize = 18.sp,
                        lineHeight = 22.sp,
                        fontFamily = montserrat,
                        fontWeight = FontWeight(800),
                        color = Gray55,
                        textAlign = TextAlign.Center,
                    )
                )

                Text(
                    text = stringResource(com.evrerio.us.core.R.string.update_wanna_parlay),
                    style = TextStyle(
                        fontSize = 14.sp,
                        lineHeight = 17.sp,
                        fontFamily = montserrat,
                        fontWeight = FontWeight(600),
                        color = Gray55,
                        textAlign = TextAlign.Center,
                    )
                )

                // Crop scales the picture to fill the whole 191 by 180 box and trims whatever
                // overflows when the aspect ratio differs.
                Image(
                    painter = painterResource(com.evrerio.us.R.drawable.update_img),
                    contentDescription = "image description",
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .width(191.dp)
                        .height(180.dp)
                )
            }

            // ContentScale.None draws the arrow at its own size, without scaling.
            Image(

                painter = painterResource(com.evrerio.us.R.drawable.arrow_down_upgrade),
                contentDescription = "image description",
                contentScale = ContentScale.None
            )
        }

        // The border comes before padding, so it outlines the full 90dp bar. The 16dp padding on
        // each side leaves 90 - 32 = 58dp inside, exactly the height of the button row.
        Column(modifier = Modifier
            .border(width = 1.dp, color = WhiteF1)
            .fillMaxWidth()
            .height(90.dp)
            .background(White)
            .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically)) {
            // Keyed on vm, remember hands click the same lambda on every recomposition until the
            // view model instance changes.
            val onClick: () -> Unit = remember(vm) {
                {
                    vm.context?.requireUnknownSourcesPermission()
                }
            }
            // The 17dp top and bottom padding leave 58 - 34 = 24dp for the label, centred
            // vertically. The 65dp corner radius is more than half the height, so the ends come
            // out fully rounded.
            Row(modifier = Modifier
                .fillMaxWidth()
                .height(58.dp)
                .background(PurpleB0, RoundedCornerShape(65.dp))
                .padding(start = 8.dp, top = 17.dp, end = 16.dp, bottom = 17.dp)
                .click(onClick),
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically) {
                // Bold white label centred on the purple pill.
                Text(text = stringResource(com.evrerio.us.core.R.string.auto_update_button_text_update_now),
                    style = TextStyle(
                        fontSize = 20.sp,
                        fontFamily = montserrat,
                        fontWeight = FontWeight(700),
                        color = White,
                        textAlign = TextAlign.Center,
                    )
                )
            }
        }
    }
}
