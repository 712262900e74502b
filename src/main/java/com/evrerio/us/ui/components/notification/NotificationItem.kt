/*
 * Renders one row of a notification list: a leading image, the message, a relative time and, for
 * some types, a right-pointing arrow, followed by a divider. Tapping the row stores its index on
 * the shared HomeActivityViewModel and then passes both the notification and that view model to
 * notificationRedirect. A LaunchedEffect keyed on the notification calls readNotification on the
 * view model only while the notification is unread.
 */
package com.evrerio.us.ui.components.notification

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrerio.us.core.R as RCore
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.legacy.R as RLegacy
import com.evrerio.us.models.response.Notification
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.utils.getTimeAgo
import com.evrerio.us.viewModels.home.HomeActivityViewModel
import com.evrerio.us.viewModels.home.readNotification

@Composable
fun NotificationItem(notification: Notification, index: Int) {
    // The row reads nothing from the view model; it only writes the tapped index to it and passes
    // it to the redirect and read-marking calls.
    val vm = getVM<HomeActivityViewModel>()
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White).click{
                // The index is set before the redirect call, so the view model already holds this
                // row's position when notificationRedirect receives it.
                vm.itemClickedNotification = index
                context.notificationRedirect(notification,vm)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(start = 8.dp, top = 5.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ImageNotification(notification)
            // weight(1f) gives the text column all width left after the image, which keeps the
            // arrow pinned to the end edge even for long messages.
            Column(
                modifier = Modifier
                    .background(Color.Transparent)
                    .weight(1f)
            ) {
                Text(
                    text = notification.message,
                    modifier = Modifier.padding(start = 8.dp),
                    textAlign = TextAlign.Start,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontFamily = montserrat,
                        fontWeight = FontWeight(600),
                        color = Color(0xFF2B2A28),
                        lineBreak = LineBreak.Simple,
                    )
                )
                // When upd is null or empty the time line is an empty string; otherwise upd is
                // parsed with toLong, so a non-numeric value would throw, and getTimeAgo formats
                // the result with the context.
                Text(
                    text = if (notification.upd != null && notification.upd?.length != 0) getTimeAgo(
                        notification.upd?.toLong() ?: 9,
                        context
                    ) else "",
                    modifier = Modifier.padding(start = 8.dp),
                    textAlign = TextAlign.Start,
                    style = TextStyle(
                        fontSize = 10.sp,
                        fontFamily = montserrat,
                        fontWeight = FontWeight(600),
                        color = Color(0xFF888888),
                        letterSpacing = 0.32.sp,
                    )
                )
            }
            // Types containing "admin_account" or "canceled" never get the arrow, types containing
            // "in_app" get it only with a non-empty destination, and every other type always gets
            // it; for example "in_app_promo" with destination "" shows none, while "order_update"
            // shows one.
            if (!notification.notification_type.contains("admin_account") && !notification.notification_type.contains(
                    "canceled"
                )
            ) {
                if (notification.notification_type.contains("in_app")) {
                    // Comparing against true turns a null destination into false, because the safe
                    // call yields null rather than a Boolean.
                    if (true == notification.destination?.isNotEmpty()) {
                        Image(
                            painter = painterResource(RLegacy.drawable.ic_right),
                            contentDescription = stringResource(RCore.string.app_name),
                            modifier = Modifier
                                .padding(end = 10.dp)
                                .size(18.dp),
                            colorFilter = ColorFilter.tint(colorResource(RLegacy.color.purple))
                        )
                    }
                } else {
                    Image(
                        painter = painterResource(RLegacy.drawable.ic_right),
                        contentDescription = stringResource(RCore.string.app_name),
                        modifier = Modifier
                            .padding(end = 10.dp)
                            .size(18.dp),
                        colorFilter = ColorFilter.tint(colorResource(RLegacy.color.purple))
                    )
                }
            }
        }
        // The 5 dp top padding matches the row's top padding, spacing rows evenly around each
        // divider.
        HorizontalDivider(
            modifier = Modifier
                .padding(top = 5.dp),
            thickness = 1.dp,
            color = Color(0xFFCCCCCC)
        )
    }
    // The effect restarts only when a different notification value is passed, so recomposition
    // alone does not repeat the read request.
    LaunchedEffect(notification) {
      // Already-read notifications skip the call, so opening the list does not resend read
      // requests for them.
      if (!notification.is_read)
        vm.readNotification(notification)
    }
}
