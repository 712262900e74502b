/*
 * Builds the Compose sections of a membership screen: a plan card with its fee and renewal line,
 * annual or monthly benefit lists, a payment-method row, and tappable rows for managing or
 * reactivating the plan. MySubscription and SubscriptionPerks pick the annual or monthly variant
 * from their isAnnual flag, which defaults to true. Several composables fetch
 * SubscriptionsViewModel through getVM and read isCanceled to decide what appears. Taps either
 * call vm.navigate with a Route or set showCreditCardSavedSheet or showReactivateDialog, and other
 * code reacts to those flags. Every section repeats one pattern: a full-width GrayF3 column
 * holding a 16dp-padded inner column.
 */
package com.evrerio.us.ui.wanna_club.members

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.core.R
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.GrayEC
import com.evrerio.us.ui.resources.GrayF3
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.ui.wanna_club.subscription_options.WannaClubPerkItem
import com.evrerio.us.viewModels.wanna_club.SubscriptionsViewModel

/**
 * Plan card under the my_subscription heading; the isAnnual flag only chooses which plan row
 * follows the heading, so both plan rows must fit the same column.
 */
@Composable
fun MySubscription(
    isAnnual: Boolean= true
) {
    // Padding comes before background, so the 4dp top and bottom gaps sit outside the gray fill
    // and separate this card from its neighbours.
    Column(
        modifier = Modifier
            .padding(
                horizontal = 0.dp,
                vertical = 4.dp
            ).fillMaxWidth().background(GrayF3),
    ) {
        // Inner column adds 16dp side and 8dp vertical insets inside the gray area; the gray
        // background is repeated, so the fill also covers these insets.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                )
                .fillMaxWidth().background(GrayF3),
        ) {
            Text(
                stringResource(R.string.my_subscription), style = TextStyle(
                    color = Black28,
                    fontSize = 16.sp,
                    fontFamily = montserrat,
                    fontWeight = FontWeight.W800,
                )
            )
            if(isAnnual) AnnualSubscription()
            else MonthlySubscription()
        }
    }
}

/**
 * Emits nothing of its own, only one of the two benefit lists, so callers must supply any
 * surrounding spacing.
 */
@Composable
fun SubscriptionPerks(
    isAnnual: Boolean= true
)
{
    if (isAnnual)
        BenefitsAnnual()
    else BenefitsMonthly()
}

/**
 * Annual plan row: the tinted icon, the fee line with an optional tag, and the renewal line.
 * Unlike the monthly row it has no upgrade button and never reads the view model itself.
 */
@Composable
fun AnnualSubscription() {
    // The 4dp row spacing plus the column's 8dp start padding leaves 12dp between the icon and the
    // text.
    Row(
        modifier = Modifier.padding(
            vertical = 8.dp
        ),
        horizontalArrangement = Arrangement.spacedBy(
            4.dp,
            Alignment.Start
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // ContentScale.None draws the drawable at its own size, unscaled, and the tint recolours
        // it to PurpleB0.
        Image(
            painter = painterResource(id = com.evrerio.us.R.drawable.pirate_not_small),
            contentDescription = "image description",
            contentScale = ContentScale.None,
            colorFilter = ColorFilter.tint(PurpleB0)
        )
        // This column has no weight, so it only wraps its text and the row ends right after it.
        Column(
            modifier = Modifier.padding(start = 8.dp),
            verticalArrangement = Arrangement.spacedBy(
                4.dp,
                Alignment.CenterVertically
            ),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(
                    10.dp,
                    Alignment.CenterHorizontally
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // String.format puts the fixed amount into the annual_fee resource. The resource
                // needs a string-compatible placeholder: with none the amount is dropped, and a
                // numeric one such as %d throws. Formatting uses the device's default locale.
                Text(
                    String.format(stringResource(R.string.annual_fee), "89.99"),
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontFamily = montserrat,
                        fontWeight = FontWeight(800),
                        color = Black28
                    )
                )
                // spacedBy only places gaps between children that exist, so when CanceledTag emits
                // nothing the fee text has no trailing 10dp gap.
                CanceledTag()

            }
            CanceledText()
        }
    }
}

/**
 * Monthly plan row. It matches the annual row and adds an upgrade button that appears only while
 * the view model says the plan is not canceled.
 */
@Composable
fun MonthlySubscription() {
    // The view model is read here for isCanceled and for the navigate call in the button's
    // handler.
    val vm = getVM<SubscriptionsViewModel>()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = 8.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(
            4.dp,
            Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = com.evrerio.us.R.drawable.pirate_not_small),
            contentDescription = "image description",
            contentScale = ContentScale.None,
            colorFilter = ColorFilter.tint(PurpleB0)
        )
        // weight(1f) gives this column all width left after the icon and the optional button,
        // which pushes the button against the row's end edge.
        Column(
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(
                4.dp,
                Alignment.CenterVertically
            ),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(
                    10.dp,
                    Alignment.CenterHorizontally
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    String.format(stringResource(R.string.monthly_fee), "9.99"),
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontFamily = montserrat,
                        fontWeight = FontWeight(800),
                        color = Black28
                    )
                )
                CanceledTag()

            }
            CanceledText()
        }
        // isCanceled is read during composition, so the button appears or disappears only when
        // that read changes and the row recomposes.
        if(!vm.isCanceled) {
            // Padding is applied before the size, so the box takes 95dp of width: an 8dp gap plus
            // the 87dp by 50dp area. The click modifier comes after the size, so the gap does not
            // respond to taps. Tapping calls navigate with Route.SUBSCRIPTIONS.
            Box(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .width(87.dp)
                    .height(50.dp)
                    .click { vm.navigate(Route.SUBSCRIPTIONS) },
            ) {
                // The 35dp-high image is centred in the 50dp box, leaving 7.5dp above and below.
                // The upgrade label is centred on top of it.
                Image(
                    painter = painterResource(id = com.evrerio.us.R.drawable.golden_button_short),
                    contentDescription = "image description",
                    modifier = Modifier
                        .width(87.dp)
                        .height(35.dp)
                        .align(Alignment.Center),
                    contentScale = ContentScale.None
                )
                Text(
                    stringResource(R.string.upgrade),
                    modifier = Modifier
                        .align(Alignment.Center),
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontFamily = montserrat,
                        fontWeight = FontWeight(700),
                        color = Black28,
                        textAlign = TextAlign.Right,
                    )
                )
            }
        }
    }
}

/**
 * Shared renewal line used by both plan rows; it needs SubscriptionsViewModel from getVM at every
 * call site.
 */
@Composable
fun CanceledText() {
    // Canceled plans get the membership_will_end text and active ones get membership_will_renew.
    // Both are formatted with the same fixed argument, so only the wording changes with the state.
    val text = if (getVM<SubscriptionsViewModel>().isCanceled) String.format(
        stringResource(
            R.string.membership_will_end
        ), "August 8, 2025"
    ) else String.format(
        stringResource(R.string.membership_will_renew),
        "August 8, 2025"
    )
    Text(
        text,
        style = TextStyle(
            fontSize = 12.sp,
            fontFamily = montserrat,
            fontWeight = FontWeight(600),
            color = Black28,
        )
    )
}

/**
 * Small badge that marks a canceled plan; it is placed next to the fee text in both plan rows.
 */
@Composable
fun CanceledTag() {
    // Returning early emits no UI, so an active plan takes no space for the badge at all.
    if (!getVM<SubscriptionsViewModel>().isCanceled) return
    // Fixed 74dp by 20dp box with 8dp side and 4dp vertical padding inside the rounded GrayEC
    // background, which leaves 58dp by 12dp for the label.
    Row(
        modifier = Modifier
            .width(74.dp)
            .height(20.dp)
            .background(
                GrayEC, RoundedCornerShape(
                    4.dp
                )
            )
            .padding(
                start = 8.dp,
                top = 4.dp,
                end = 8.dp,
                bottom = 4.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            stringResource(R.string.canceled_uppercase),
            style = TextStyle(
                fontSize = 10.sp,
                fontFamily = montserrat,
                fontWeight = FontWeight(600),
                textAlign = TextAlign.Center,
                color = Color(0xFFEA3A2E),
            )
        )
    }
}

/**
 * Annual benefit list: a heading and five perk rows spaced 12dp apart, so six children give five
 * gaps, 60dp in all.
 */
@Composable
fun BenefitsAnnual() {
    Column(
        modifier = Modifier
            .fillMaxWidth().background(GrayF3),
    ) {
        // The two padding calls add up to 16dp on the sides and 8dp top and bottom; padding before
        // background keeps them outside the inner gray fill.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 0.dp,
                )
                .padding(
                    vertical = 8.dp
                )
                .fillMaxWidth().background(GrayF3),
            verticalArrangement = Arrangement.spacedBy(
                12.dp,
                Alignment.CenterVertically
            ),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                stringResource(R.string.benefits), style = TextStyle(
                    color = Black28,
                    fontSize = 16.sp,
                    fontFamily = montserrat,
                    fontWeight = FontWeight.W800,
                )
            )
            // WannaClubPerkItem takes a drawable id and a text already resolved here with
            // stringResource.
            WannaClubPerkItem(
                com.evrerio.us.R.drawable.sell_icon_discount,
                stringResource(R.string.discount_on_additional_purchases)
            )
            WannaClubPerkItem(
                com.evrerio.us.R.drawable.ticket_green,
                stringResource(R.string.subscription_entry_tickets)
            )
            WannaClubPerkItem(
                com.evrerio.us.R.drawable.support_agent,
                stringResource(R.string.subscription_support)
            )
            // Uses the annual save_at_least text; the monthly list uses save_at_least_monthly
            // instead.
            WannaClubPerkItem(
                com.evrerio.us.R.drawable.savings_icon,
                stringResource(R.string.save_at_least)

            )
            // This withdrawal-fee perk is the one row that appears only in the annual list.
            WannaClubPerkItem(
                com.evrerio.us.R.drawable.wallet_icon_benefits,
                stringResource(R.string.no_fees_on_withdraw)
            )
        }
    }
}

/**
 * Monthly benefit list: the same layout as the annual one, but with four perks, so five children
 * and four 12dp gaps, 48dp in all.
 */
@Composable
fun BenefitsMonthly() {
    Column(
        modifier = Modifier
            .fillMaxWidth().background(GrayF3),
    ) {
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 0.dp,
                )
                .padding(
                    vertical = 8.dp
                )
                .fillMaxWidth().background(GrayF3),
            verticalArrangement = Arrangement.spacedBy(
                12.dp,
                Alignment.CenterVertically
            ),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                stringResource(R.string.benefits), style = TextStyle(
                    color = Black28,
                    fontSize = 16.sp,
                    fontFamily = montserrat,
                    fontWeight = FontWeight.W800,
                )
            )
            // Monthly-specific discount text; the ticket and support rows below use the same
            // strings as the annual list.
            WannaClubPerkItem(
                com.evrerio.us.R.drawable.sell_icon_discount,
                stringResource(R.string.discount_on_additional_purchases_monthly)
            )
            WannaClubPerkItem(
                com.evrerio.us.R.drawable.ticket_green,
                stringResource(R.string.subscription_entry_tickets)
            )
            WannaClubPerkItem(
                com.evrerio.us.R.drawable.support_agent,
                stringResource(R.string.subscription_support)
            )
            WannaClubPerkItem(
                com.evrerio.us.R.drawable.savings_icon,
                stringResource(R.string.save_at_least_monthly)
            )
        }
    }
}

/**
 * Payment-method card. Tapping anywhere on its gray area sets showCreditCardSavedSheet on the view
 * model, and code that observes that flag shows the sheet.
 */
@Composable
fun PaymentDetails()
{
    val vm = getVM<SubscriptionsViewModel>()
    // The click modifier sits after the padding and background, so the 4dp vertical margins
    // outside the gray area do not respond to taps.
    Column(
        modifier = Modifier
            .padding(
                horizontal = 0.dp,
                vertical = 4.dp,
            )
            .fillMaxWidth().background(GrayF3)
            .click { vm.showCreditCardSavedSheet = true },
    ) {
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                )
                .fillMaxWidth().background(GrayF3)
            ,
        ) {
            Text(
                stringResource(R.string.payment_details), style = TextStyle(
                    color = Black28,
                    fontSize = 16.sp,
                    fontFamily = montserrat,
                    fontWeight = FontWeight.W800,
                )
            )
            // The detail row has no click handler of its own, so its taps reach the card's
            // handler.
            PaymentDetailItem()
        }
    }
}

/**
 * Shows the saved payment method: the card icon, vm.paymentDetailsName, an expiry line and a
 * trailing chevron.
 */
@Composable
fun PaymentDetailItem() {
    val vm = getVM<SubscriptionsViewModel>()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = 8.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(
            0.dp,
            Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // FillBounds stretches the drawable to exactly 28dp by 28dp, ignoring its own aspect
        // ratio.
        Image(
            painter = painterResource(id = com.evrerio.us.R.drawable.credit_card),
            contentDescription = "image description",
            modifier = Modifier
                .padding(0.dp)
                .width(28.dp)
                .height(28.dp),
            contentScale = ContentScale.FillBounds,
            colorFilter = ColorFilter.tint(PurpleB0)
        )
        // The weighted text column takes all width left after the icon and the 32dp chevron box
        // (8dp padding plus 24dp), so the chevron stays at the right edge.
        Column(
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(
                4.dp,
                Alignment.CenterVertically
            ),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                vm.paymentDetailsName, style = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = montserrat,
                    fontWeight = FontWeight(800),
                    color = Black28,
                )
            )
            // Reuses the membership_will_renew format used in CanceledText, filled with
            // vm.paymentDetailExpiration instead of a fixed value.
            Text(
                String.format(
                    stringResource(R.string.membership_will_renew),
                    vm.paymentDetailExpiration
                ), style = TextStyle(
                    fontSize = 12.sp,
                    fontFamily = montserrat,
                    fontWeight = FontWeight(600),
                    color = Black28,
                )
            )
        }
        // The 50dp height matches the upgrade button box, and the 35dp chevron is centred inside
        // it.
        Box(
            modifier = Modifier
                .padding(start = 8.dp)
                .width(24.dp)
                .height(50.dp),
        ) {
            Image(
                painter = painterResource(id = com.evrerio.us.R.drawable.right_expand),
                contentDescription = "image description",
                modifier = Modifier
                    .width(24.dp)
                    .height(35.dp)
                    .align(Alignment.Center),
                contentScale = ContentScale.None, colorFilter = ColorFilter.tint(PurpleB0)
            )
        }
    }
}

/**
 * Tappable row that calls navigate with Route.MANAGE_SUBSCRIPTION; the click modifier covers the
 * whole gray column.
 */
@Composable
fun ManageSubscription()
{
    val vm = getVM<SubscriptionsViewModel>()
    // A vertical padding of zero here means this row sits directly against its neighbours, unlike
    // the 4dp margins of the plan and payment cards.
    Column(
        modifier = Modifier
            .padding(
                horizontal = 0.dp,
                vertical = 0.dp,
            )
            .fillMaxWidth().background(GrayF3)
            .click { vm.navigate(Route.MANAGE_SUBSCRIPTION) },
    ) {
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                )
                .fillMaxWidth().background(GrayF3)
            ,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Inside a row with a bounded width, the weighted text takes the space the chevron
                // does not use, which pushes the 24dp chevron to the far end.
                Text(
                    stringResource(R.string.manage_subscription),
                    modifier = Modifier.weight(1f),
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontFamily = montserrat,
                        fontWeight = FontWeight(800),
                        color = Color(0xFF2B2A28),
                    )
                )
                Image(
                    painter = painterResource(id = com.evrerio.us.R.drawable.right_expand),
                    contentDescription = "image description",
                    modifier = Modifier
                        .width(24.dp)
                        .height(24.dp),
                    contentScale = ContentScale.None,
                    colorFilter = ColorFilter.tint(PurpleB0)
                )
            }
            Spacer(modifier = Modifier.weight(1f))

        }
    }
}

/**
 * Reactivation button. Tapping anywhere on the gray column sets showReactivateDialog, and code
 * that observes that flag shows the confirmation.
 */
@Composable
fun ReactivateMembership() {
    val vm = getVM<SubscriptionsViewModel>()
    // The click handler is attached to the outer column, so the whole area responds to taps, not
    // just the purple button.
    Column(
        modifier = Modifier
            .padding(
                horizontal = 0.dp,
                vertical = 0.dp,
            )
            .fillMaxWidth().background(GrayF3)
            .click { vm.showReactivateDialog = true },
    ) {
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                )
                .fillMaxWidth().background(GrayF3)
            ,
        ) {
            Spacer(modifier = Modifier.weight(1f))
            // 77dp height minus 16dp top and 16dp bottom padding leaves exactly 45dp, the height
            // of the button row below.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(77.dp)
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    ),
                verticalArrangement = Arrangement.spacedBy(
                    4.dp,
                    Alignment.Top
                ),
                horizontalAlignment = Alignment.Start
            ) {
                // The 106dp corner radius is more than half the 45dp height, and Compose limits
                // corner sizes to the shape, so both ends become full semicircles.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(45.dp)
                        .background(
                            PurpleB0,
                            RoundedCornerShape(
                                106.dp
                            )
                        )
                        .padding(
                            start = 16.dp,
                            top = 0.dp,
                            end = 16.dp,
                            bottom = 0.dp
                        ),
                    horizontalArrangement = Arrangement.spacedBy(
                        4.dp,
                        Alignment.CenterHorizontally
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label is a literal string rather than a string resource, so it is not
                    // looked up from resources like the other labels in these sections.
                    Text(
                        "Reactivate Membership",
                        style = TextStyle(
                            fontSize = 14.sp,
                            fontFamily = montserrat,
                            fontWeight = FontWeight.W600,
                            textAlign = TextAlign.Center,
                            color = Color(0xFFFFFFFF),
                        )
                    )
                }
            }
        }
    }
}
