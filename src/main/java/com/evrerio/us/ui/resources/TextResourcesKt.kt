/*
 * Numeric Compose font weights, on FontWeight's 1 to 1000 scale.
 */
package com.evrerio.us.ui.resources

import androidx.compose.ui.text.font.FontWeight

val Weight_600 = FontWeight(600)
val Weight_800 = FontWeight(800)
