package com.evrerio.us.ui.legacy.onboarding.signup

/**
 * Strips the characters of the input masks (PHONE_MASK, BIRTH_MASK) and leaves the digits typed.
 */
object Mask {
    fun replaceChars(text: String): String {
        return text.replace(".", "").replace("-", "")
            .replace("(", "").replace(")", "")
            .replace("/", "").replace(" ", "")
    }
}
