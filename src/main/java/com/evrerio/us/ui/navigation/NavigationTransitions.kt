/*
 * Builds horizontal slide animations for navigation; enter checks the view model's backTransition
 * flag on each call and picks the pop or push enter animation, while both exit animations use the
 * library's default slide.
 */
package com.evrerio.us.ui.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.EaseInOutExpo
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

import com.evrerio.us.viewModels.home.HomeActivityViewModel

/**
 * The lambda runs with the transition scope as receiver, and passing this hands that scope to the
 * chosen animation.
 */
val enter : AnimatedContentTransitionScope<NavBackStackEntry>.(HomeActivityViewModel) -> EnterTransition = { vm ->
    if(vm.backTransition){
        enterPop(this)
    }else{
        enterPush(this)
    }
}

/**
 * An offset of the full width starts the screen just off the right edge.
 */
val enterPush : AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
    slideInHorizontally(initialOffsetX = { it } , animationSpec = tween(durationMillis = 500, easing = EaseInOutExpo) )
}

val enterPop : AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
    slideInHorizontally(initialOffsetX = { it/5 * -1 } , animationSpec = tween(durationMillis = 500, easing = EaseInOutExpo) )
}

val exitPush : AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
    slideOutHorizontally()
}

val exitPop : AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
    slideOutHorizontally()
}
