/*
 * Extension functions on Context that hand navigation, extras and view-model lookups to a
 * WannaAbstractActivity. Most cast the receiver directly, while getViewModel walks wrapper layers
 * through findAbstractActivity.
 */
package com.evrerio.us.core.context

import android.content.Context
import android.content.ContextWrapper
import com.evrerio.us.core.activity.WannaAbstractActivity
import com.evrerio.us.core.activity.WannaAbstractViewModel
import com.evrerio.us.core.utils.routes.Route

/**
 * Plain cast with no unwrapping, so a wrapped or non-activity context throws ClassCastException.
 */
fun Context.getWannaAbstractActivity() = this as WannaAbstractActivity
fun Context.navigate(route: String) = getWannaAbstractActivity().navigate(route)
fun Context.navigateWithObjectExtra(route: Route, extraName: String, extraValue: Any) = getWannaAbstractActivity().navigateWithObjectExtra(route, extraName, extraValue)
fun Context.getObjectExtra(key: String) = getWannaAbstractActivity().getObjectExtra(key)
fun Context.navigate(destination: Route) = navigate(destination.route)
fun Context.popBackStack(destination: Route) = popBackStack(destination.route)
fun Context.popBackStack(route: String) = getWannaAbstractActivity().popBackStack(route)
fun Context.popBack() = popBack(true, null)
fun Context.popBack(action: (() -> Unit)?) = popBack(true, action)
/**
 * The action always runs first, and runs even when goBack is false.
 */
fun Context.popBack(goBack: Boolean, action: (() -> Unit)?) {
    action?.invoke()
    if(goBack) getWannaAbstractActivity().popBack()
}

/**
 * If the lookup throws for any reason, such as no activity being found, a new instance is built
 * through the public no-argument constructor and is not held by the activity.
 */
fun <T : WannaAbstractViewModel> Context.getViewModel(vmClass: Class<T>): T {
    return try {
        findAbstractActivity().getViewModel(vmClass)
    } catch (e: Exception) {
        vmClass.getConstructor().newInstance()
    }
}

fun Context.findAbstractActivity(): WannaAbstractActivity {
    var context = this
    // Peels one baseContext layer per pass and stops at the first context that is not a wrapper.
    while (context is ContextWrapper) {
        if (context is WannaAbstractActivity) {
            return context
        }
        context = context.baseContext
    }
    throw IllegalStateException("no activity")
}
