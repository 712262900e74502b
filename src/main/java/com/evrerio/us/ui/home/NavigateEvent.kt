/*
 * Event that carries a route for HomeActivity's navigate subscriber to open.
 */
package com.evrerio.us.ui.home

class NavigateEvent(val route: String)
