/*
 * Assigns every inherited color in init so none stays null; the button fill equals
 * PurpleColorScheme's background value.
 */
package com.evrerio.ui.in_app_popup

import androidx.compose.ui.graphics.Color

class GrayColorScheme : InAppColorScheme() {
    init {
        background = Color(0xFFF1F1F1)
        textColor = Color(0xFF2B2A28)
        textButton = Color(0xFFF1F1F1)
        buttonBackground = Color(0xFF5723B0)
        bulletColorSelected = Color(0xFF2B2A28)
        bulletColorUnelected = Color(0xFF888888)
    }
}
