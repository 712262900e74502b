package com.evrerio.us.models

data class Period(
    val number: Int,       // Period number.
    val sequence: Int,
    val half: String
) {
    /**
     * Quotes half, unlike the generated form: Period(number=1, sequence=3, half='H1').
     */
    override fun toString(): String {
        return "Period(number=$number, sequence=$sequence, half='$half')" // Convert the object into a readable string.
    }
}
