/*
 * Assigns every inherited color in init; bullet colors equal GrayColorScheme's, and button text
 * reuses the background.
 */
package com.evrerio.ui.in_app_popup

import androidx.compose.ui.graphics.Color

class YellowColorScheme: InAppColorScheme() {
    init {
        background = Color(0xFFF5CC45)
        textColor = Color(0xFF2B2A28)
        textButton = Color(0xFFF5CC45)
        buttonBackground = Color(0xFF2B2A28)
        bulletColorSelected = Color(0xFF2B2A28)
        bulletColorUnelected = Color(0xFF888888)
    }
}
