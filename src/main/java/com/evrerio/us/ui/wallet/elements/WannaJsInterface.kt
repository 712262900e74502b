/*
 * Passes a page's close() JavaScript call to an optional Kotlin callback, and does nothing when
 * that callback is null.
 */
package com.evrerio.us.ui.wallet.elements

import android.webkit.JavascriptInterface

class WannaJsInterface(val action: (() -> Unit)? = null) {

    @JavascriptInterface
    public fun close() {
        action?.invoke()
    }
}
