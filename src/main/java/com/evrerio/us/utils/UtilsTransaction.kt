/*
 * Formats a timestamp into two display parts: a two-digit day of month, and an uppercased short
 * month with year. Timestamps below 10^12 are first treated as seconds and scaled to milliseconds.
 */
package com.evrerio.us.utils

import android.text.format.DateFormat
import java.util.Date
import java.util.Locale

class UtilsTransaction {
    private fun convertMillisToDate(time: Long): Date {
        var time = time
        if (time < 1000000000000L) {
            time *= 1000
        }
        return Date(time)
    }

    fun getOnlyDate(time: Long): String {
        val dateObject = convertMillisToDate(time)
        return DateFormat.format("dd", dateObject).toString().uppercase(Locale.getDefault())
    }

    fun getMonthYear(time: Long): String {
        val dateObject = convertMillisToDate(time)
        // Month names follow the device locale and are uppercased with that same locale.
        return DateFormat.format("MMM yyyy", dateObject).toString().uppercase(Locale.getDefault())
    }
}
