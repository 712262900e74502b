/*
 * Fills all six inherited color fields in init with fully opaque ARGB values; button text reuses
 * the background color.
 */
package com.evrerio.ui.in_app_popup

import androidx.compose.ui.graphics.Color

class DarkColorScheme: InAppColorScheme() {
    init {
        background = Color(0xFF2B2A28)
        textColor = Color(0xFFFFFFFF)
        textButton = Color(0xFF2B2A28)
        buttonBackground = Color(0xFFF5CC45)
        bulletColorSelected = Color(0xFFFFFFFF)
        bulletColorUnelected = Color(0xFFE4E4E4)
    }
}
