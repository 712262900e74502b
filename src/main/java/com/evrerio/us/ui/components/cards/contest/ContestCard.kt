/*
 * Renders a tappable contest card in Jetpack Compose and, on tap, opens the contest details
 * screen. ContestCard picks which leaderboard tab to open and records user activity. It then
 * resets the contest profile view model and navigates to either the settled or the open details
 * route, passing the contest id, tab, user id and entries flag. The card body is a fixed 200 dp
 * column that stacks TopCard, MidCard and BottomCard by weight. TopCard draws the contest image,
 * greyed out once the contest is settled. Over it sit a min-picks or settled badge at bottom-left
 * and, only while unsettled, an entry-count badge at bottom-right.
 */
package com.evrerio.us.ui.components.cards.contest

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.evrerio.us.R
import com.evrerio.us.core.context.navigate
import com.evrerio.us.core.utils.fonts.Monserrat_bold
import com.evrerio.us.core.utils.fonts.Monserrat_semi_bold
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.core.utils.handleKM
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.models.response.ParlayContest
import com.evrerio.us.ui.components.utils.asyncPainter
import com.evrerio.us.ui.components.utils.clickableOnce
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.White
import com.evrerio.us.viewModels.contest.ContestProfileScreenPills
import com.evrerio.us.viewModels.contest.ContestProfileViewModel
import com.evrerio.us.viewModels.home.HomeActivityViewModel
import com.evrerio.us.viewModels.home.registerUserActivity
import java.util.Locale

/**
 * Every parameter has a default, so the card can be called with no arguments. A userId of 0 means
 * no specific user is being viewed, and the tab choice then depends only on myEntries.
 */
@Composable
fun ContestCard(contest: ParlayContest = ParlayContest(), userId: Int = 0, myEntries: Boolean = false) {
    // The context is captured during composition because the click lambda runs later and still
    // needs it to navigate.
    val context = LocalContext.current
    val viewModel: ContestProfileViewModel = getVM(ContestProfileViewModel::class.java)
    val homeActivityViewModel = getVM(HomeActivityViewModel::class.java)
    // Another user's card opens on their entries; otherwise the flag picks the leaderboard tab
    var tab: String = if(userId != 0 && ((viewModel.prefs == null || userId != viewModel.prefs!!.userID))){
        // When prefs is null, any nonzero userId counts as another user. For example, with userId
        // 7 and a logged-in userID of 5, the entries tab is chosen. With userId 0 and myEntries
        // false, the all tab is chosen.
        ContestProfileScreenPills.LEADERBOARD_MY_ENTRIES.id.toString()
    }else if(myEntries){
        ContestProfileScreenPills.LEADERBOARD_MY_ENTRIES.id.toString()
    }else{
        ContestProfileScreenPills.LEADERBOARD_ALL.id.toString()
    }

    // The tab value is computed once per composition and then read by the click lambda, so the
    // route uses whatever the tab was on the last recomposition.
    ElevatedCard(
        modifier = Modifier
            .padding(10.dp)
            .clickableOnce {
                // Activity is registered and the view model reset before either navigate call, so
                // both happen whichever route is taken.
                homeActivityViewModel.registerUserActivity()
                viewModel.reset()
                if (contest.isSettled()){
                    // The route parameters are positional: id, tab, userId, myEntries. Contest 42
                    // opened from the all tab by no user becomes ["42", the LEADERBOARD_ALL id,
                    // "0", "false"]. The open-contest branch below must keep this same order.
                    context.navigate(Route.CONTEST_DETAILS_SETTLED.withParameter(listOf(contest.id.toString(), tab, userId.toString(), myEntries.toString())))

                }else
                {
                    context.navigate(Route.CONTEST_DETAILS.withParameter(listOf(contest.id.toString(), tab, userId.toString(), myEntries.toString())))
                }
            },
        elevation = CardDefaults.cardElevation(
            defaultElevation = 6.dp
        )

    ) {
        // The fixed 200 dp height gives the weighted children below a bounded space to divide.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
            horizontalAlignment = Alignment.Start
        ) {

            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

                // The weights 3, 1 and 2 split the available height roughly into 100, 33 and 67 dp
                // of the 200 dp. Changing one weight resizes all three sections.
                Box(modifier = Modifier.weight(3f)) {
                    TopCard(contest = contest)
                }

                Box(modifier = Modifier.weight(1f)) {
                    MidCard(contest = contest)
                }

                Box(modifier = Modifier.weight(2f)) {
                    BottomCard(contest = contest)
                }
            }
        }

    }
}

/**
 * TopCard fills its weighted box and layers its badges over the full-size image, which is why the
 * image is drawn first.
 */
@Composable
fun TopCard(contest: ParlayContest = ParlayContest()) {
    Box(modifier = Modifier.fillMaxSize()) {

        // A saturation of 0 removes all colour from the image. The filter is attached only for
        // settled contests, so open contests render normally.
        val colorMatrix = ColorMatrix().apply { setToSaturation(0f) }
        Image(
            painter = asyncPainter(contest.image),
            contentDescription = "",
            contentScale = ContentScale.FillWidth,
            modifier = Modifier.fillMaxSize(),
            colorFilter = if(contest.isSettled()) ColorFilter.colorMatrix(colorMatrix) else null,
            )

        //min picks
        Row(
            modifier = Modifier
                .zIndex(10f)
                .align(Alignment.BottomStart)
                .padding(start = 8.dp, end = 8.dp, top = 4.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // When showMinPicks is false, no left badge appears at all, even for settled contests.
            if (contest.showMinPicks) {
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .height(23.dp)
                        .background(Color(0xB22B2A28), RoundedCornerShape(6.dp))
                        .padding(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Settled contests show the settled label. Otherwise the min-picks label has
                    // its first character title-cased with Locale.ROOT, so "min picks" becomes
                    // "Min picks" whatever the device locale.
                    var s: String = if(contest.isSettled()){
                        stringResource(com.evrerio.us.core.R.string.settled)
                    }else{
                        stringResource(id = com.evrerio.us.core.R.string.min_picks).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
                    }


                    Text(
                        text = s ,
                        style = TextStyle(
                            fontSize = 12.sp,
                            fontWeight = FontWeight(800),
                            color = Color(0xFFFFFFFF),
                            fontFamily = montserrat,
                        )
                    )
                    // The divider and the picksMin value appear only for unsettled contests, so a
                    // settled badge holds just its label.
                    if(!contest.isSettled()) {
                        Spacer(Modifier.width(4.dp))
                        // The divider is given 1 dp of width and a white background so that it
                        // shows as a thin vertical separator between the label and the value.
                        HorizontalDivider(
                            modifier = Modifier
                                .width(1.dp)
                                .background(White)
                                .padding(0.dp, 4.dp, 0.dp, 4.dp)
                        )
                        Spacer(Modifier.width(4.dp))

                        // picksMin is shown as text exactly as it arrives.
                        Text(
                            text = contest.picksMin,
                            style = TextStyle(
                                fontSize = 12.sp,
                                textAlign = TextAlign.Right,
                                fontWeight = FontWeight(600),
                                fontFamily = Monserrat_semi_bold,
                                color = Color(0xFFFFFFFF)
                            )
                        )
                    }
                }
            }
        }

        //entries
        if(!contest.isSettled()){
            // The entries badge needs both an unsettled contest and a non-null numEntries. If
            // either check fails, the bottom-right corner stays empty.
            if(contest.numEntries != null){
                Row(
                    modifier = Modifier
                        .zIndex(10f)
                        .align(Alignment.BottomEnd)
                        .padding(2.dp, 4.dp, 8.dp, 4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Row(
                        modifier = Modifier
                            .height(23.dp)
                            .background(Color(0xB22B2A28), RoundedCornerShape(6.dp))
                            .padding(4.dp, 0.dp, 8.dp, 0.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // The person icon comes from this app module's own R, while the text
                        // labels come from the core module's R.
                        Image(
                            painter = painterResource(id = R.drawable.card_person),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(1.dp)
                                .width(14.dp)
                                .height(14.dp),
                        )


                        // The count is converted to a string before handleKM formats it, so
                        // handleKM works on text rather than on the number.
                        Text(
                            modifier = Modifier.padding(start = 2.dp, end = 0.dp, top = 0.dp, bottom = 0.dp),
                            text = contest.numEntries.toString().handleKM(),
                            style = TextStyle(
                                fontSize = 12.sp,
                                textAlign = TextAlign.Right,
                                fontWeight = FontWeight(1000),
                                fontFamily = Monserrat_bold,
                                color = Color(0xFFFFFFFF)
                            )
                        )
                    }
                }
            }
        }
    }
}
