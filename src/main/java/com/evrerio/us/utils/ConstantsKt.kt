/*
 * Holds locale identifiers and turns a timestamp into a localized relative-time phrase. getTimeAgo
 * scales seconds up to milliseconds, measures the gap to the current clock and picks a string
 * resource by span, putting a count before the minutes, hours and days phrases.
 */
package com.evrerio.us.utils

import android.content.Context
import com.evrerio.us.core.R

const val IDENTIFIER_PORTUGUESE: String = "pt_BR"
const val IDENTIFIER_SPANISH: String = "es"
private const val SECOND_MILLIS = 1000
private const val MINUTE_MILLIS = 60 * SECOND_MILLIS
private const val HOUR_MILLIS = 60 * MINUTE_MILLIS

fun getTimeAgo(time: Long, context: Context): String {
    var time = time
    // A value below 10^12 is taken as seconds and scaled to milliseconds.
    if (time < 1000000000000L) {
        time *= 1000
    }
    val now = System.currentTimeMillis()
    // Future or non-positive times fall back to "just now", so diff below is never negative.
    if (time > now || time <= 0) {
        return context.getString(R.string.just_now)
    }
    val diff = now - time
    when {
        diff < MINUTE_MILLIS -> {
            return context.getString(R.string.just_now)
        }
        diff < 2 * MINUTE_MILLIS -> {
            return context.getString(R.string.a_minute_ago)
        }
        diff < 50 * MINUTE_MILLIS -> {
            return (diff / MINUTE_MILLIS).toString() + " " + context.getString(R.string.minutes_ago)
        }
        diff < 90 * MINUTE_MILLIS -> {
            return context.getString(R.string.one_hour_ago)
        }
        diff < 24 * HOUR_MILLIS -> {
            // Reached only for gaps from 90 minutes up to 24 hours, so the count runs 1 to 23; a
            // gap of 150 minutes gives 2.
            return ((diff / HOUR_MILLIS) % 24).toInt().toString() + " " + context.getString(R.string.hours_ago)
        }
        diff < 48 * HOUR_MILLIS -> {
            return context.getString(R.string.one_day_ago)
        }
        else -> {
            return (diff / (24 * HOUR_MILLIS)).toInt().toString() + " " + context.getString(R.string.days_ago)
        }
    }
}
