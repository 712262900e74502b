/*
 * Builds pieces of the home filter sheet that read and write a ParlayChampionshipHomeViewModel
 * obtained through getVM. BottomSheetContent places a centered title and a divider above the
 * content it is given. EntryFeeFilterDropDown stores the chosen entry fee and status in the model,
 * and each button compares its own value with the model's to draw itself selected. SortingFilter
 * only reads selectedSort and leaves any change to its caller. The remaining composables are
 * styled pieces with no state of their own.
 */
package com.evrerio.us.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.core.utils.fonts.Barlow_Condensed_Bold
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.cards.AllFilterButton
import com.evrerio.us.ui.components.cards.FreeEntryButton
import com.evrerio.us.ui.components.cards.OpenContestButton
import com.evrerio.us.ui.components.cards.PaidEntryButton
import com.evrerio.us.ui.components.cards.SettledContestButton
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Gray55
import com.evrerio.us.ui.resources.WhiteF1
import com.evrerio.us.viewModels.ParlayChampionshipHomeViewModel

// Components of the home filter sheet (ShowFilterDialog) and the money board list.

fun uppercase(text: String): String = text.uppercase()

@Composable
fun BottomSheetContent(title: String, content: @Composable () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 15.dp),
            style = TextStyle(
                color = Gray55,
                textAlign = TextAlign.Center,
                fontSize = 24.sp,
                fontFamily = Barlow_Condensed_Bold,
                fontWeight = FontWeight.W700,
            )
        )
        HorizontalDivider(color = WhiteF1)
        // The content gets no padding from this column, so it has to set its own spacing.
        content()
    }
}

@Composable
fun EntryFeeFilterDropDown(prefs: PrefsWrapper?) {
    val vm = getVM(ParlayChampionshipHomeViewModel::class.java)
    Column(modifier = Modifier.fillMaxWidth()) {
        FilterLabel(stringResource(com.evrerio.us.core.R.string.entry_fee))
        // The fixed 105 dp height and the weight(1f) buttons split the width equally after two 16
        // dp gaps; for example, a 360 dp sheet leaves 328 dp, or about 109 dp per button.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(105.dp)
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each button gets the current entryFeeItem to decide how it looks and writes its own
            // constant when tapped; tapping the selected button writes the same value again.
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
        // the contests' status (open / settled), as in FiltersBody
        FilterLabel(stringResource(com.evrerio.us.core.R.string.status))
        // With only two status buttons, each weight(1f) button takes half of the width that is
        // left after the single 16 dp gap.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(105.dp)
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            OpenContestButton(vm.statusItem, Modifier.weight(1f)) {
                vm.statusItem = OPEN_ITEM
            }
            SettledContestButton(vm.statusItem, Modifier.weight(1f)) {
                vm.statusItem = SETTLED_ITEM
            }
        }
    }
}

@Composable
fun RowScope.SortingFilter(position: String, onClick: () -> Unit) {
    val vm = getVM(ParlayChampionshipHomeViewModel::class.java)
    // position picks the sort key, which is also the visible label: left gives ASC, center gives
    // DESC, and right or any other value gives START.
    val sort = when (position) {
        "left" -> "ASC"
        "center" -> "DESC"
        else -> "START"
    }
    // A segment is drawn as selected only when vm.selectedSort holds exactly its key; nothing here
    // changes selectedSort, so the caller's onClick has to, or the highlight never moves.
    val selected = vm.selectedSort.value == sort
    // Only the outer segments round their outer corners by 22 dp, so left, center and right
    // together form one pill; center and unknown positions get square corners.
    val shape = when (position) {
        "left" -> RoundedCornerShape(topStart = 22.dp, bottomStart = 22.dp)
        "right" -> RoundedCornerShape(topEnd = 22.dp, bottomEnd = 22.dp)
        else -> RoundedCornerShape(0.dp)
    }
    // The background comes before the padding and colors the whole segment, while click comes
    // after it, so taps register only inside the 10 dp vertical padding.
    Text(
        text = sort,
        modifier = Modifier
            .weight(1f)
            .background(if (selected) Color(0xFF5723B0) else WhiteF1, shape)
            .padding(vertical = 10.dp)
            .click { onClick() },
        style = TextStyle(
            color = if (selected) Color.White else Gray55,
            textAlign = TextAlign.Center,
            fontSize = 14.sp,
            fontFamily = montserrat,
            fontWeight = FontWeight.W600,
        )
    )
}

@Composable
fun RemainingSpots() {
    // Delegates to ContestAvailabilityInfoBox and adds nothing around it.
    ContestAvailabilityInfoBox()
}

@Composable
fun OrangeButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    // The caller's modifier is applied first, so a size or weight set by the caller frames the
    // orange pill; as in SortingFilter, taps register only inside the 12 dp vertical padding.
    Text(
        text = text,
        modifier = modifier
            .background(Color(0xFFFF6B00), RoundedCornerShape(22.dp))
            .padding(vertical = 12.dp)
            .click { onClick() },
        style = TextStyle(
            color = Color.White,
            textAlign = TextAlign.Center,
            fontSize = 14.sp,
            fontFamily = montserrat,
            fontWeight = FontWeight.W800,
        )
    )
}

@Composable
fun MoneyBoardItem() {
    // The padding comes before the background, so the gray card with 8 dp corners is inset by 16
    // dp and 4 dp inside the 60 dp row, which makes the card 52 dp tall and leaves gaps between
    // stacked items.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .background(WhiteF1, RoundedCornerShape(8.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Shows only the fixed in-the-money label and takes no data, so every item looks the same.
        FilterLabel(stringResource(com.evrerio.us.core.R.string.in_the_money))
    }
}

@Composable
private fun FilterLabel(text: String) {
    // The label style shared by the filter sections and MoneyBoardItem: gray, 14 sp, extra-bold
    // Montserrat, with 8 dp padding on every side.
    Text(
        text = text,
        modifier = Modifier.padding(vertical = 8.dp, horizontal = 8.dp),
        color = Gray55,
        style = TextStyle(
            fontSize = 14.sp,
            fontFamily = montserrat,
            fontWeight = FontWeight.W800,
        ),
    )
}
