/*
 * Draws the 56 dp white top bar of the home screen. The left group reads the session from
 * homeVM.prefs to choose between sending a guest to the sign-up popup and toggling the navigation
 * drawer. It also overlays an update badge when UpdateViewModel asks for one. The right group
 * opens the global search. Signed-in menu taps and every search tap call registerUserActivity
 * first, and all drawer work runs in homeVM.coroutineScope.
 */
package com.evrerio.us.ui.components.bars

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrerio.us.R
import com.evrerio.us.core.context.navigate
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.ui.components.chat.compose_chat.SupportChatViewModel
import com.evrerio.us.ui.components.chat.compose_chat.UpdateViewModel
import com.evrerio.us.ui.components.utils.clickableOnce
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.White
import com.evrerio.us.viewModels.home.HomeActivityViewModel
import com.evrerio.us.viewModels.home.registerUserActivity
import kotlinx.coroutines.launch

// Home top bar: the menu button (opens the drawer, or the sign-up popup for guests) with the update badge, and the search button
@Composable
fun HomeHeader(homeVM: HomeActivityViewModel = HomeActivityViewModel()) {
    val vmSupportChat = getVM(SupportChatViewModel::class.java)
    val vmUpdate = getVM(UpdateViewModel::class.java)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(White)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // The inner Box wraps only the menu row, so the badge's TopEnd alignment refers to that
        // row rather than to the whole bar.
        Box {
            // prefs?.isSessionActive == false is true only when prefs is present and holds no
            // active session; a null prefs falls through to the drawer branch.
            Row(Modifier.clickableOnce(onClick = {
                    if (homeVM.prefs?.isSessionActive == false) {
                        homeVM.context?.navigate(Route.SIGNUP_POPUP)
                    } else {
                        homeVM.registerUserActivity()
                        homeVM.coroutineScope.launch {
                            // Any state other than fully closed closes the drawer; otherwise
                            // open() suspends until the drawer is open, and only then is the
                            // support ticket requested with false.
                            if (!homeVM.drawerState.isClosed) homeVM.drawerState.close()
                            else {
                                homeVM.drawerState.open()
                                vmSupportChat.getSupportTicket(false)
                            }
                        }
                    }
                }), verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(R.drawable.menu_black),
                    contentDescription = "menu button",
                    contentScale = ContentScale.None)
                Text("Menu", color = Black28, fontSize = 12.sp)
            }
            // The badge needs both the update flag and an active session, so a null prefs hides
            // it; the 10 dp and -10 dp offsets push it over the row's top-right corner.
            if (vmUpdate.requiresUpdate && vmUpdate.prefs?.isSessionActive == true) {
                Image(
                    painter = painterResource(R.drawable.update_badge),
                    contentDescription = "update_badge",
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier
                        .size(18.dp)
                        .align(Alignment.TopEnd)
                        .offset(x = 10.dp, y = (-10).dp)
                )
            }
        }
        // the search button: the global search (route GLOBAL_SEARCH; the drawable R.drawable.search is its icon)
        Row(Modifier.align(Alignment.CenterEnd).clickableOnce(onClick = {
                    homeVM.registerUserActivity()
                    homeVM.context?.navigate(Route.GLOBAL_SEARCH)
                }), verticalAlignment = Alignment.CenterVertically) {
            Text("Search", color = Black28, fontSize = 12.sp)
            Image(
                painter = painterResource(R.drawable.search),
                contentDescription = "search button",
                contentScale = ContentScale.None)
        }
    }
}
