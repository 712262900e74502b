/*
 * Draws a full-width header bar of fixed height on a gradient background, with a large bold white
 * title stacked above a smaller white subtitle.
 */
package com.evrerio.us.ui.components.bars

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.R
import com.evrerio.us.core.utils.fonts.Barlow_Condensed_Medium
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.resources.HeaderGradient
import com.evrerio.us.ui.resources.White

/**
 * Shows both strings exactly as passed and holds no state or callbacks, so its look depends only
 * on these two texts and the shared theme resources.
 */
@Composable
fun SectionHeader(
    titleHeader:String,
    subTitle:String,
){
    // The bar's height comes from the height_header dimension resource. CenterVertically has
    // little effect here because the inner Column uses fillMaxSize and so takes the whole height.
    // Inside it, spacedBy with Alignment.Top packs the texts against the top edge with a 2dp gap.
    // For example, a one-line title (28sp line height) plus the gap plus a one-line subtitle
    // (14sp) uses about 28sp + 2dp + 14sp from the top. Any leftover height stays empty below,
    // above the 4dp bottom padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.height_header))
            .background(HeaderGradient)
        ,
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 16.dp, end = 16.dp, bottom = 4.dp),
                verticalArrangement = Arrangement.spacedBy(
                    2.dp,
                    Alignment.Top,
                ),
                horizontalAlignment  = Alignment.Start,
                content = {
                    Text(
                        text = titleHeader,
                        style = TextStyle(
                            fontSize = 28.sp,
                            lineHeight = 28.sp,
                            fontFamily = Barlow_Condensed_Medium,
                            fontWeight = FontWeight(700),
                            color = White,
                            letterSpacing = 0.96.sp,
                        )
                    )
                    Text(
                        text = subTitle,
                        style = TextStyle(
                            fontSize = 12.sp,
                            lineHeight = 14.sp,
                            fontFamily = montserrat,
                            fontWeight = FontWeight(600),
                            color = White,
                        )
                    )
                }
            )
        }
    )
}
