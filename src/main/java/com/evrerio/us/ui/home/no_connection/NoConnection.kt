/*
 * Shows a full-screen "no connection" message with a "Try again" button that retries the request
 * of whichever screen lost its connection. The button reads `homeActivityVM.placeInternet` to pick
 * that screen. It then calls the matching view model's loading method. All four view models are
 * fetched when the composable runs, so the click handler can reach any of them.
 * `homeActivityVM.setLoading(true)` is always called first, before the dispatch.
 */
package com.evrerio.us.ui.home.no_connection

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.core.R
import com.evrerio.us.core.utils.fonts.Barlow_Condensed_Bold
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Gray55
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.viewModels.BuzzViewModel
import com.evrerio.us.viewModels.ParlayChampionshipHomeViewModel
import com.evrerio.us.viewModels.UserProfileViewModel
import com.evrerio.us.viewModels.home.HomeActivityViewModel
import com.evrerio.us.viewModels.home.getNotifications

@Composable fun NoConnection() {

    // Each view model is looked up here, outside the click lambda, so the handler can capture
    // whichever one owns the failed request.
    val homeActivityVM = getVM<HomeActivityViewModel>()
    val parlayChampionshipHomeViewModel = getVM<ParlayChampionshipHomeViewModel>()
    val userProfileVM = getVM<UserProfileViewModel>()
    val buzzVM = getVM<BuzzViewModel>()

    Column(
        Modifier
            .fillMaxSize().padding(16.dp, 0.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // `weight(1F)` gives this inner column all height left over after the button row and
        // bottom spacer. The message group is centred in that space, and the button stays pinned
        // near the bottom.
        Column(
            Modifier.weight(1F),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally

        ) {

            // The title is uppercased at runtime, so the string resource can be stored in any
            // case.
            Text(
                stringResource(R.string.no_connection).uppercase(),
                color = PurpleB0,
                fontSize = 36.sp,
                fontFamily = Barlow_Condensed_Bold,
                letterSpacing = 1.8.sp,
                textAlign = TextAlign.Center, lineHeight = 21.sp
            )

            Spacer(Modifier.height(24.dp))

            Text(
                stringResource(R.string.your_poor_service),
                Modifier
                    .fillMaxWidth().padding(16.dp, 0.dp),
                color = Gray55, fontSize = 18.sp, fontWeight = FontWeight.W800,
                fontFamily = montserrat, textAlign = TextAlign.Center, lineHeight = 22.sp
            )

            Spacer(Modifier.height(24.dp))

            // The image has a fixed 228×210 dp size, so it does not scale with the screen.
            Image(
                painterResource(com.evrerio.us.R.drawable.empty_pirate),
                contentDescription = "pirate_not_so_fast",
                Modifier
                    .width(228.dp)
                    .height(210.dp)
            )

            Spacer(Modifier.height(24.dp))

            Text(
                stringResource(R.string.please_patient_improve_connection),
                Modifier
                    .fillMaxWidth().padding(16.dp, 0.dp),
                color = Gray55, fontSize = 14.sp, fontWeight = FontWeight.W600,
                fontFamily = montserrat, textAlign = TextAlign.Center, lineHeight = 17.sp
            )

        }


        // This row acts as the button: full width, 48 dp tall, with a rounded `PurpleB0`
        // background. The click area covers the whole row.
        Row(
            Modifier.fillMaxWidth().height(48.dp)
                .background(PurpleB0, RoundedCornerShape(42.dp)).padding(16.dp, 0.dp, 16.dp, 0.dp)
                .click {
                    // Loading is switched on for every click. If `placeInternet` matches none of
                    // the four branches below, no request is made but loading is still set.
                    homeActivityVM.setLoading(true)
                    // Logs the screen key that is about to be retried.
                    println("-=- click try again ${homeActivityVM.placeInternet}")
                    // Retry the request of the screen that lost the connection
                    when (homeActivityVM.placeInternet) {

                         "buzz" ->  buzzVM.getBuzz(
                            { homeActivityVM.internetConnection = true },
                            {},
                            false
                        )

                        "home" ->  parlayChampionshipHomeViewModel.applyFilters(false)

                        "user" ->{
                            // If `prefs` or its `userID` is null, user 0 is requested.
                            // `getParlays()` is called immediately afterwards and does not wait
                            // for `getUser` to finish.
                            userProfileVM.getUser(userProfileVM.prefs?.userID ?: 0)
                            userProfileVM.getParlays()
                        }

                        "notification" ->   homeActivityVM.getNotifications()

                    }
                },
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This label is a literal string, while the other texts on this screen come from
            // string resources.
            Text("Try again", style = TextStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight(600), fontFamily = montserrat, textAlign = TextAlign.Center))
        }

        // Keeps the button 16 dp above the bottom edge of the screen.
        Spacer(Modifier.height(16.dp))
    }

}
