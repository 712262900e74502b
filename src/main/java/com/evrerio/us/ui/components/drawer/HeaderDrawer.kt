/*
 * Draws the top block of the home drawer: a close control, the user's avatar and handle, then a
 * row with the balance and the entry-ticket count. Every value comes from the
 * HomeActivityViewModel that is passed in. The close row and the avatar launch suspend calls on
 * the model's coroutineScope, while the tickets column navigates through the local context. The
 * function emits sibling nodes with no container of its own, so the caller's layout decides how
 * they stack.
 */
package com.evrerio.us.ui.components.drawer

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.evrerio.us.core.context.navigate
import com.evrerio.us.core.utils.toDecimalFormat
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.legacy.R
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.viewModels.home.HomeActivityViewModel
import kotlinx.coroutines.launch

/**
 * With no argument, a new HomeActivityViewModel is built on each call, and the header then shows
 * only that instance's state.
 */
@Composable
fun SetHeaderDrawer(model: HomeActivityViewModel = HomeActivityViewModel()) {
    // Captured here because the click lambda on the tickets column runs outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current

    Spacer(Modifier.height(16.dp))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The blank text takes all spare width through weight(1f), which pushes the close control
        // to the right edge of the row.
        Text(text = "  ", modifier = Modifier.weight(1f))
        Row(Modifier.clickable {
                    // Click lambdas are not suspend functions, so the toggle call is started as a
                    // coroutine on the model's scope.
                    model.coroutineScope.launch { toggleHeaderDrawer(model) }
                }, verticalAlignment = Alignment.CenterVertically) {
            Text("Close", color = Color.White, fontSize = 12.sp)
            Image(
                painter = painterResource(id = R.drawable.ic_left),
                contentDescription = stringResource(id = com.evrerio.us.core.R.string.app_name),
                modifier = Modifier
                    .padding(end = 24.dp),
            )
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Coil loads the userProfilePicture model asynchronously. A corner radius of 80dp on an
        // 84dp box is more than half the side, so the clip comes out round.
        Image(
            painter = rememberAsyncImagePainter(model.userProfilePicture),
            contentDescription = stringResource(id = com.evrerio.us.core.R.string.app_name),
            modifier = Modifier
                .size(84.dp)
                .clip(RoundedCornerShape(80.dp))
                .padding(0.dp)
                .click {
                    model.coroutineScope.launch { toggleHeaderDrawerAndSelectTab(model) }
                },
            contentScale = ContentScale.Crop,
        )
        // The at_symbol resource is a format string, and the username is passed in as its
        // argument.
        Text(
            text = stringResource(com.evrerio.us.core.R.string.at_symbol, model.user.username),
            modifier = Modifier.padding(horizontal = 4.dp),
            style = TextStyle(
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.W800,
                fontFamily = montserrat,
            )
        )
    }

    Row(
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 10.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(com.evrerio.us.core.R.string.balance).uppercase(),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = montserrat,
                    letterSpacing = 0.5.sp,
                    textAlign = TextAlign.Center,
                ),
            )
            Text(
                text = model.userAmountBalance.toString().let {
                    if (it.isEmpty()) "" else it.toDouble().toDecimalFormat()
                },
                modifier = Modifier.fillMaxWidth(),
                maxLines = 1,
                style = TextStyle(
                    color = Color.White,
                    // Long balances use a smaller text size
                    fontSize = model.userAmountBalance.toString().let {
                        if (it.isEmpty()) "" else it.toDouble().toDecimalFormat()
                    }.let {
                        // The formatted balance is rebuilt the same way as the text above it. If
                        // it is longer than 12 characters, drawer_header_text_long is used. For
                        // example, a 13-character result switches sizes, while a 12-character one
                        // keeps drawer_header_text. The dimen's dp number is reused as an sp
                        // value.
                        dimensionResource(id = if (it.length > 12) com.evrerio.us.R.dimen.drawer_header_text_long else com.evrerio.us.R.dimen.drawer_header_text).value
                    }.sp,
                    fontWeight = FontWeight.W800,
                    fontFamily = montserrat,
                    textAlign = TextAlign.Center,
                ),
            )
        }

        // This divider sets thickness to 1dp, matching its 1dp width.
        Divider(
            Modifier
                .height(36.dp)
                .width(1.dp), color = Color(0xFF8B59CD), thickness = 1.dp
        )
        // This second divider is drawn right after the first one and leaves thickness at the
        // Divider default.
        Divider(
            Modifier
                .height(36.dp)
                .width(1.dp), color = Color(0xFF8B59CD)
        )

        // The whole tickets column is the tap target and opens the FREE_PLAY route through the
        // context captured above.
        Column(
            modifier = Modifier
                .weight(1f)
                .click { context.navigate(Route.FREE_PLAY.route) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.entry_tickets).uppercase(),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = montserrat,
                    letterSpacing = 0.5.sp,
                    textAlign = TextAlign.Center,
                ),
            )
            // The ticket count is shown as its plain toString() value. It always uses the regular
            // header size, with no switch based on length.
            Text(
                text = model.userEntryTickets.toString(),
                modifier = Modifier.fillMaxWidth(),
                maxLines = 1,
                style = TextStyle(
                    color = Color.White,
                    fontSize = dimensionResource(id = com.evrerio.us.R.dimen.drawer_header_text).value.sp,
                    fontWeight = FontWeight.W800,
                    fontFamily = montserrat,
                    textAlign = TextAlign.Center,
                ),
            )
        }
    }
}
