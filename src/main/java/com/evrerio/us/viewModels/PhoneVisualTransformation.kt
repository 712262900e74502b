/*
 * Shows typed digits through a phone mask in a Compose text field without changing the stored
 * value. filter cuts the input to the number of placeholder characters, then inserts mask literals
 * before each digit. The result comes with an OffsetMapping built on PhoneOffsetMapper and clamped
 * to the text bounds so the cursor stays valid.
 */
package com.evrerio.us.viewModels

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class PhoneVisualTransformation(val mask: String, val maskNumber: Char) : VisualTransformation {

    private val maxLength = mask.count { it == maskNumber }

    override fun filter(text: AnnotatedString): TransformedText {

        val number = if (text.length > maxLength) text.text.take(maxLength) else text

        var out = ""
        var maskIndex = 0
        var textIndex = 0
        while (textIndex < number.length && maskIndex < mask.length) {
            if (mask[maskIndex] != maskNumber) {
                // Copies all literals up to the next placeholder at once; mask "(###) ###" with
                // digits "1234" yields "(123) 4". Literals after the last typed digit are not
                // added.
                val nextDigitIndex = mask.indexOf(maskNumber, maskIndex)
                out += mask.substring(maskIndex, nextDigitIndex)
                maskIndex = nextDigitIndex
            }
            out += number[textIndex++]
            maskIndex++
        }

        val mapper = PhoneOffsetMapper(mask, maskNumber)
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int =
                mapper.originalToTransformed(minOf(offset, number.length)).coerceIn(0, out.length)

            override fun transformedToOriginal(offset: Int): Int =
                mapper.transformedToOriginal(offset).coerceIn(0, text.length)
        }

        return TransformedText(AnnotatedString(out), mapping)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneVisualTransformation) return false
        return mask == other.mask && maskNumber == other.maskNumber
    }

    /**
     * Hashes only the mask, which stays consistent with equals because equal instances share a
     * mask.
     */
    override fun hashCode(): Int {
        return mask.hashCode()
    }
}
