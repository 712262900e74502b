/*
 * Maps cursor positions between raw digits and masked phone text by counting mask characters that
 * differ from numberChar.
 */
package com.evrerio.us.viewModels

import androidx.compose.ui.text.input.OffsetMapping

internal class PhoneOffsetMapper(
    val mask: String,
    val numberChar: Char
) : OffsetMapping {
    override fun originalToTransformed(offset: Int): Int {
        var noneDigitCount = 0
        var i = 0
        // The bound grows with each literal passed, so the loop stops after offset placeholders;
        // mask "(###)" with offset 2 returns 3.
        while (i < offset + noneDigitCount) {
            if (mask[i++] != numberChar) noneDigitCount++
        }
        return offset + noneDigitCount
    }

    override fun transformedToOriginal(offset: Int): Int =
        offset - mask.take(offset).count { it != numberChar }
}
