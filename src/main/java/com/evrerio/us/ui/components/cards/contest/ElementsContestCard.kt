package com.evrerio.us.ui.components.cards.contest

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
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
import com.evrerio.us.core.R
import com.evrerio.us.core.utils.formatAsMoneyWithSign
import com.evrerio.us.core.utils.toPoints
import com.evrerio.us.core.utils.fonts.Monserrat_bold
import com.evrerio.us.core.utils.fonts.Monserrat_semi_bold
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.models.response.ParlayContest
import com.evrerio.us.ui.resources.Gray55
import com.evrerio.us.ui.resources.HeaderGradient

@Composable
fun BottomCard(contest: ParlayContest = ParlayContest()) {
    // Two columns of weight 1f split the width in half, and two boxes of weight 1f inside each
    // column split its height, which gives four chips of equal size.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(4.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The value is whatever string entryLimit() returns, shown without further
                // formatting.
                CardChip(
                    stringResource(R.string.entry_limit),
                    contest.entryLimit(),
                    false
                )
            }

            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(4.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // An empty entryFee shows a blank value rather than a formatted zero. For example,
                // "" gives "", and "5" becomes formatAsMoneyWithSign(5.0).
                CardChip(
                    stringResource(R.string.entry_fee),
                    contest.entryFee.let { value ->
                        if (value.isEmpty()) ""
                        else {
                            value.toDouble().formatAsMoneyWithSign()
                        }
                    },
                    false
                )
            }

        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(4.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The minimum points follow the same rule as the fee: empty stays blank, and
                // otherwise the text is parsed and formatted with toPoints. A non-numeric string
                // would throw here as well.
                CardChip(
                    stringResource(R.string.min_points_cap),
                    contest.pointsMin.let { value ->
                        if (value.isEmpty()) ""
                        else value
                            .toDouble()
                            .toPoints()
                    },
                    false
                )
            }
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(4.dp),
                contentAlignment = Alignment.TopStart
            ) {

                // isNullOrEmpty on the safe-call chain is true when givingAway is null, when item
                // is null or when item is empty. Only a non-empty item selects the gradient chip.
                if (!contest.givingAway?.item.isNullOrEmpty()) {
                    // Here the elvis only satisfies the nullable type, because the check above
                    // already saw a non-empty item.
                    CardChipNonMoney(contest.givingAway?.item ?: "")
                } else {
                    // The purse has three outcomes. A null givingAway or a null purse shows
                    // formatAsMoneyWithSign(0.0). An empty purse shows a blank value. Text such as
                    // "250" shows formatAsMoneyWithSign(250.0). Passing true draws the value in
                    // green.
                    CardChip(
                        stringResource(R.string.purse),
                        contest.givingAway?.purse?.let { value ->
                            if (value.isEmpty()) ""
                            else {
                                value
                                    .toDouble()
                                    .formatAsMoneyWithSign()
                            }
                        } ?: "0".toDouble().formatAsMoneyWithSign(),
                        true
                    )
                }
            }
        }
    }
}

/**
 * The label and the value each take weight 1f, so each gets half of the row's inner width. A long
 * label wraps inside its half and does not push the value aside.
 */
@Composable
fun CardChip(left: String, right: String, highlighted: Boolean = false) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Color(0x66F1F1F1),
                shape = RoundedCornerShape(6.dp)
            )
            .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = left,
            style = TextStyle(
                fontSize = 12.sp,
                fontFamily = Monserrat_bold,
                fontWeight = FontWeight(800),
                color = Gray55,
            )
        )
        // The highlighted flag only changes the value's style, from semi-bold weight 600 gray to
        // bold weight 800 green. The label always keeps the same gray bold style.
        if (highlighted) {
            Text(
                modifier = Modifier.weight(1f),
                text = right,
                style = TextStyle(
                    fontSize = 12.sp,
                    fontFamily = Monserrat_bold,
                    fontWeight = FontWeight(800),
                    color = Color(0xFF55BC5B),
                    textAlign = TextAlign.Right,
                )
            )
        } else {
            Text(
                modifier = Modifier.weight(1f),
                text = right,
                style = TextStyle(
                    fontSize = 12.sp,
                    fontFamily = Monserrat_semi_bold,
                    fontWeight = FontWeight(600),
                    color = Gray55,
                    textAlign = TextAlign.Right,
                )
            )
        }
    }
}

/**
 * Shows a single centered white text on the header gradient, with the same corner radius and
 * padding as CardChip so it lines up with the other chips in the grid.
 */
@Composable
fun CardChipNonMoney(item: String) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(HeaderGradient, shape = RoundedCornerShape(6.dp))
            .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = item,
            style = TextStyle(
                fontSize = 12.sp,
                fontFamily = montserrat,
                fontWeight = FontWeight(800),
                color = Color.White,
                textAlign = TextAlign.Center,
            ),
            modifier = Modifier.weight(1f)
        )
    }
}
