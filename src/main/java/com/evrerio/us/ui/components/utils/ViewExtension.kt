/*
 * Shorthand extensions that set a View's visibility to gone, invisible or visible.
 */
package com.evrerio.us.ui.components.utils

import android.view.View

fun View.gone() {
    this.visibility = View.GONE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.visible() {
    this.visibility = View.VISIBLE
}
