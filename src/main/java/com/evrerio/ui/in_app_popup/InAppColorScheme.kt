/*
 * Six mutable, nullable Compose colors that start null; the concrete schemes assign them in their
 * init blocks.
 */
package com.evrerio.ui.in_app_popup

import androidx.compose.ui.graphics.Color

abstract class InAppColorScheme {
    var background: Color? = null
    var textColor: Color? = null
    var textButton: Color? = null
    var buttonBackground: Color? = null
    var bulletColorSelected: Color? = null
    var bulletColorUnelected: Color? = null
}
