/*
 * Navigation contract with route-based moves and pops, plus navigating with an object stored under
 * a key and reading it back by that key.
 */
package com.evrerio.us.ui.home

import com.evrerio.us.core.utils.routes.Route

interface NavigationInterface {
    fun navigate(route: String)
    fun navigateWithObjectExtra(route: Route, key: String, value: Any)
    fun popBack()
    fun popBackStack(route: String)
    fun getObjectExtra(key: String): Any?
}
