/*
 * Describes one sheet's type, title, icon, texts and an optional button action, which defaults to
 * null.
 */
package com.evrerio.us.models

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.painter.Painter

data class ClubSheetModel(
    val type: ClubSheetType,
    val title: String,
    val icon: Painter,
    val bottomText: String,
    val buttonText: String,
    val buttonAction: (() -> Unit)? = null,
) {
    /**
     * This is declared in the body, so equals, copy and toString ignore it; mutableStateOf lets
     * Compose recompose its readers, and it starts false.
     */
    var buttonEnabled by mutableStateOf(false)
}
