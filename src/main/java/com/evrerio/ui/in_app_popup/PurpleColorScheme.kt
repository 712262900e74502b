/*
 * Assigns every inherited color in init; apart from background and button text, the values equal
 * DarkColorScheme's.
 */
package com.evrerio.ui.in_app_popup

import androidx.compose.ui.graphics.Color

class PurpleColorScheme : InAppColorScheme() {
    init {
        background = Color(0xFF5723B0)
        textColor = Color(0xFFFFFFFF)
        textButton = Color(0xFF5723B0)
        buttonBackground = Color(0xFFF5CC45)
        bulletColorSelected = Color(0xFFFFFFFF)
        bulletColorUnelected = Color(0xFFE4E4E4)
    }
}
