/*
 * Builds a scrollable settings screen: SettingsDivider headers split the list into sections, and
 * SettingsItem rows run a click action. Those actions navigate to a route, open the personal
 * information screen, log out through the settings view model, or start account deletion. Deletion
 * takes two steps. The row sets a slug on InAppPopupViewModel and raises showDeleteUser, and while
 * that flag is true a bottom sheet is composed after the list. In that sheet, only the callback
 * passed as onDismiss calls deleteUser; the other two callbacks just clear the flag.
 */
package com.evrerio.us.ui.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.core.R
import com.evrerio.us.core.context.navigate
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.ui.components.cards.bottomplaceparlay.ParlayCreatedBottomSheet
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.home.PersonalInformationActivity
import com.evrerio.us.ui.resources.Gray55
import com.evrerio.us.ui.resources.Gray88
import com.evrerio.us.ui.resources.GrayE4
import com.evrerio.us.ui.resources.Red2E
import com.evrerio.us.viewModels.InAppPopupViewModel
import com.evrerio.us.viewModels.SettingsViewModel

@Composable
fun SetSettingsLayout(paddingValues: PaddingValues) {
    // This one instance handles logout and deletion, and holds the showDeleteUser flag that
    // decides whether the sheet below is composed.
    val vm: SettingsViewModel = getVM()
    val ctx = LocalContext.current
    // Padding comes before verticalScroll, so the scrolling area and its white background stay
    // inside the insets given in paddingValues.
    Column(modifier = Modifier
        .padding(paddingValues)
        .fillMaxHeight()
        .verticalScroll(rememberScrollState())
        .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // The first header passes false so no rule is drawn at the top of the screen; every later
        // header draws one to separate its section.
        SettingsDivider(textRes = R.string.title_notifications, false)
        SettingsItem(
            textRes = R.string.chat,
            iconRes = com.evrerio.us.legacy.R.drawable.ic_right,
            onClick = {
                ctx.navigate(Route.NOTIFICATION_SETTINGS)
            }
        )
        SettingsDivider(textRes = R.string.account, true)
        SettingsItem(
            textRes = R.string.personal_info,
            iconRes = com.evrerio.us.legacy.R.drawable.ic_right,
            onClick = { PersonalInformationActivity.openPersonalInformation(ctx) }
        )
        SettingsItem(
            textRes = R.string.password,
            iconRes = com.evrerio.us.legacy.R.drawable.ic_right,
            onClick = {
                ctx.navigate(Route.PASSWORD_CHANGE)
            }
        )
        SettingsItem(
            textRes = R.string.email,
            iconRes = com.evrerio.us.legacy.R.drawable.ic_right,
            onClick = {
                ctx.navigate(Route.EMAIL_CHANGE)
            }
        )
        SettingsDivider(textRes = R.string.manage)
        // With isRotated set, SettingsItem turns the icon 180 degrees, drops the gray tint and
        // adds 6.5dp of end padding.
        SettingsItem(
            textRes = R.string.logout,
            iconRes = com.evrerio.us.R.drawable.logout_black,
            isRotated = true,
            onClick = { vm.logout() }
        )
        // With isDestructive set, the label turns Red2E and the icon keeps its own colors. The
        // slug is assigned on the shared InAppPopupViewModel property before the sheet flag is
        // raised.
        SettingsItem(
            textRes = R.string.delete_account,
            iconRes = com.evrerio.us.R.drawable.delete_red,
            isDestructive = true,
            onClick = {
                InAppPopupViewModel.slug = "menu__settings__tap_delete_account"
                vm.showDeleteUser = true
            }
        )
    }
    // This sits outside the Column, so the sheet is not part of the scrolled list.
    if (vm.showDeleteUser)
        ParlayCreatedBottomSheet(
            header = stringResource(R.string.are_you_sure_delete),
            title = stringResource(R.string.those_who_stay_will_be_champions),
            buttonText = stringResource(R.string.delete_i_want_to_be_a_champion),
            notNowText = stringResource(R.string.delete_account),
            onDismiss = {
                vm.deleteUser()
            },
            onDismissRequest = {
                vm.showDeleteUser = false
            },
            onNotNow = {
                vm.showDeleteUser = false
            }
        )
}

@Composable
fun SettingsItem(
    textRes: Int = 0,
    iconRes: Int = 0,
    isDestructive: Boolean = false,
    isRotated: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    val textColor = if (isDestructive) Red2E else Gray55
    var iconTintColor: ColorFilter? = ColorFilter.tint(Gray88)
    var iconPaddingEnd = 0.dp
    val iconRotation = if (isRotated) 180f else 0f
    // Destructive takes priority when both flags are set. Destructive gives 3.5dp of padding,
    // rotated-only gives 6.5dp, and either one removes the tint. A plain row keeps the Gray88 tint
    // and 0dp of padding.
    if (isDestructive || isRotated) {
        iconPaddingEnd = if (isDestructive) 3.5.dp else 6.5.dp
        iconTintColor = null
    }
    // click comes after padding, so the 18dp by 10dp margin around the row is not tappable. A null
    // onClick makes a tap do nothing.
    Row(modifier = Modifier
        .padding(horizontal = 18.dp, vertical = 10.dp)
        .fillMaxWidth().click { onClick?.invoke() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {
        // weight(1f) gives the label all the width the icon does not use, which pushes the icon to
        // the end edge.
        Text(modifier = Modifier
            .weight(1f),
            text = stringResource(id = textRes),
            color = textColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = montserrat,
        )
        // rotate is applied before padding, so the padding turns with the icon. At 180 degrees,
        // the 6.5dp gap for the logout icon appears on its visual left.
        Image(modifier = Modifier
            .rotate(iconRotation)
            .padding(end = iconPaddingEnd), painter = painterResource(iconRes),
            contentDescription = null, colorFilter = iconTintColor)
    }
}

@Composable
fun SettingsDivider(
    textRes: Int = 0,
    showDivider: Boolean = true
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 1.3dp rule is drawn above the title, separating this section from the rows before
        // it.
        if (showDivider) {
            Divider(thickness = 1.3.dp, color = GrayE4)
        }
        Text(
            modifier = Modifier
                .padding(start = 18.dp, top = 20.dp),
            text = stringResource(id = textRes),
            color = Gray55,
            fontSize = 21.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = montserrat,
            textAlign = TextAlign.Center
        )
        // This leaves 15dp between the header title and the first row under it.
        Spacer(modifier = Modifier.height(15.dp))
    }
}
