/*
 * Builds the home screen's layout: a modal navigation drawer over the Home content, on a gradient
 * background. The drawer state and coroutine scope are stored on the model, and the drawer's
 * contents switch on the model's logged flag. The drawer is laid out at a raised density so it can
 * span 500dp, while everything inside it is drawn at the screen's own density.
 */
package com.evrerio.us.ui.components.drawer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

import com.evrerio.us.ui.home.Home
import com.evrerio.us.ui.resources.HeaderGradient
import com.evrerio.us.viewModels.home.HomeActivityViewModel
import com.evrerio.us.viewModels.home.startup

@Composable
fun MenuDrawer(
    model: HomeActivityViewModel = HomeActivityViewModel(),
){
    // remember keeps the same state across recompositions, so the model and ModalNavigationDrawer
    // share one drawer state.
    model.drawerState = rememberDrawerState(DrawerValue.Closed)
    model.coroutineScope = rememberCoroutineScope()

    val originalDensity = LocalDensity.current
    val requiredContainerWidth = 500.dp
    // Density that scales the drawer's container width against a 360dp reference width
    val reqDensity = (originalDensity.density * requiredContainerWidth.value) / 360.dp.value

    Box(
        modifier = Modifier
            .background(HeaderGradient)
            .fillMaxSize()
    ) {
        // Only the drawer's own layout sees the scaled density; both slots below restore the
        // original density, so the sheet's 500dp width and Home use real dp.
        CompositionLocalProvider(LocalDensity provides Density(reqDensity)) {
            ModalNavigationDrawer(
                modifier = Modifier.background(HeaderGradient),
                drawerState = model.drawerState,
                drawerContent = {
                    CompositionLocalProvider(LocalDensity provides originalDensity) {
                        ModalDrawerSheet(
                            modifier = Modifier
                                .background(HeaderGradient)
                                .width(requiredContainerWidth),
                            drawerContainerColor = Color.Transparent,
                        ) {
                            // The logged flag decides which menu shows; Logged and NotLog get the
                            // same model.
                            if (model.logged) {
                                Logged(model)
                            } else {
                                NotLog(model)
                            }
                        }
                    }
                },
                content = {
                    CompositionLocalProvider(LocalDensity provides originalDensity) {
                        Home(model)
                    }
                }
            )
        }
    }

    // The constant key runs startup once when MenuDrawer enters composition, not on each
    // recomposition.
    LaunchedEffect(true) {
        model.startup()
    }
}
