/*
 * Lets page JavaScript trigger an optional Kotlin callback through doneAction.
 */
package com.evrerio.us.ui.wallet.elements

import android.webkit.JavascriptInterface

class DoneInterface(val action: (() -> Unit)? = null) {
    @JavascriptInterface
    fun doneAction() {
        action?.invoke()
    }
}
