/*
 * Maps theme names to four enum constants, each holding one shared InAppColorScheme instance.
 */
package com.evrerio.ui.in_app_popup

enum class ColorSchemes(val scheme: InAppColorScheme) {
    YELLOW(YellowColorScheme()),
    GRAY(GrayColorScheme()),
    PURPLE(PurpleColorScheme()),
    DARK(DarkColorScheme());

    companion object {
        fun getColorSchemeFromName(name: String): ColorSchemes {
            // Exact, case-sensitive match; any other name, even "Yellow" or "purple", falls back
            // to PURPLE.
            return when (name) {
                "yellow" -> YELLOW
                "white" -> GRAY
                "black" -> DARK
                else -> PURPLE
            }
        }
    }
}
