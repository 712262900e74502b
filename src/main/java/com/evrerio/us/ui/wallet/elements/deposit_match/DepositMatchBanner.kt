/*
 * Draws a lightly green-tinted card where the user can turn on a 100% deposit match and open its
 * rules. The card holds no state of its own: it reads and writes two properties on
 * DepositViewModel. The switch shows and sets depositMatchChecked, and tapping the Info label sets
 * rulesDepositMatch to true. The layout is an outer row with 16dp side gutters, the card itself,
 * and a trailing 8dp spacer.
 */
package com.evrerio.us.ui.wallet.elements.deposit_match

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.R
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.WannaGreen
import com.evrerio.us.viewModels.DepositViewModel

@Composable
fun DepositMatchBanner() {
    // Both flags used below live on this view model, so anything else reading depositMatchChecked
    // sees the switch's value.
    val vm = getVM(DepositViewModel::class.java)

    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // This gutter and the one after the card sit outside it, so the card gets the remaining
        // width through weight(1f).
        Spacer(modifier = Modifier.width(16.dp))
        // The colour 0x1A55BC5B is ARGB with alpha 0x1A, about 10% opacity. The background is
        // applied before padding, so the 8dp inset is tinted too.
        Column(
            modifier = Modifier
                .weight(1f)
                .background(Color(0x1A55BC5B), RoundedCornerShape(4.dp))
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header row has a fixed 30dp height, and its children are centred vertically
            // within it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(30.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both the icon and the word Info are tappable. They only set rulesDepositMatch to
                // true, and nothing here sets it back to false.
                Row(Modifier.click {
                        vm.rulesDepositMatch = true
                    }, verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(id = R.drawable.info_i),
                        contentDescription = "in",
                        
                        colorFilter = ColorFilter.tint(WannaGreen)
                    )
                    Text("Info", color = WannaGreen, fontSize = 12.sp)
                }
                Spacer(modifier = Modifier.width(4.dp))
                // The title's weight(1f) takes up the leftover space, which pushes the switch to
                // the right edge.
                Text(
                    text = "Apply 100% Deposit Match",
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Start,
                    style = TextStyle(
                        color = Black28,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = montserrat
                    )
                )
                // The switch is controlled: checked is read from the view model and each toggle
                // writes it back. scale(0.7f) shrinks only the drawing, so the switch still takes
                // its full layout size in the 30dp row.
                Switch(
                    modifier = Modifier.scale(0.7f),
                    checked = vm.depositMatchChecked,
                    onCheckedChange = {
                        vm.depositMatchChecked = it
                    },
                    colors = SwitchDefaults.colors(
                        checkedTrackColor = WannaGreen
                    )
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = "\u2022 All winnings can be withdrawn",
                modifier = Modifier,
                textAlign = TextAlign.Start,
                style = TextStyle(
                    color = Black28,
                    fontSize = 10.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = montserrat,
                    lineHeight = 14.sp
                )
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = "\u2022 Deposit and Bonus must be played through before withdrawal",
                modifier = Modifier,
                textAlign = TextAlign.Start,
                style = TextStyle(
                    color = Black28,
                    fontSize = 10.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = montserrat,
                    lineHeight = 14.sp
                )
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
    }
    // This spacer is emitted after the Row rather than inside it, so where the 8dp gap lands
    // depends on the caller's parent layout.
    Spacer(modifier = Modifier.height(8.dp))
}
