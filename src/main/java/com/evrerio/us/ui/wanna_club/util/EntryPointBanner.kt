/*
 * Two composable banners that lead into the subscription screens. Both get a
 * SubscriptionsViewModel from getVM and draw nothing when vm.disabled is set. WannaClubBanner
 * draws a tappable card that routes to CLUB_MEMBER or SUBSCRIPTIONS depending on isUserSubscribed.
 * JoinWannaClubBanner shows a wallet image with a join label to subscribed users and routes to
 * SUBSCRIPTIONS through the view model's context.
 */
package com.evrerio.us.ui.wanna_club.util

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrerio.us.R
import com.evrerio.us.core.context.navigate
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.ui.components.utils.clickableOnce
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Black14
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.viewModels.wanna_club.SubscriptionsViewModel

/**
 * Inside the card's Box, children are drawn in declaration order. The gradient canvas goes first,
 * the scaled image over it and the label on top.
 */
@Composable
fun WannaClubBanner(visible: Boolean = true) {

    val vm: SubscriptionsViewModel = getVM()

    // The disabled check comes before the visible flag, so a disabled view model hides the banner
    // whatever the caller passes. Either early return emits no layout at all, not even the 64dp
    // slot.
    if (vm.disabled) return

    if (!visible) return



    // height(64.dp) is applied before padding, so the outer slot is 64dp tall and the card gets 64
    // - 2*5 = 54dp of height and the full width minus 20dp.
    Column(
        modifier = Modifier
            .height(64.dp)
            .padding(horizontal = 10.dp, vertical = 5.dp)
            .clickableOnce {
                // isUserSubscribed is read when the tap happens, not at composition, so the route
                // follows the flag's value at click time.
                if (vm.isUserSubscribed) {
                    vm.navigate(Route.CLUB_MEMBER)

                } else {
                    vm.navigate(Route.SUBSCRIPTIONS)


                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {
        // The transparent container lets the gradient and image show in place of a filled card
        // surface.
        Card(
            colors = CardDefaults.cardColors(
                containerColor = Color.Transparent
            ),
            modifier = Modifier.fillMaxSize(),
            content = {
                // bottom gradient
                val grad = Brush.verticalGradient(
                    0f to Color.Transparent,
                    0.50f to Color.Transparent,
                    0.95f to Black14.copy(alpha = 0.95f),
                    1f to Black14.copy(alpha = 0.95f)
                )
                Box(
                    contentAlignment = Alignment.BottomCenter,
                    modifier = Modifier
                        .fillMaxSize(),
                ) {
                    // The gradient stays transparent through the top half, fades in between 50%
                    // and 95% of the height, and then holds Black14 at 0.95 alpha for the last 5%.
                    Canvas(
                        modifier = Modifier
                            .fillMaxSize(),
                        onDraw = {
                            drawRect(
                                brush = grad
                            )
                        }
                    )
                    // scale(1.3f) enlarges the image only when drawing, so layout still measures
                    // the unscaled FillHeight size.
                    Image(
                        painter = painterResource(id = R.drawable.wanna_club_banner),
                        contentDescription = "",
                        contentScale = ContentScale.FillHeight,

                        modifier = Modifier
                            .wrapContentSize()
                            .align(Alignment.Center)
                            .scale(1.3f)
                    )
                    // The label is centered in the same Box as the image, so it sits over the
                    // middle of the artwork.
                    Text("Wanna Club", Modifier.align(Alignment.Center), color = Black28, fontSize = 16.sp)
                }
            }
        )


    }


}


/**
 * This renders only for subscribed users. Unsubscribed users see nothing, and so do users whose
 * subscriptionTerm equals "a".
 */
@Composable
fun JoinWannaClubBanner() {

    val vm: SubscriptionsViewModel = getVM()

    if (vm.disabled) return

    if (vm.isUserSubscribed) {

        if (vm.subscriptionTerm == "a") return


        Box(Modifier.clickableOnce {
                    // This navigates through vm.context with a safe call, so a null context makes
                    // the tap do nothing, unlike WannaClubBanner, which calls vm.navigate.
                    vm.context?.navigate(Route.SUBSCRIPTIONS)
                }, contentAlignment = Alignment.Center) {
            // The image fills the width less 16dp on each side. The Box has no size of its own and
            // wraps it, so the image sets the tappable area.
            Image(
                painter = painterResource(id = R.drawable.non_annual_member_wallet),
                contentDescription = "",
                contentScale = ContentScale.FillWidth,
    
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 0.dp)
            )
            Text("Join Wanna Club", color = Black28, fontSize = 16.sp)
        }
    }


}
