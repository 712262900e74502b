/*
 * Exposes googleAction to WebView JavaScript, which runs the optional callback.
 */
package com.evrerio.us.ui.wallet.elements

import android.webkit.JavascriptInterface

class GoogleInterface(val action: (() -> Unit)? = null) {

    @JavascriptInterface
    fun googleAction() {
        action?.invoke()
    }

}
