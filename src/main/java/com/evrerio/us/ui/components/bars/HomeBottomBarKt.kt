/*
 * Draws the home screen's bottom tab bar, one tab per drawable pair in the model's sectionsList,
 * with a thin bar marking the chosen tab. A tap on the first two tabs, or on any tab while the
 * session is active, records user activity, stores the tab index in the model and scrolls the
 * model's pager to that page. Any other tap opens the signup popup and leaves the selection
 * unchanged. The model's selectedTab drives both the highlight and the bar, so it must stay within
 * the range of sectionsList.
 */
package com.evrerio.us.ui.components.bars

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrerio.us.R
import com.evrerio.us.core.context.navigate
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.ui.resources.EndGradientColor
import com.evrerio.us.ui.resources.Gray55
import com.evrerio.us.ui.resources.GrayHomeBackground
import com.evrerio.us.viewModels.home.HomeActivityViewModel
import com.evrerio.us.viewModels.home.registerUserActivity
import kotlinx.coroutines.launch

@Composable
fun HomeBottomTabBar(model: HomeActivityViewModel =  HomeActivityViewModel())
{
    // onClick is not a suspend function, so the suspend scrollToPage call runs in this scope,
    // which is tied to the composition.
    val coScope = rememberCoroutineScope()
    val tabRowModifier = Modifier
        .shadow(10.dp)
    // The bar's position comes from tabPositions[model.selectedTab], so selectedTab must be a
    // valid index into the tabs.
    TabRow(selectedTabIndex = 0, modifier = tabRowModifier, indicator = { tabPositions : List<TabPosition> ->
        TopIndicator(
            Modifier.tabIndicatorOffset(tabPositions[model.selectedTab])
        )
    },

        tabs = {
            model.sectionsList.forEachIndexed { index, section ->
                SectionTab(
                    image = section,
                    onClick = {
                        if(model.prefs?.isSessionActive==true || index < 2) {
                            // With no active session, index 0 or 1 reaches this branch, while
                            // index 2 navigates to the signup popup.
                            model.registerUserActivity()
                            // Setting selectedTab first updates the highlight and the bar before
                            // the pager moves.
                            model.selectedTab = index
                            coScope.launch {
                                // scrollToPage jumps straight to the page with no animation.
                                model.pagerState.scrollToPage(index)
                            }
                        } else model.context?.navigate(Route.SIGNUP_POPUP)
                    },
                    selected = index == model.selectedTab
                )
            }
        }

    )
}

/**
 * image.first is the drawable for the unselected state and image.second is the one for the
 * selected state.
 */
@Composable
fun SectionTab (
    image: Pair<Int, Int>,
    onClick: () -> Unit,
    selected: Boolean
) {
    Tab(
        selected = selected,
        onClick = onClick,
        content = {
            Column(
                modifier = Modifier.fillMaxSize().background(GrayHomeBackground),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Only the selected icon is tinted, and the unselected icon keeps its own colors.
                if(selected)
                    Image(
                        painterResource(image.second),
                        contentDescription = "menu button",
                        modifier = Modifier
                            .width(46.dp)
                            .height(46.dp)
                            .padding(10.dp),
                        colorFilter = ColorFilter.tint(EndGradientColor)
                    )
                else
                    Image(
                        painterResource(image.first),
                        contentDescription = "menu button",
                        modifier = Modifier
                            .width(46.dp)
                            .height(46.dp)
                            .padding(10.dp)
                    )
                // The label is chosen by the selected drawable id, so any pair whose second id
                // matches none of the three cases is labelled "Profile".
                Text(
                    when (image.second) {
                        R.drawable.home_selected -> "Home"
                        R.drawable.home_buzz_selected -> "Buzz"
                        R.drawable.home_notifications_selected -> "Notifications"
                        else -> "Profile"
                    },
                    color = if (selected) EndGradientColor else Gray55,
                    fontSize = 10.sp
                )
            }
        }
    )
}
@Composable
fun TopIndicator (
    modifier: Modifier = Modifier
) {
    // tabIndicatorOffset places the bar at the bottom of the row, and the -43dp offset moves this
    // 3.2dp bar up toward the top of the tab.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .offset(y = (-43).dp)
            .height(3.2.dp)
            .background(EndGradientColor)
    )
}
