/*
 * Builds the contest filter sheet, the pill that opens it, and a static availability notice.
 * FiltersBody reads and writes `entryFeeItem` and `statusItem` on
 * `ParlayChampionshipHomeViewModel` through button taps, and its Apply button clears
 * `showFiltersDialog` and calls `applyFilters(false)`. FilterPill looks up the same view model
 * class through `getVM` and sets `showFiltersDialog` to true when tapped. It also calls
 * `registerUserActivity` on `HomeActivityViewModel`, and it reloads its labels from `getPillText`
 * whenever `filterAppliedKey` changes. ContestAvailabilityInfoBox takes no input and sits between
 * the two filter groups inside FiltersBody.
 */
package com.evrerio.us.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
import com.evrerio.us.core.utils.fonts.Monserrat_semi_bold
import com.evrerio.us.ui.components.cards.AllFilterButton
import com.evrerio.us.ui.components.cards.FreeEntryButton
import com.evrerio.us.ui.components.cards.OpenContestButton
import com.evrerio.us.ui.components.cards.PaidEntryButton
import com.evrerio.us.ui.components.cards.SettledContestButton
import com.evrerio.us.ui.components.sheets.InsetSeparator
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Gray55
import com.evrerio.us.ui.resources.White
import com.evrerio.us.ui.resources.WhiteF1
import com.evrerio.us.viewModels.ParlayChampionshipHomeViewModel
import com.evrerio.us.viewModels.home.HomeActivityViewModel
import com.evrerio.us.viewModels.home.registerUserActivity

/**
 * Codes stored in `entryFeeItem`. `ALL_ITEM` and `PAID_ITEM` share the values 0 and 1 with
 * `OPEN_ITEM` and `SETTLED_ITEM`, so a code only has meaning alongside the field it was written
 * to.
 */
const val ALL_ITEM = 0
const val PAID_ITEM = 1
const val FREE_ITEM = 2
/**
 * Codes stored in `statusItem`. They are a separate scale from the entry fee codes above, so they
 * must not be compared with or assigned to `entryFeeItem`.
 */
const val OPEN_ITEM = 0
const val SETTLED_ITEM = 1
/**
 * Lays out the filter sheet from top to bottom: a title, an entry fee group, an info card, a
 * status group, and an Apply button. Tapping a choice only changes a view model field, and the
 * filters are acted on only when Apply is pressed.
 */
@Composable
fun FiltersBody() {
    // All selection state is written straight to this view model and none is held in local
    // `remember` state, so closing the sheet does not discard the choices.
    val vm = getVM(ParlayChampionshipHomeViewModel::class.java)
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                 // Fixed 60dp header row with 15dp vertical padding, leaving 30dp for the 24sp
                 // title with its 24sp line height.
                 Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .background(Color(0xffffffff))
                        .padding(
                            start = 35.dp,
                            top = 15.dp,
                            end = 35.dp,
                            bottom = 15.dp,
                        ),
                    horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.Top
                ) {
                Text(
                    text = stringResource(id = com.evrerio.us.core.R.string.filters),
                    style = TextStyle(
                        color = Gray55,
                        textAlign = TextAlign.Center,
                        fontSize = 24.sp,
                        lineHeight = 24.sp,
                        fontFamily = Barlow_Condensed_Bold,
                        fontWeight = FontWeight.W700,
                        letterSpacing = 0.72.sp,
                    )
                )
            }
                // Separates the header from the first filter group.
                HorizontalDivider(color = WhiteF1)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(33.dp)
                        .background(Color(0xffffffff))
                        .padding(
                            start = 16.dp,
                            top = 8.dp,
                            end = 16.dp,
                            bottom = 8.dp,
                        ),
                    horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.Start),
                    verticalAlignment = Alignment.Top
                ) {
                // Section label for the entry fee buttons that follow.
                Text(
                    text = stringResource(id = com.evrerio.us.core.R.string.entry_fee),
                    color = Gray55,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontFamily = montserrat,
                        fontWeight = FontWeight.W800,
                    ),
                )
            }
                // Each of the three buttons gets `weight(1f)`, so they share the width left after
                // padding and gaps equally. For example, a 360dp row minus 32dp of padding and two
                // 16dp gaps leaves 296dp, which gives about 98.7dp per button.
                Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(105.dp)
                    .background(Color(0xffffffff))
                    .padding(
                        start = 16.dp,
                        top = 8.dp,
                        end = 16.dp,
                        bottom = 8.dp,
                    ),
                horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each button receives the current `entryFeeItem` so it can tell whether it is the
                // selected one, and its tap lambda writes that button's own code.
                AllFilterButton(vm.entryFeeItem, Modifier.weight(1f)) {
                    vm.entryFeeItem = ALL_ITEM
                }
                PaidEntryButton(vm.entryFeeItem, Modifier.weight(1f)) {
                    vm.entryFeeItem = PAID_ITEM
                }
                FreeEntryButton(vm.entryFeeItem, Modifier.weight(1f)) {
                    vm.entryFeeItem = FREE_ITEM
                }
            }
                // Shown between the entry fee group and the status group.
                ContestAvailabilityInfoBox()
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(33.dp)
                        .background(Color(0xffffffff))
                        .padding(
                            start = 16.dp,
                            top = 8.dp,
                            end = 16.dp,
                            bottom = 8.dp,
                        ),
                    horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.Start),
                    verticalAlignment = Alignment.Top
                ) {
                // Section label for the status buttons below.
                Text(
                    text = stringResource(id = com.evrerio.us.core.R.string.status),
                    color = Gray55,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontFamily = montserrat,
                        fontWeight = FontWeight.W800,
                    ),
                )
            }
                // Same layout as the entry fee row, but with two weighted buttons, so each takes
                // half the space left after padding and the single 16dp gap.
                Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(105.dp)
                    .background(Color(0xffffffff))
                    .padding(
                        start = 16.dp,
                        top = 8.dp,
                        end = 16.dp,
                        bottom = 8.dp,
                    ),
                horizontalArrangement = Arrangement.spacedBy(
                    16.dp,
                    Alignment.CenterHorizontally
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Selecting Open or Settled overwrites `statusItem`, so only one status can be
                // active at a time.
                OpenContestButton(vm.statusItem, Modifier.weight(1f)) {
                    vm.statusItem = OPEN_ITEM
                }
               SettledContestButton(vm.statusItem, Modifier.weight(1f)) {
                    vm.statusItem = SETTLED_ITEM
                }
            }
                // Separates the filter groups from the Apply footer.
                HorizontalDivider(color = WhiteF1)

            // 77dp footer: 16dp of padding above and below leaves 45dp, which matches the height
            // of the Apply button inside it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(77.dp)
                    .background(Color(0xffffffff))
                    .padding(16.dp, 16.dp, 16.dp, 16.dp),
                verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The whole rounded row is the tap target, not just the label text.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(45.dp)
                        .background(
                            color = Color(0xFF5723B0),
                            shape = RoundedCornerShape(size = 22.dp)
                        )
                        .padding(
                            start = 39.dp,
                            top = 6.dp,
                            end = 39.dp,
                            bottom = 6.dp,
                        )
                        .click {
                            // This is the only place in the sheet that acts on the selections. The
                            // sheet is hidden, and then the view model is asked to apply the
                            // fields the buttons above have set.
                            vm.showFiltersDialog = false
                            vm.applyFilters(false)
                        },
                    horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(id = com.evrerio.us.core.R.string.apply),
                        color = White,
                        style = TextStyle(
                            fontSize = 14.sp,
                            fontFamily = Monserrat_semi_bold,
                            fontWeight = FontWeight.W800,
                        )
                    )
                }
            }
            // Closing separator under the footer, placed inside the outer column.
            InsetSeparator()

        }
}
/**
 * Compact pill that opens the filter sheet and summarises the current filters with two labels
 * joined by a slash.
 */
@Composable
fun FilterPill() {
    // `pillClr` fills the pill. `keyColor` is a darker shade used for the icon badge inside it.
    val pillClr = Color(0xFF5723B0)
    val keyColor = Color(0xFF461A91)
    // This view model only receives the activity ping on tap. All filter state comes from
    // `vmFilters`.
    val vm = getVM(HomeActivityViewModel::class.java)
    val vmFilters = getVM(ParlayChampionshipHomeViewModel::class.java)
    // Both labels hold string resource ids, not text, so `stringResource` resolves them in the
    // current locale at draw time. Until the effect below first runs, the pill shows the `all` and
    // `open` resources.
    val leftKey = remember{ mutableIntStateOf(com.evrerio.us.core.R.string.all) }
    val rightKey = remember{ mutableIntStateOf(com.evrerio.us.core.R.string.open) }
    // Refresh the pill labels whenever a new filter set is applied
    LaunchedEffect(vmFilters.filterAppliedKey) {
        // `getPillText` returns a pair. The first id fills `leftKey` and the second fills
        // `rightKey`. The effect runs on first composition and again each time `filterAppliedKey`
        // changes, so the labels follow applied filters rather than taps that have not been
        // applied.
        val value = vmFilters.getPillText()
        leftKey.value = value.first
        rightKey.value = value.second
    }
    Row(
        modifier = Modifier
            .padding(
                start = 4.dp,
                top = 4.dp,
                end = 16.dp,
                bottom = 4.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Row(
            modifier = Modifier
                .height(34.dp)
                .background(
                    color = pillClr,
                    shape = RoundedCornerShape(size = 80.dp)
                )
                .padding(
                    start = 4.dp,
                    top = 4.dp,
                    end = 16.dp,
                    bottom = 4.dp,
                )
                .click {
                    // Registers user activity before raising the flag that shows the filter sheet.
                    vm.registerUserActivity()
                    vmFilters.showFiltersDialog = true
                },
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Icon badge 44dp wide: 12dp of padding on each side leaves 20dp, which is exactly the
            // width of the icon inside.
            Row(
                modifier = Modifier
                    .width(44.dp)
                    .height(28.dp)
                    .background(
                        color = keyColor,
                        shape = RoundedCornerShape(size = 26.dp)
                    )
                    .padding(
                        start = 12.dp,
                        top = 4.dp,
                        end = 12.dp,
                        bottom = 4.dp,
                    ),
                horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // `ContentScale.None` draws the drawable at its own size inside the 20dp box,
                // without scaling it to fit.
                Image(
                    painter = painterResource(id = com.evrerio.us.R.drawable.filter),
                    contentDescription = "image description",
                    contentScale = ContentScale.None,
                    modifier = Modifier
                        .padding(1.dp)
                        .width(20.dp)
                        .height(20.dp)
                )
            }
            // `rightKey` is drawn first, then the slash, then `leftKey`. With the default ids, the
            // pill therefore reads open, then a slash, then all.
            Text(
                text = stringResource(id = rightKey.value),
                style = TextStyle(
                    fontSize = 12.sp,
                    fontFamily = montserrat,
                    fontWeight = FontWeight(600),
                    color = Color(0xffffffff),
                    textAlign = TextAlign.Center,
                )
            )
            // Literal separator between the two labels. It is not a string resource, so it is the
            // same in every locale.
            Text(
                text = "/",
                style = TextStyle(
                    fontSize = 12.sp,
                    fontFamily = montserrat,
                    fontWeight = FontWeight(600),
                    color = Color(0xffffffff),
                    textAlign = TextAlign.Center,
                )
            )
            // Uses the `White` resource colour, whereas the other two labels use an inline white
            // literal.
            Text(
                text = stringResource(id = leftKey.value),
                style = TextStyle(
                    fontSize = 12.sp,
                    fontFamily = montserrat,
                    fontWeight = FontWeight(600),
                    color = White,
                    textAlign = TextAlign.Center,
                )
            )
        }

    }
}
/**
 * Static notice with no parameters or state. It shows an alert icon with one line about paid
 * availability and a second, smaller line about state availability.
 */
@Composable
fun ContestAvailabilityInfoBox() {
    // The outer column is 90dp high with 8dp of padding above and below. That leaves 74dp, of
    // which the inner card uses 65dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(90.dp)
            .background(Color(0xffffffff))
            .padding(
                start = 18.dp,
                top = 8.dp,
                end = 18.dp,
                bottom = 8.dp,
            ),
        verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {
        // Light grey rounded card that holds both text lines, spaced 6dp apart and centred
        // vertically within its 65dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(65.dp)
                .background(
                    color = Color(0xFFFBFBFB),
                    shape = RoundedCornerShape(size = 8.dp)
                )
                .padding(8.dp, 8.dp, 8.dp, 8.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start
        ) {
            // Puts the alert icon and the first line side by side, with a 4dp gap and centred
            // vertically.
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Drawn at its own size because of `ContentScale.None`. No size modifier is
                // applied here.
                Image(
                    painter = painterResource(id = com.evrerio.us.R.drawable.withdraw_alert),
                    contentDescription = "image description",
                    contentScale = ContentScale.None
                )
                Text(
                    text = stringResource(id = com.evrerio.us.core.R.string.paid_availability),
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontFamily = montserrat,
                        fontWeight = FontWeight.W600,
                        color = Color(0xff888888),
                    )
                )
            }
            // Second line at 10sp, smaller than the 12sp first line, with slight letter spacing,
            // placed under the icon row inside the same card.
            Text(
                text = stringResource(id = com.evrerio.us.core.R.string.states_availability),
                style = TextStyle(
                    fontSize = 10.sp,
                    fontFamily = montserrat,
                    fontWeight = FontWeight.W600,
                    color = Color(0xff888888),
                    letterSpacing = 0.32.sp,
                )
            )
        }
    }
}
