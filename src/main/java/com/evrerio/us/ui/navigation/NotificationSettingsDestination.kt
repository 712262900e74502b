/*
 * Gets the notification settings view model through getVM and passes it explicitly to the
 * notification settings layout. The animation scope and route arguments are unused.
 */
package com.evrerio.us.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.settings.NotificationsSettingLayout
import com.evrerio.us.ui.settings.NotificationSettingsViewModel

object NotificationSettingsDestination {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val vm: NotificationSettingsViewModel = getVM(NotificationSettingsViewModel::class.java)
        NotificationsSettingLayout(vm)
    }
}
