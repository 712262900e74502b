/*
 * Shows the prize held in ContestProfileViewModel.prizeResult inside a modal bottom sheet, with
 * the item name in the header, then an image, a main text, a sub text and one action button. Every
 * field is read from the view model on each composition, and each one falls back to an empty value
 * when prizeResult is null, so the sheet still lays out with nothing loaded. The sheet closes in
 * two ways, by a dismiss request from the sheet itself or by a tap on the button, and both go
 * through the same onDismiss callback from the caller.
 */
package com.evrerio.us.ui.components.sheets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.evrerio.us.R
import com.evrerio.us.core.utils.fonts.Barlow_Condensed_Bold
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Gray55
import com.evrerio.us.ui.resources.GrayE4
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.ui.resources.White
import com.evrerio.us.viewModels.contest.ContestProfileViewModel

/**
 * Takes no prize data as parameters, so callers must make sure the view model's prizeResult is set
 * before showing the sheet. onDismiss may be null, and then neither a dismiss request nor the
 * button does anything here.
 */
@Composable
fun ItemPrizeDialog(
    onDismiss:(() -> Unit)? = null,
) {
    // skipPartiallyExpanded = true means the sheet opens straight to full height instead of
    // stopping at a half-open state first.
    val modalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val viewModel = getVM<ContestProfileViewModel>()
    // Nothing in this function hides the sheet through modalSheetState. Closing is left to
    // whatever the caller does inside onDismiss.
    ModalBottomSheet(
        sheetState = modalSheetState,
        shape = RoundedCornerShape(8.dp),
        onDismissRequest = {
            onDismiss?.invoke()
        },
        dragHandle = {
            Column(
                modifier =Modifier
                    .background(White)
                    .fillMaxWidth()
                    .height(64.dp),
                Arrangement.spacedBy(2.dp,Alignment.CenterVertically),
                Alignment.CenterHorizontally
            ) {
                // Replaces the default drag handle with a 64dp white header. The item name is
                // shown here instead of in the content, so it sits above the divider.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ){
                    // weight(1f) lets the title take the free width of the Row. The text is
                    // centred within that space.
                    Text(
                        text = viewModel.prizeResult?.item ?:"",
                        modifier =Modifier.weight(1f),
                        color = Gray55,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.W700,
                        fontFamily = Barlow_Condensed_Bold,
                        letterSpacing = 1.2.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 21.sp,
                    )
                }
            }
        },
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This 1dp divider separates the custom header from the body. It is the first
                // child, so it sits flush under the drag handle.
                HorizontalDivider(
                    color = GrayE4,
                    thickness = 1.dp
                )
                Column(
                    modifier= Modifier.background(Color.White).padding(bottom = 5.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(Modifier.height(16.dp))
                    // The image URL is used as the data, the disk cache key and the memory cache
                    // key alike. Both caches therefore store this prize image under that one
                    // string. ImageDecoderDecoder lets Coil decode animated formats such as GIF,
                    // and the loader drawable shows until the request finishes.
                    AsyncImage(
                        ImageRequest
                            .Builder(LocalContext.current)
                            .data(viewModel.prizeResult?.image ?: "")
                            .diskCacheKey(viewModel.prizeResult?.image ?: "")
                            .memoryCacheKey(viewModel.prizeResult?.image ?: "")
                            .decoderFactory(ImageDecoderDecoder.Factory())
                            .placeholder(R.drawable.loader)
                            .build(),
                        contentDescription = "item Prize",
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(150.dp)
                            .click {
                            },
                        contentScale = ContentScale.None
                    )
                    Spacer(Modifier.height(8.dp))
                    // The main headline is inset 10dp on each side, narrower than the 20dp inset
                    // of the sub text below it.
                    Text(
                        text = viewModel.prizeResult?.mainText ?: "",
                        modifier = Modifier.padding(horizontal = 10.dp),
                        color = Gray55,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.W800,
                        fontFamily = montserrat,
                        textAlign = TextAlign.Center
                    )
                    Spacer(Modifier.height(8.dp))
                    // The sub text sets a 14sp line height on 12sp text, so wrapped lines stay
                    // tight.
                    Text(
                        text = viewModel.prizeResult?.subText ?: "",
                        modifier = Modifier.padding(horizontal = 20.dp),
                        color = Color(0xFF555555),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = montserrat,
                        textAlign = TextAlign.Center,
                        lineHeight = 14.sp
                    )
                    Spacer(Modifier.height(10.dp))
                    // The padding around this divider adds 8dp above it, on top of the 10dp
                    // spacer, and 16dp below it before the button.
                    HorizontalDivider(
                        modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
                        color = Color(0xFFE4E4E4),
                        thickness = 1.dp
                    )
                    // The outer row only adds 16dp of side margin. The inner row fills that width
                    // and draws the rounded purple button.
                    Row(
                        modifier=Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        //-----------------Buttons-----------------/
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(45.dp)
                                .background(PurpleB0, RoundedCornerShape(20.dp))
                                .padding(horizontal = 16.dp)
                                .click {
                                    // The button only calls onDismiss. The label changes with
                                    // buttonText, but the action on tap does not depend on the
                                    // prize.
                                    onDismiss?.invoke()
                                },
                            horizontalArrangement = Arrangement.spacedBy(
                                8.dp,
                                Alignment.CenterHorizontally
                            ),
                            verticalAlignment = Alignment.CenterVertically
                        ){
                            // The label comes from the view model, so the button shows no words
                            // when prizeResult or its buttonText is null.
                            Text(
                                text = viewModel.prizeResult?.buttonText ?: "",
                                color = Color.White,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.W600,
                                fontFamily = montserrat,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                    Spacer(Modifier.height(10.dp))
                }
                // InsetSeparator is placed after the white inner column, as the last child of the
                // sheet content.
                InsetSeparator()
            }
        },
    )
}
