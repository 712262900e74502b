/*
 * Builds the navigation drawer for a signed-in user as one vertical column. It shows a header from
 * the home view model, an update entry when one is required, a divider and a membership banner,
 * followed by drawer items, policy links and the build's version line. Most items move to another
 * screen by passing a route string to the context's navigate extension. The rules, privacy and
 * terms entries instead open web pages through the composition's URI handler. The home view model
 * is initialized once when the drawer first appears, and the banner's visibility comes from its
 * preferences.
 */
package com.evrerio.us.ui.components.drawer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrerio.us.BuildConfig
import com.evrerio.us.R
import com.evrerio.us.core.R as CoreR
import com.evrerio.us.legacy.R as LegacyR
import com.evrerio.us.core.context.navigate
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.ui.components.chat.compose_chat.UpdateViewModel
import com.evrerio.us.ui.components.customs.DrawerItem
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.wanna_club.util.WannaClubBanner
import com.evrerio.us.viewModels.home.HomeActivityViewModel

/**
 * Receives the home view model from its caller and passes that same instance to both the header
 * and the banner, while the update view model is obtained separately through getVM.
 */
@Composable
fun Logged(model: HomeActivityViewModel = HomeActivityViewModel()) {
    val vmUpdate: UpdateViewModel = getVM(UpdateViewModel::class.java)
    // Because the key is the constant true, initViewModel runs only when this composable first
    // enters composition, not on each recomposition; it runs again only if the drawer leaves
    // composition and comes back.
    LaunchedEffect(true) {
        model.initViewModel()
    }
    // Both composition locals are read here in composable scope, because a CompositionLocal's
    // current value cannot be read from inside the onClick lambdas that use it below.
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SetHeaderDrawer(model = model)
        // The update entry and its two 5 dp spacers are drawn only while requiresUpdate is true;
        // otherwise the header is followed directly by the divider.
        if (vmUpdate.requiresUpdate) {
            Spacer(modifier = Modifier.height(5.dp))
            UpdateItem()
            Spacer(modifier = Modifier.height(5.dp))
        }



        // The divider's 10 dp top padding plus the 10 dp spacer after it give equal gaps around
        // the line that separates the header area from the menu.
        HorizontalDivider(
            modifier = Modifier.padding(top = 10.dp),
            color = Color(0xFF8B59CD)
        )
        Spacer(modifier = Modifier.height(10.dp))

        WannaClubBannerMenu(model);

        Spacer(modifier = Modifier.height(10.dp))
        // Each DrawerItem takes an icon painter, a label and an onClick; the wallet, tickets,
        // how-to-play, support and settings entries all navigate in-app using the route string of
        // a Route entry.
        DrawerItem(
            painterResource(LegacyR.drawable.wallet),
            stringResource(CoreR.string.txt_wallet),
            onClick = {
                context.navigate(Route.WALLET.route)
            })
        DrawerItem(
            painterResource(R.drawable.ticket_white),
            stringResource(LegacyR.string.entry_tickets),
            onClick = {
                context.navigate(Route.FREE_PLAY.route)
            })
        DrawerItem(
            painterResource(R.drawable.how_to_play),
            stringResource(CoreR.string.how_to_play),
            onClick = {
                context.navigate(Route.HOW_TO_PLAY.route)
            })
        // Unlike its neighbours, the rules entry stays outside in-app navigation and hands a web
        // address to the URI handler.
        DrawerItem(
            painterResource(LegacyR.drawable.question_mark),
            stringResource(CoreR.string.txt_rules),
            onClick = {
                uriHandler.openUri("https://app-vendor.example/terms/#rules")
            })
        DrawerItem(
            painterResource(R.drawable.support_agent),
            stringResource(CoreR.string.txt_support),
            onClick = {
                context.navigate(Route.SUPPORT_CHAT.route)
            })
        DrawerItem(
            painterResource(R.drawable.settings),
            stringResource(CoreR.string.action_settings),
            onClick = {
                context.navigate(Route.SETTINGS.route)

            })

        Spacer(modifier = Modifier.height(25.dp))
        // The privacy and terms links sit side by side from the start edge, separated only by the
        // second link's 20 dp start padding, and each opens its own section of the same terms
        // page.
        Row(
            Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = CoreR.string.privacy_policy),
                modifier = Modifier
                    .padding(start = 0.dp)
                    .click {
                        uriHandler.openUri("https://app-vendor.example/terms/#privacy-policy")
                    },
                style = TextStyle(
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = montserrat
                ),
                textAlign = TextAlign.Start
            )
            Text(
                text = stringResource(id = CoreR.string.terms_conditions),
                modifier = Modifier
                    .padding(start = 20.dp)
                    .click {
                        uriHandler.openUri("https://app-vendor.example/terms/#terms-conditions")
                    },
                style = TextStyle(
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = montserrat
                ),
                textAlign = TextAlign.Start
            )

        }
        // Version name and version code of this build
        Text(
            text = context.getString(CoreR.string.version_name, BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 20.dp),
            style = TextStyle(
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight(600),
                fontFamily = montserrat
            ),
            textAlign = TextAlign.Start
        )

    }

}

/**
 * Wraps the banner in a row with 10 dp horizontal padding. The banner is visible only when prefs
 * exists and reports an active session, so a null prefs falls back to false and hides it.
 */
@Composable
fun WannaClubBannerMenu( model: HomeActivityViewModel = HomeActivityViewModel()) {
    Row(
        modifier = Modifier.padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        WannaClubBanner(visible = model.prefs?.isSessionActive ?: false)
    }
}
