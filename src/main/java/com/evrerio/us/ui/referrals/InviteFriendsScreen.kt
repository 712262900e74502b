/*
 * Builds the Jetpack Compose pieces of the invite-friends referral screen: the screen entry point,
 * a referral-code card with copy and share actions, a three-step explainer and a stats card.
 * YourReferralCode and Stats each fetch a ReferralsViewModel through getVM and act on it from
 * click handlers, calling shareInviteLink or flipping showRulesDialog. SectionStats wraps Stats
 * and SeeDetails into one card. No composable here holds local state; every effect outside drawing
 * goes through the view model, the clipboard or the static InAppPopupViewModel.slug.
 */
package com.evrerio.us.ui.referrals

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Arrangement.spacedBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrerio.us.R
import com.evrerio.us.core.R as CoreR
import com.evrerio.us.core.context.longToast
import com.evrerio.us.core.utils.fonts.Barlow_Condensed_Semi_Bold
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.PinkF3
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.ui.resources.White
import com.evrerio.us.viewModels.InAppPopupViewModel
import com.evrerio.us.viewModels.referrals.ReferralsViewModel
import com.evrerio.us.viewModels.referrals.shareInviteLink

/**
 * Entry composable for the invite-friends page; the scaffold gets the localized title and an empty
 * content lambda.
 */
@Composable
fun InviteFriends() {
    InviteFriendsScaffold(title = stringResource(id = CoreR.string.invite_friends)) {}
    // Keyed on the constant true, so the effect runs once when this composable enters composition
    // and not on recompositions; it runs again only if the screen leaves and re-enters
    // composition.
    LaunchedEffect(true) {
        InAppPopupViewModel.slug = "general__invite_friends_page__enter"
    }
}

/**
 * Set showTitle to false to drop the heading and show only the code card.
 */
@Composable
fun YourReferralCode(
    showTitle: Boolean = true,
) {
    // The view model supplies the context for the toast and the share action used by the click
    // handlers below.
    val vm = getVM(ReferralsViewModel::class.java)
    // Read during composition because CompositionLocals cannot be read inside the click lambda.
    val manager: ClipboardManager = LocalClipboardManager.current
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = spacedBy(8.dp, Alignment.Top)
    ) {

        if (showTitle)
            Text(
                "Your Referral Code",
                style = TextStyle(
                    fontFamily = montserrat,
                    fontWeight = FontWeight(800),
                    fontSize = 18.sp,
                    color = Black28
                )
            )

        // background comes before padding, so the pink rounded fill covers the whole 133dp card
        // and the padding only insets the two rows inside it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(133.dp)
                .background(PinkF3, RoundedCornerShape(4.dp))
                .padding(16.dp, 24.dp, 16.dp, 24.dp),
            verticalArrangement = spacedBy(14.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            
        // The whole row (code text plus icon) is the tap target for copying.
        Row(
            modifier = Modifier
                .height(30.dp)
                .click {
                    manager.setText(AnnotatedString("REFERRAL_CODE"))
                    // The toast is skipped when the view model has no context, but the clipboard
                    // write above has already happened.
                    vm.context?.let { it.longToast("Referral code copied successfully!") }
                },
            horizontalArrangement = spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
                Text(

                text = "WANN425",
                style = TextStyle(
                    fontFamily = Barlow_Condensed_Semi_Bold,
                    fontWeight = FontWeight(700),
                    fontSize = 24.sp,
                    lineHeight = 24.sp,
                    letterSpacing = 7.2.sp,
                    textAlign = TextAlign.Center,
                    color = Black28
                )
            )

                Image(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .width(24.dp)
                        .height(24.dp),
                    painter = painterResource(id = R.drawable.content_copy),
                    contentScale = ContentScale.FillBounds,
                    contentDescription = "image description",
                    colorFilter = ColorFilter.tint(PurpleB0)
                )
        }
        // Pill-shaped share button; the rounded background is applied before the vertical padding,
        // so the fill spans the full 55dp height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(55.dp)
                .background(PurpleB0, RoundedCornerShape(25.dp))
                .padding(top = 10.dp, bottom = 12.dp)
                .click {
                    // Extension on ReferralsViewModel imported from the view-model package.
                    vm.shareInviteLink()
                },
            horizontalArrangement = spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                "Share Invite Link",
                style = TextStyle(
                    fontFamily = montserrat,
                    fontWeight = FontWeight(600),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    color = White,
                )
            )
            Image(
                modifier = Modifier
                    .padding(0.dp)
                    .width(18.dp)
                    .height(18.dp),
                painter = painterResource(id = R.drawable.bar_share),
                contentScale = ContentScale.None,
                contentDescription = "image description",
                colorFilter = ColorFilter.tint(White)
            )
        }
        }

    }
}

@Composable
fun ReferralSteps() {
    // Box stacks its children, and later children draw on top, so the line column is placed first
    // and the steps column is painted over it.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(164.dp)
                .padding(start = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = spacedBy(16.dp, Alignment.Top),
            horizontalAlignment = Alignment.Start
        ) {
            // Dotted line drawn behind the step numbers
            Image(
                modifier = Modifier
                    .offset(17.dp, 40.dp)
                    .padding(0.dp)
                    .width(1.dp)
                    .height(86.dp),
                painter = painterResource(id = R.drawable.dotted_line),
                contentDescription = ""
            )

        }
        // Steps column; each RuleItem gets a step number string and two text lines.
        Column(
            verticalArrangement = spacedBy(16.dp, Alignment.Top),
            horizontalAlignment = Alignment.Start
        ) {
            RuleItem("1","Invite your friends","Share your Referral Code")
            RuleItem("2", "They sign up with your code", "Deposit and apply 100% Match")
            // A dollar sign followed by a digit does not start a Kotlin string template, so the
            // text is shown literally.
            RuleItem("3", "You make some cash!", "Earn $10 per conversion")
        }
    }
}

/**
 * The pink rounded background sits on the outer column, so Stats and SeeDetails read as one card.
 */
@Composable
fun SectionStats() {
    // With 0dp spacing the two children sit flush against each other.
    Column(
        modifier = Modifier.fillMaxWidth().background(PinkF3, RoundedCornerShape(8.dp)),
        verticalArrangement = spacedBy(0.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {
        Stats()
        SeeDetails()
    }
}


/**
 * Fixed 126dp block with 16dp top and 8dp bottom padding holding a header row and a row of three
 * stat tiles.
 */
@Composable
fun Stats(){
    val vm = getVM(ReferralsViewModel::class.java)

    Column(
        modifier = Modifier.fillMaxWidth().height(126.dp).padding(16.dp, 16.dp,16.dp,8.dp),
        verticalArrangement = spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start
    ) {

        // SpaceBetween pins "Stats" to the left edge and "See Rules" to the right edge.
        Row (modifier=Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically){
        Text(
            "Stats",
            style = TextStyle(
                fontFamily = montserrat,
                fontWeight = FontWeight(800),
                fontSize = 18.sp,
                color = Black28
            )
        )

            // Each tap inverts showRulesDialog, so a second tap turns it back off.
            Text(
                "See Rules",
                modifier = Modifier.click { vm.showRulesDialog = !vm.showRulesDialog },
                style = TextStyle(
                    fontFamily = montserrat,
                    fontWeight = FontWeight(600),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    textDecoration = TextDecoration.Underline,
                    color = PurpleB0
                )
            )
        }

        // Each StatItem has weight 1f, so they split what remains after the two 6dp gaps equally;
        // for example, a 300dp row leaves 288dp, giving 96dp per tile.
        Row (modifier=Modifier.fillMaxWidth(), horizontalArrangement = spacedBy(6.dp, Alignment.Start), verticalAlignment = Alignment.CenterVertically){

            StatItem(modifier = Modifier.weight(1f), label = "Signups", showDollar = false)
            StatItem(modifier = Modifier.weight(1f), label = "Conversions", showDollar = false)
            // The third tile uses StatItem's default label and showDollar values.
            StatItem(modifier = Modifier.weight(1f))
        }
    }
}
