/*
 * Resolves a PopUp's theme string to its shared color scheme instance.
 */
package com.evrerio.ui.in_app_popup

import com.evrerio.us.models.popup.PopUp

fun PopUp.colorScheme() = ColorSchemes.getColorSchemeFromName(name = this.theme).scheme
