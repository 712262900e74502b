/*
 * Builds the Compose pieces of the invite-friends referral screens: a promo banner, numbered rule
 * rows, stat tiles, a details link, a screen scaffold, a rules bottom sheet and the header and
 * rows of a referral list. InviteFriendsScaffold links the screen to the rules sheet. It reads
 * ReferralsViewModel through getVM, its top-bar right icon flips showRulesDialog, and while that
 * flag is true it composes ReferralRules, whose dismiss callback flips the flag back.
 * ReferralRules hosts ReferralRulesDialogContent, which stacks four RuleDialogItem entries built
 * from string and drawable resources. Only the scaffold reads the view model; the other
 * composables draw from their parameters, resources or fixed literals.
 */
package com.evrerio.us.ui.referrals

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.R
import com.evrerio.us.core.R as CoreR
import com.evrerio.us.legacy.R as LegacyR
import com.evrerio.us.core.context.navigate
import com.evrerio.us.core.utils.fonts.Barlow_Condensed_Bold
import com.evrerio.us.core.utils.fonts.Barlow_Condensed_Medium
import com.evrerio.us.core.utils.fonts.Barlow_Condensed_Semi_Bold
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.ui.components.BasicScaffold
import com.evrerio.us.ui.components.sheets.InsetSeparator
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.Gray0D_B0
import com.evrerio.us.ui.resources.Gray55
import com.evrerio.us.ui.resources.Gray88
import com.evrerio.us.ui.resources.GrayE4
import com.evrerio.us.ui.resources.PinkEF
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.ui.resources.WhiteEA
import com.evrerio.us.ui.resources.WhiteF6
import com.evrerio.us.viewModels.referrals.ReferralsViewModel

/**
 * Draws a fixed promo banner with no inputs: a 68x81dp image on the left, then a column with a
 * line of text above a second image. The second image holds the rest of the headline as a picture
 * rather than as text.
 */
@Composable
fun InviteYourFriends() {
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = LegacyR.drawable.referal_pirate),
            contentDescription = "",
            modifier = Modifier
                .width(68.dp)
                .height(81.dp),
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "Invite your friends and",
                style = TextStyle(
                    fontFamily = montserrat,
                    fontWeight = FontWeight.W600,
                    fontSize = 16.sp,
                    color = Black28,
                ),
            )
            Image(
                painter = painterResource(id = R.drawable.earn_cash),
                contentDescription = "",
                modifier = Modifier
                    .width(185.22665405273438.dp)
                    .height(41.22665405273438.dp),
            )
        }
    }
}

/**
 * Draws one numbered rule line: a 35dp circular badge holding number, followed by a bold title
 * over a grey description. All three values default to empty strings, so an argument-less call
 * draws an empty badge and no visible text.
 */
@Composable
fun RuleItem(
    number: String = "",
    title: String = "",
    description: String = "",
) {
    // The fixed 44dp height minus the 4dp top and 4dp bottom padding leaves 36dp for content,
    // enough for the 35dp badge. Text taller than that is not given more height by the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .padding(top = 4.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The border is applied before the size, so it is drawn around the full 35x35dp box. The
        // 40dp corner radius is more than half of 35dp, so both the border and the WhiteEA fill
        // come out as a circle.
        Column(
            modifier = Modifier
                .border(1.dp, PurpleB0, RoundedCornerShape(40.dp))
                .width(35.dp)
                .height(35.dp)
                .background(
                    WhiteEA,
                    RoundedCornerShape(40.dp)
                ),
            verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = number,
                style = TextStyle(
                    fontFamily = Barlow_Condensed_Semi_Bold,
                    fontWeight = FontWeight(700),
                    fontSize = 20.sp,
                    lineHeight = 24.sp,
                    letterSpacing = 0.6.sp,
                    color = PurpleB0,
                ),
            )
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start,
        ) {
            // wrapContentSize(unbounded = true) lets the text measure past the space the 36dp row
            // offers instead of being cut to it. The top-aligned line-height trim and
            // includeFontPadding = false remove the extra space above the first line, so title and
            // description sit tight against each other.
            Text(
                text = title,
                modifier = Modifier.wrapContentSize(unbounded = true),
                style = TextStyle(
                    fontFamily = montserrat,
                    fontWeight = FontWeight(700),
                    fontSize = 14.sp,
                    color = Black28,
                    lineHeightStyle = LineHeightStyle(
                        alignment = LineHeightStyle.Alignment.Top,
                        trim = LineHeightStyle.Trim.FirstLineTop,
                    ),
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
            Text(
                modifier = Modifier.wrapContentSize(unbounded = true),
                text = description,
                style = TextStyle(
                    fontFamily = montserrat,
                    fontWeight = FontWeight(600),
                    fontSize = 14.sp,
                    color = Gray55,
                    lineHeightStyle = LineHeightStyle(
                        alignment = LineHeightStyle.Alignment.Top,
                        trim = LineHeightStyle.Trim.FirstLineTop,
                    ),
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
        }
    }
}

/**
 * Draws one statistic tile: a large value, with an optional leading dollar sign, above a small
 * label. The tile is a fixed 99.66667 x 72dp. After the 12dp top and bottom padding, 48dp is left:
 * 28dp for the value row, 8dp of spacing and the remaining 12dp for the 10sp label.
 */
@Composable
fun StatItem(
    modifier: Modifier = Modifier,
    value: String = "0",
    label: String = "Amount Earned",
    showDollar: Boolean = true,
) {
    Column(
        modifier = modifier
            .width(99.66667.dp)
            .height(72.dp)
            .background(PinkEF, RoundedCornerShape(2.dp))
            .padding(top = 12.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The value row is only 29dp wide and 28dp tall, while the value uses a 40sp font. The
        // value Text below is measured with unbounded wrap-content, so wider or taller values
        // spill past these bounds rather than being clipped or shrunk.
        Row(
            modifier = Modifier
                .width(29.dp)
                .height(28.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Top,
        ) {

            // With showDollar false only the value is drawn, and the centred arrangement keeps it
            // centred in the 29dp row. With showDollar true the "$" and the value sit 2dp apart,
            // top-aligned.
            if (showDollar) {
                Text(
                    text = "$",
                    style = TextStyle(
                        fontFamily = Barlow_Condensed_Semi_Bold,
                        fontWeight = FontWeight(700),
                        fontSize = 16.sp,
                        lineHeight = 24.sp,
                        letterSpacing = 0.48.sp,
                        color = Black28,
                    ),
                )
            }

            // maxLines = 1 keeps a long value on a single line. Because the width is unbounded,
            // the value widens instead of wrapping.
            Text(
                text = value,
                modifier = Modifier.wrapContentSize(unbounded = true),
                style = TextStyle(
                    fontFamily = Barlow_Condensed_Medium,
                    fontWeight = FontWeight.W700,
                    fontSize = 40.sp,
                    color = Black28,
                    lineHeightStyle = LineHeightStyle(
                        alignment = LineHeightStyle.Alignment.Top,
                        trim = LineHeightStyle.Trim.FirstLineTop,
                    ),
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                    letterSpacing = 1.2.sp,
                ),
                maxLines = 1,
            )
        }
        Text(
            text = label,
            style = TextStyle(
                fontFamily = montserrat,
                fontWeight = FontWeight(600),
                fontSize = 10.sp,
                color = Black28,
            ),
        )
    }
}

/**
 * Draws a full-width 38dp pink bar with "See Details" on the left and a round purple arrow badge
 * on the right. A tap passes Route.INVITE_FRIENDS_DETAILS to the context's navigate extension.
 */
@Composable
fun SeeDetails(

) {
    val context = LocalContext.current

    // The lambda is remembered and keyed on the context, so the same instance is handed to click
    // on every recomposition until the context changes.
    val onClick = remember(context) {
        {
            context.navigate(Route.INVITE_FRIENDS_DETAILS)
        }
    }

    // Order matters in this modifier chain. The outer 1dp padding insets the whole bar, and the
    // background is drawn before the 16dp/4dp inner padding, so the pink fill covers the full 38dp
    // height. Only the row content is pushed inward by that inner padding.
    Column(
        modifier = Modifier
            .padding(1.dp)
            .fillMaxWidth()
            .height(38.dp)
            .background(
                PinkEF,
                RoundedCornerShape(0.dp)
            )
            .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 4.dp)
            .click(onClick),
        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "See Details",
                style = TextStyle(
                    fontFamily = montserrat,
                    fontWeight = FontWeight(600),
                    fontSize = 12.sp,
                    color = PurpleB0
                )
            )

            // The 100dp corner radius on a 22dp square gives a circle. The 2dp padding leaves 18dp
            // inside it, which is exactly the size of the arrow image.
            Row(
                modifier = Modifier
                    .width(22.dp)
                    .height(22.dp)
                    .background(PurpleB0, RoundedCornerShape(100.dp))
                    .padding(2.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The image is rotated by 180 degrees, so the drawable named ic_left is shown
                // pointing the opposite way, like a forward arrow.
                Image(
                    painter = painterResource(id = LegacyR.drawable.ic_left),
                    contentDescription = "image description",
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier
                        .rotate(180f)
                        .width(18.dp)
                        .height(18.dp)
                )
            }
        }
    }
}

/**
 * Wraps screen content in BasicScaffold on a WhiteF6 background and owns the rules bottom sheet.
 * Callers pass content as a composable lambda; a null content leaves the column empty. padding is
 * in dp and is applied to all four sides, so the default 16 gives a 16dp inset.
 */
@Composable
fun InviteFriendsScaffold(
    title: String = "",
    padding: Int = 16,
    showBack: Boolean = false,
    content: (@Composable () -> Unit)? = null
) {

    // The view model fetched here holds showRulesDialog, the only state shared between the
    // scaffold's right icon and the rules sheet.
    val vm = getVM(ReferralsViewModel::class.java)

    // The right icon toggles the flag rather than setting it. A tap while the sheet is open
    // therefore closes it, and a tap while it is closed opens it.
    BasicScaffold(
        title = title,
        rightIconAction = { vm.showRulesDialog = !vm.showRulesDialog }
    ) {
        // Each top-level composable that content emits becomes a child of this Column, so children
        // are placed 16dp apart from the top.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(WhiteF6)
                .padding(padding.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
            horizontalAlignment = Alignment.Start,
        ){
            content?.invoke()
        }
    }

    // The sheet exists only while the flag is true; removing it from composition is what makes it
    // go away. Its dismiss callback toggles the flag, and since it only runs while the flag is
    // true, each dismiss sets the flag to false.
    if (vm.showRulesDialog) {
        ReferralRules(
            onDismiss = { vm.showRulesDialog = !vm.showRulesDialog }
        )
    }
}

/**
 * Shows the rules in a modal bottom sheet. The sheet cannot remove itself: it stays while its
 * caller keeps it in composition, so onDismiss is how the caller learns it should stop showing it.
 * With a null onDismiss, swipe, outside tap and the "Got it" button all do nothing.
 */
@Composable
fun ReferralRules(onDismiss: (() -> Unit)? = null) {

    // skipPartiallyExpanded = true makes the sheet open straight to its fully expanded height,
    // with no half-open resting state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // An empty dragHandle lambda removes the default handle bar. The custom shape rounds only the
    // two top corners by 8dp.
    ModalBottomSheet(
        onDismissRequest = { onDismiss?.invoke() },
        sheetState = sheetState,
        shape = RoundedCornerShape(
            topStart = 8.dp,
            topEnd = 8.dp,
            bottomEnd = 0.dp,
            bottomStart = 0.dp,
        ),
        dragHandle = {},
    ) {
        ReferralRulesDialogContent(
            onDismiss = onDismiss,
        )
    }
}

/**
 * Lays out the rules sheet body from top to bottom: an uppercase title, a divider, four rule
 * entries in a fixed order (sign-ups, conversions, amount earned, fraud), a "Got it" button and a
 * closing separator. onDismiss is called only by the button here; the sheet's own dismiss request
 * is handled by ReferralRules.
 */
@Composable
fun ReferralRulesDialogContent(
    onDismiss: (() -> Unit)? = null,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 63dp row loses 8dp of top padding and 10dp of bottom padding, leaving 45dp for the
        // centred title.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(63.dp)
                .padding(top = 8.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The resource text is uppercased at runtime, so the string resource can be stored in
            // any case and is still shown in capitals.
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = stringResource(CoreR.string.txt_rules).uppercase(),
                style = TextStyle(
                    fontFamily = Barlow_Condensed_Bold,
                    lineHeight = 21.sp,
                    letterSpacing = 1.2.sp,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.W700,
                    color = Gray55,
                    textAlign = TextAlign.Center,
                ),
            )
        }
        Divider(
            modifier = Modifier
                .padding(vertical = 0.dp, horizontal = 0.dp),
            color = GrayE4,
            thickness = 1.dp,
            startIndent = 0.dp
        )
        Spacer(modifier = Modifier.height(10.dp))
        RuleDialogItem(
            icon = R.drawable.sign_up,
            title = stringResource(CoreR.string.sign_up),
            description = stringResource(CoreR.string.sign_ups_rule),
        )
        RuleDialogItem(
            icon = R.drawable.conversion,
            title = stringResource(CoreR.string.conversions),
            description = stringResource(CoreR.string.conversions_rule),
        )
        RuleDialogItem(
            icon = R.drawable.amount_earned,
            title = stringResource(CoreR.string.amount_earned),
            description = stringResource(CoreR.string.amount_earned_rule),
        )
        RuleDialogItem(
            icon = R.drawable.fraud,
            title = stringResource(CoreR.string.fraud),
            description = stringResource(CoreR.string.fraud_rule),
        )
        // The click is placed on the row that wraps the button text. Because of the row's 16dp
        // horizontal padding, it covers the button area rather than the sheet's full width.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 0.dp)
                .click {
                    onDismiss?.invoke()
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The background comes before fillMaxWidth and the 12dp vertical padding. The purple
            // pill therefore spans the full button width and includes the padding, giving the text
            // a 12dp margin above and below inside the pill.
            Text(
                text = stringResource(CoreR.string.got_it),
                modifier = Modifier
                    .background(
                        PurpleB0,
                        RoundedCornerShape(
                            30.dp
                        )
                    )
                    .fillMaxWidth()
                    .padding(
                        horizontal = 0.dp,
                        vertical = 12.dp,
                    ),
                textAlign = TextAlign.Center,
                fontFamily = montserrat,
                fontWeight = FontWeight.Normal,
                fontSize = 13.sp,
                color = Color.White,
            )
        }
        Spacer(
            modifier = Modifier
                .height(10.dp)
        )
        InsetSeparator()
    }
}

/**
 * Draws one rule entry in the sheet: a 26dp icon, then a bold title with one bullet line for each
 * line of description, followed by a divider with 10dp of space above and below. icon must be a
 * drawable resource id, since it is passed straight to painterResource.
 */
@Composable
fun RuleDialogItem(
    icon: Int = 0,
    title: String = "",
    description: String = "",
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 16dp spacer, the 26dp icon and the second 16dp spacer place the text column 58dp
        // from the start edge. The text column keeps an 8dp gap on its end side.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Spacer(
                modifier = Modifier
                    .width(16.dp)
            )
            Image(
                painter = painterResource(id = icon),
                contentDescription = stringResource(CoreR.string.wanna),
                modifier = Modifier
                    .size(26.dp)
            )
            Spacer(
                modifier = Modifier
                    .width(16.dp)
            )
            Column(
                modifier = Modifier.padding(0.dp, end = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = title,
                    fontFamily = montserrat,
                    fontWeight = FontWeight.W800,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    color = Black28,
                )
                Spacer(
                    modifier = Modifier
                        .height(5.dp)
                )
                // Each newline in description starts a new bullet row. For example, "A\nB" gives
                // two bullets, "A" and "B". An empty description still gives one bullet with no
                // text, and a trailing newline adds an extra empty bullet at the end.
                description.split("\n").forEach { desc ->
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = "•",
                            fontFamily = montserrat,
                            fontWeight = FontWeight.W600,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Start,
                            color = Gray55,
                            modifier = Modifier
                                .padding(
                                    start = 10.dp,
                                ),
                        )
                        // fillMaxWidth takes the space left after the bullet, so long lines wrap
                        // under their own text and not under the bullet.
                        Text(
                            text = desc,
                            fontFamily = montserrat,
                            fontWeight = FontWeight.W600,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Start,
                            color = Gray55,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = 10.dp,
                                ),
                        )
                    }
                }
            }
        }

        Spacer(
            modifier = Modifier
                .height(10.dp)
        )
        Divider(
            modifier = Modifier
                .padding(vertical = 0.dp, horizontal = 0.dp),
            color = GrayE4,
            thickness = 1.dp,
            startIndent = 0.dp
        )
        Spacer(
            modifier = Modifier
                .height(10.dp)
        )
    }
}

/**
 * Draws the list header: "SIGN-UPS" at the start and "CONVERSIONS" at the end, pushed apart by
 * SpaceBetween. The 32dp height minus 16dp top and 4dp bottom padding leaves 12dp for the 10sp
 * labels, so the header sits low, close to the list below it.
 */
@Composable
fun ReferralDetailsListHeader() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(32.dp)
            .padding(top = 16.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "Sign-ups".uppercase(),
            style = TextStyle(
                fontFamily = montserrat,
                fontWeight = FontWeight(600),
                fontSize = 10.sp,
                color = Gray88,
            ),
        )
        Text(
            text = "CONVERSIONS",
            style = TextStyle(
                fontFamily = montserrat,
                fontWeight = FontWeight(600),
                fontSize = 10.sp,
                color = Gray88,
            ),
        )
    }
}

/**
 * Draws one referral row: a round avatar, a username over a display name, and a status icon,
 * followed by a thin divider. The names and avatar are fixed literals and a fixed drawable;
 * isChecked is the only input.
 */
@Composable
fun ReferralDetailsListItem(isChecked: Boolean = true) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // 54dp minus 8dp top and 8dp bottom padding leaves 38dp, which matches the avatar height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(54.dp)
                .padding(top = 8.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 80dp corner radius is more than half of the 38dp size, so the clip turns the
            // avatar into a circle.
            Image(
                painter = painterResource(id = R.drawable.no_photo_profile),
                contentDescription = "image description",
                contentScale = ContentScale.FillBounds,
                modifier = Modifier
                    .width(38.dp)
                    .height(38.dp)
                    .clip(RoundedCornerShape(80.dp)),
            )
            // weight(1f) gives the name column all the width left between the avatar and the 22dp
            // status icon. The row's centred spacing therefore only sets the 8dp gaps between the
            // three items.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .height(30.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = "jordanlee",
                    style = TextStyle(
                        fontFamily = montserrat,
                        fontWeight = FontWeight(700),
                        fontSize = 13.27.sp,
                        color = Black28,
                    ),
                )
                Text(
                    text = "Jordan Lee",
                    style = TextStyle(
                        fontFamily = montserrat,
                        fontWeight = FontWeight(700),
                        fontSize = 9.48.sp,
                        color = Gray88,
                    ),
                )
            }
            // true shows the green check, stretched with FillBounds to 22dp. false shows the
            // remove-circle outline at its own size with ContentScale.None, centred in the same
            // 22dp box.
            if (isChecked) {
                Image(
                    painter = painterResource(id = R.drawable.check_green),
                    contentDescription = "image description",
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier
                        .padding(0.dp)
                        .width(22.dp)
                        .height(22.dp),
                )
            } else {
                Image(
                    painter = painterResource(id = R.drawable.round_remove_circle_outline_24),
                    contentDescription = "image description",
                    contentScale = ContentScale.None,
                    modifier = Modifier
                        .padding(0.dp)
                        .width(22.dp)
                        .height(22.dp),
                )
            }
        }

        // The divider is drawn under every row, including the last one.
        HorizontalDivider(
            thickness = 1.dp,
            color = Gray0D_B0,
        )
    }
}
