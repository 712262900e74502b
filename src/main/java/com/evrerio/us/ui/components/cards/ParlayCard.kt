/*
 * Draws one leaderboard row for a parlay contest entry: the place number, a divider image, the
 * avatar and username, and then a trailing pill picked from the entry's try-again, DNQ and
 * prize-type state. The pill branches are checked in order, so an earlier match hides every later
 * one. Item prizes are clickable. A click first stores the prize in the ContestProfileViewModel
 * from getVM and then, after a delay, raises that view model's dialog flag.
 */
package com.evrerio.us.ui.components.cards

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrerio.us.R
import com.evrerio.us.core.utils.formatAsMoneyWithSign
import com.evrerio.us.core.utils.fonts.Barlow_Condensed_Medium
import com.evrerio.us.core.utils.fonts.Monserrat_medium
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.models.ContestEntry
import com.evrerio.us.ui.components.pills.FreePlayPill
import com.evrerio.us.ui.components.pills.GreenPillBoldText
import com.evrerio.us.ui.components.pills.PillBold
import com.evrerio.us.ui.components.pills.TryAgainPill
import com.evrerio.us.ui.components.utils.asyncPainter
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.GrayBC
import com.evrerio.us.ui.resources.GrayE4
import com.evrerio.us.ui.resources.HeaderGradient
import com.evrerio.us.ui.resources.White
import com.evrerio.us.ui.resources.WannaGreen
import com.evrerio.us.viewModels.contest.ContestProfileViewModel

@Composable
fun ParlayCardContent(entry:ContestEntry){
    // The view model is read only inside the item-prize click handler further down.
    val viewModel = getVM<ContestProfileViewModel>()

    // A DNQ entry gets a grey place number and a wider place column, 40 dp instead of 31 dp. DNQ
    // also rules out every pill except try-again.
    val dnq = entry.isDNQ

    Row(modifier = Modifier
        .fillMaxWidth()
        .height(50.dp)
        .background(White)
        .padding(8.dp, 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp,Alignment.Start)){
        Column(verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start){
            // The fixed width with centred text keeps the dividers of stacked rows lined up, and
            // maxLines = 1 keeps a long place number from wrapping.
            Text(entry.results?.place.toString(), Modifier.padding(bottom = 2.dp).width(if(dnq) 40.dp else 31.dp),
                maxLines = 1,
                style = TextStyle(color = if(dnq) GrayBC else Black28, fontSize = 22.sp, fontWeight = FontWeight(700),
                    fontFamily = Barlow_Condensed_Medium,letterSpacing = 0.48.sp, textAlign = TextAlign.Center, lineHeight = 22.sp))
        }
        // The highlighted divider appears only when prizeType is exactly "grand_prize". Any other
        // type, or null results, gets the grey divider.
        Image(painter = painterResource(id = if(entry.results?.prizeType == "grand_prize") R.drawable.lineliderboard else R.drawable.greyleaderbord),
            contentDescription = "divider leaderboards",
            modifier = Modifier
                .width(3.dp)
                .fillMaxHeight(), contentScale = ContentScale.Fit)
        Row( modifier = Modifier.weight(1f),
             verticalAlignment = Alignment.CenterVertically,
             horizontalArrangement = Arrangement.spacedBy(8.dp,Alignment.Start)) {
            // An entry id of 0 or null shows the bundled placeholder image. Any other id goes
            // through asyncPainter with the user's profilePic, or an empty string when the user or
            // picture is null.
            Image(
                painter = if(entry.id == 0 || entry.id == null)
                    painterResource(id = R.drawable.no_photo_profile)
                else asyncPainter(entry?.user?.profilePic ?: ""),
                contentDescription = "image description",
                modifier = Modifier
                    .size(36.dp)
                    .clip(RoundedCornerShape(80.dp)),
                contentScale = ContentScale.Crop
            )

            // fillMaxWidth inside the weighted Row lets the name take all the space left between
            // the avatar and the pill.
            Text(entry.user?.username ?: "", maxLines = 1, style = TextStyle(fontSize = 12.sp, fontWeight = FontWeight(600),
                fontFamily = Monserrat_medium, color = Color(0xFF2B2A28)), modifier = Modifier.fillMaxWidth())
        }
        when{
            // Try-again wins even for DNQ entries. After that, a non-DNQ entry whose prizeType is
            // not "entry_ticket" (null included) gets a prize pill. A non-DNQ "entry_ticket" entry
            // falls to the free-play pill, and a DNQ entry without try-again shows no pill.
            entry.isTryAgain -> TryAgainPill()
            (!dnq && entry.results?.prizeType != "entry_ticket") -> {
                // "entry_fee" and "other_prize" show their amount as money on grey, even when the
                // amount is zero. The amount is turned into text and parsed back, so 25.0 becomes
                // "25.0" and then 25.0 before formatting. A null prize or amount gives an empty
                // pill.
                if(entry.results?.prizeType == "entry_fee" || entry.results?.prizeType =="other_prize"){
                    PillBold(text = if(entry.results?.prize !=null) (entry.results?.prize?.amount?.toString() ?: "").let { if (it.isNotEmpty()) it.toDouble().formatAsMoneyWithSign() else "" } else "",
                        textColor = WannaGreen, backgroundColor = GrayE4)
                } else
                if(entry.results?.prize?.amount ?: 0.0 > 0.0){
                    GreenPillBoldText(if(entry.results?.prize != null) entry.results?.prize?.amount.toString().let { if (it.isNotEmpty()) it.toDouble().formatAsMoneyWithSign() else "" } else "")
                }
                else {
                    val prizeItem = entry.results?.prize?.item ?: ""
                    // Longer item names get a pill that grows with the text
                    val haveItem = prizeItem.length > 7

                    // Both modifiers share the height, gradient and padding. Only the fixed 87 dp
                    // width of the short-name case differs.
                    val modifier = if(haveItem){
                        Modifier
                            .height(35.dp)
                            .background(
                                HeaderGradient,
                                RoundedCornerShape(20.dp)
                            )
                            .padding(16.dp, 6.dp, 16.dp, 8.dp)
                    } else {
                        Modifier
                            .height(35.dp)
                            .width(87.dp)
                            .background(
                                HeaderGradient,
                                RoundedCornerShape(20.dp)
                            )
                            .padding(16.dp, 6.dp, 16.dp, 8.dp)
                    }
                    // prizeResult is set at once, and showItemPrizeDialog is set 150 ms later on
                    // the main looper. As a result, anything that reacts to the flag finds the
                    // prize already stored.
                    Row(modifier = modifier.click {
                        viewModel.prizeResult = entry.results?.prize
                        Handler(Looper.getMainLooper()).postDelayed({
                            viewModel.showItemPrizeDialog = true
                        },150)
                    },
                        horizontalArrangement = Arrangement.spacedBy(4.dp,alignment = Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically) {
                        // This reads the same value as prizeItem, with the same empty-string
                        // fallback.
                        Text(entry.results?.prize?.item ?: "",
                            maxLines = 1,
                            style = TextStyle(color = Color.White,
                                fontSize = 12.sp,
                                fontWeight = FontWeight(600),
                                textAlign = TextAlign.Center,
                                fontFamily = montserrat))
                    }

                }
            }

            !dnq -> {
                // The ticket count is shown through toString, so a null numEntryTickets is shown
                // as "null".
                FreePlayPill("ENTRY TICKET", entry.results?.numEntryTickets.toString(), GrayE4, WannaGreen)
            }
        }


    }
}
