/*
 * Draws one free-play ticket card: a stretched ticket image with a column of labels stacked over
 * it inside a Box. The only data read from the FreePlay is its expiration, which is formatted for
 * display. The card has two tap targets, and both change state on view models obtained through
 * getVM. "See rules" sets a flag on FreePlayViewModel. "Use now" resets a tab index and a pill
 * index to 0 on two other view models, then navigates to the home route.
 */
package com.evrerio.us.ui.free_play

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.R
import com.evrerio.us.core.context.navigate
import com.evrerio.us.core.utils.getExpirationPacific
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.models.FreePlay
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Gray88
import com.evrerio.us.ui.resources.GrayBC
import com.evrerio.us.ui.resources.Purple1AB0
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.ui.resources.WannaGreen
import com.evrerio.us.viewModels.FreePlayViewModel
import com.evrerio.us.viewModels.ParlayChampionshipHomeViewModel
import com.evrerio.us.viewModels.home.HomeActivityViewModel

@Composable
fun ItemFree(
    freePlay: FreePlay
) {
    // The three view models are looked up on every composition. The click lambdas below capture
    // these references and write into them, instead of keeping state of their own.
    val freePlayViewModel = getVM<FreePlayViewModel>()
    val homeActivityViewModel = getVM<HomeActivityViewModel>()
    val parlayChampionshipHomeViewModel = getVM<ParlayChampionshipHomeViewModel>()
    // The context has to be read here, in composable scope, because a CompositionLocal such as
    // LocalContext cannot be read inside the non-composable click lambda that later uses it for
    // navigation.
    val context = LocalContext.current
    // A Box places its children on top of each other in declaration order, so the image is drawn
    // first and the text column is painted over it.
    Box(
        modifier = Modifier
            .background(
                color = Color.Transparent,
            )
            .wrapContentHeight()
            .fillMaxWidth()
    ) {
        // The height is fixed at 150dp and FillBounds stretches the drawable to that box without
        // keeping its aspect ratio. The Box wraps its content, so it grows with the column if the
        // column is taller than 150dp, but the image stays 150dp high.
        Image(
            painter = painterResource(id = R.drawable.ticket_background),
            contentDescription = "",
            modifier = Modifier
                .height(150.dp)
                .fillMaxWidth(),
            contentScale = ContentScale.FillBounds
        )
        // The padding (30dp on each side, 10dp top and bottom) is applied before the transparent
        // background, so it sets the content inset within the card.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 30.dp,
                    vertical = 10.dp
                )
                .background(
                    color = Color.Transparent,
                )
                .wrapContentHeight()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .padding(
                        start = 2.dp,
                        top = 2.dp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With weight(1f), this label takes all the row width left after the rules link is
                // measured, which pushes the link to the row's end edge.
                Text(
                    text = stringResource(id = com.evrerio.us.core.R.string.ticket_free_to_play),
                    modifier = Modifier
                        .padding(
                            horizontal = 5.dp
                        )
                        .weight(1f),
                    color = WannaGreen,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(800),
                    fontFamily = montserrat,
                    letterSpacing = 0.2.sp
                )
                Text(
                    text = stringResource(id = com.evrerio.us.core.R.string.see_rules),
                    modifier = Modifier
                        .padding(
                            horizontal = 5.dp
                        )
                        .click {
                            // This tap only sets the view model flag to true; the rules sheet
                            // shown for it is driven by that flag's state.
                            freePlayViewModel.showBottomRules = true
                        },
                    color = PurpleB0,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = montserrat,
                    letterSpacing = 0.2.sp,
                    textDecoration = TextDecoration.Underline,
                    textAlign = TextAlign.End
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(id = com.evrerio.us.core.R.string.expiration),
                modifier = Modifier
                    .padding(
                        horizontal = 5.dp
                    ),
                color = GrayBC,
                fontSize = 12.sp,
                fontWeight = FontWeight(600),
                fontFamily = montserrat,
                letterSpacing = 0.2.sp,
                lineHeight = 14.sp
            )
            Spacer(modifier = Modifier.height(2.dp))
            // The Pacific-time formatting of the raw expiration value is delegated to
            // getExpirationPacific.
            Text(
                text = freePlay.expiration.getExpirationPacific(),
                modifier = Modifier
                    .padding(
                        horizontal = 5.dp
                    ),
                color = Gray88,
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                fontFamily = montserrat,
                letterSpacing = 0.2.sp
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The background is drawn with a 20dp corner radius on a 40dp-high row, which gives a
            // full pill shape. The 16dp horizontal padding is applied after it, so the fill covers
            // the padded area too.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .background(
                        color = Purple1AB0,
                        shape = RoundedCornerShape(20.dp)
                    )
                    .padding(
                        start = 16.dp,
                        end = 16.dp
                    )
                    .click {
                        // Both indices are set to 0 before navigate is called, so the values are
                        // already in place when the home route is shown.
                        homeActivityViewModel.selectedTab = 0
                        parlayChampionshipHomeViewModel.pillSelected = 0
                        context.navigate(Route.HOME.route)
                    },
                horizontalArrangement = Arrangement.spacedBy(
                    space = 8.dp,
                    alignment = Alignment.CenterHorizontally
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = com.evrerio.us.core.R.string.use_now),
                    color = PurpleB0,
                    fontSize = 14.sp,
                    fontFamily = montserrat,
                    fontWeight = FontWeight.W600,
                    textAlign = TextAlign.Center
                )
            }
            // A trailing 8dp gap keeps the bottom of the column clear of the pill.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
