/*
 * Builds a standard screen: a Material 3 Scaffold with CenterBar as its top bar, which gets the
 * title, gray flag and both icon actions unchanged. Content goes in a top-start Column, padded by
 * the scaffold's insets and drawn over GrayHomeBackground. A BackHandler gives system back the
 * same backAction or falls back to popping the screen.
 */
package com.evrerio.us.ui.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.evrerio.us.core.context.getWannaAbstractActivity
import com.evrerio.us.ui.contest.CenterBar
import com.evrerio.us.ui.resources.GrayHomeBackground

@Composable
fun BasicScaffold(
    title: String? = "",
    grayBar: Boolean = false,
    backAction: (() -> Unit)? = null,
    rightIcon: Boolean = true,
    rightIconAction: (() -> Unit)? = null,
    isCheckoutScreen: Boolean = false,
    content: (@Composable () -> Unit)? = null
) {
    // Read here because LocalContext can only be read during composition, while the BackHandler
    // lambda runs later, outside it.
    val context = LocalContext.current
    Scaffold(
        topBar = {
            CenterBar(
                title = title ?: "",
                isGray = grayBar,
                backAction = backAction,
                rightIcon = rightIcon,
                rightIconAction = rightIconAction,
                isCheckoutScreen = isCheckoutScreen
            )
        },
        content = { paddingScaffold ->
            Column(
                modifier = Modifier
                    .padding(paddingScaffold)
                    .background(GrayHomeBackground),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null content still shows the bar and gray background, with an empty column.
                content?.invoke()
            }
        }
    )
    // Without a custom back action, system back pops the current screen.
    BackHandler {
        if (backAction == null) {
            context.getWannaAbstractActivity().popBack()
        } else {
            backAction.invoke()
        }
    }
}
