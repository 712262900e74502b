/*
 * Provides a top app bar for subscription screens: a transparent CenterAlignedTopAppBar over a
 * full-width GrayF0 background, showing only a yellow back arrow. A tap on the arrow runs inside
 * vm.clickOnce. It then calls the caller's backAction if one was given, and otherwise pops back
 * through the activity reached from vm.context.
 */
package com.evrerio.us.ui.wanna_club.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.evrerio.us.core.context.getWannaAbstractActivity
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.GrayF0
import com.evrerio.us.ui.resources.Yellow
import com.evrerio.us.viewModels.wanna_club.SubscriptionsViewModel

/**
 * The opt-in is required because CenterAlignedTopAppBar is marked experimental in Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SubscriptionTopBar(
    title: String = "",
    backAction: (() -> Unit)? = null
) {

    val vm: SubscriptionsViewModel = getVM()



    Box(modifier = Modifier
        .background(color = GrayF0)
        .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {

        // With a transparent container and empty title and actions slots, only the arrow sits over
        // the GrayF0 background of the enclosing Box.
        CenterAlignedTopAppBar(
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = Color.Transparent,
                titleContentColor = Color.White,
            ),
            title = { },
            navigationIcon = {
                IconButton(
                    onClick = remember(vm, backAction) { {
                        // The click lambda is remembered with vm and backAction as keys, so it is
                        // rebuilt only when one of them changes.
                        vm.clickOnce {
                            when (backAction) {
                                // With no backAction, a null context or a null result from
                                // getWannaAbstractActivity turns the tap into a no-op through the
                                // safe calls.
                                null -> vm.context?.run {

                                    getWannaAbstractActivity()
                                        ?.popBack()
                                }

                                else -> backAction()
                            }
                        }
                    } },
                    content = {
                        Icon(
                            Icons.AutoMirrored.Outlined.ArrowBack,
                            "",
                            tint = Yellow
                        )
                    }
                )
            },
            actions = { }
        )

    }


}
