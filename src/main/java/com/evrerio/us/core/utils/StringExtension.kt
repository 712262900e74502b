package com.evrerio.us.core.utils

import android.os.Bundle
import android.text.format.DateFormat
import timber.log.Timber
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

/**
 * A plus is added only above zero, and negatives keep DecimalFormat's minus, so 2.5 gives "+2.5",
 * -3 gives "-3" and 0 gives "0".
 */
val Number.line: String
    get() {
        return if (this.toDouble() > 0) "+${toLine(this)}" else toLine(this)
    }

/**
 * With the two-decimal pattern, 1234.5 gives "+1,234.50".
 */
val Number.points: String
    get() {
        return if (this.toDouble() > 0) "+${toPoints(this)}" else toPoints(this)
    }

/**
 * Negatives collapse to "0.0", which differs from the "0.00" that toPoints itself gives for zero.
 */
val Number.unsignedPoints: String
    get() {
        return if (this.toDouble() >= 0) toPoints(this) else "0.0"
    }

/**
 * An empty string gives an empty string, and unlike Number.points no plus sign is added.
 */
val String.points: String
    get() {
        return if (this.isEmpty() ) "" else toPoints(this.toDouble())
    }

/**
 * There is no empty check here, so the text must parse as a double.
 */
val String.unsignedPoints: String
    get() {
        return if (this.toDouble() >= 0 ) toPoints(this.toDouble()) else "0.0"
    }

/**
 * Only a dollar prefix is added, so -5 comes out as "$-5" and 1234.5 as "$1,234.5".
 */
val Number.money: String
    get() = formatAsMoneyWithSign(this)

/**
 * The receiver is non-null, so only the empty case matters here.
 */
val String.money: String
    get() = if (this.isNullOrEmpty()) "" else formatAsMoneyWithSign(this.toDouble())

val Number.unsignedMoney: String
    get() = formatAsMoneyWithoutSign(this)

val String.unsignedMoney: String
    get() = if (this.isNullOrEmpty()) "" else formatAsMoneyWithoutSign(this.toDouble())

/**
 * Formats through toPoints, which gives two fixed decimals and no dollar sign, and negatives keep
 * their minus.
 */
val String.unsignedMoneyZero: String
    get() = if (this.isNullOrEmpty()) "" else toPoints(this.toDouble())

/**
 * toDecimalFormat has the same pattern and prefix as toDecimalFormatDollar, so this gives the same
 * text as moneyZeroD, for example "$1,234.50".
 */
val String.moneyZero: String
    get() = if (this.isNullOrEmpty()) "" else toDecimalFormat(this.toDouble())

val String.moneyZeroD: String
    get() = if (this.isNullOrEmpty()) "" else toDecimalFormatDollar(this.toDouble())


/**
 * The pattern groups every three digits, keeps at least one integer digit and exactly two
 * decimals, so 0.5 gives "$0.50"; rounding uses DecimalFormat's default HALF_EVEN.
 */
fun toDecimalFormatDollar(ob: Number): String {
    val symbols = DecimalFormatSymbols(Locale.US)
    val decimalFormat = DecimalFormat("###,###,##0.00", symbols)
    return "$" + decimalFormat.format(ob)
}

fun toDecimalFormat(ob: Number): String {
    val symbols = DecimalFormatSymbols(Locale.US)
    val decimalFormat = DecimalFormat("###,###,##0.00", symbols)
    return "$" + decimalFormat.format(ob)
}

fun toPoints(ob: Number): String {
    val symbols = DecimalFormatSymbols(Locale.US)
    val decimalFormat = DecimalFormat("###,###,##0.00", symbols)
    return decimalFormat.format(ob)
}

/**
 * The pattern allows up to two decimals and drops trailing zeros, so 1234.50 gives "1,234.5".
 */
fun toLine(ob: Number): String {
    val symbols = DecimalFormatSymbols(Locale.US)
    val decimalFormat = DecimalFormat("###,###,###.##", symbols)
    return decimalFormat.format(ob)
}

fun formatAsMoneyWithoutSign(ob: Number): String {
    val symbols = DecimalFormatSymbols(Locale.US)
    val decimalFormat = DecimalFormat("###,###,###.##", symbols)
    return decimalFormat.format(ob)
}

fun formatAsMoneyWithSign(ob: Number): String {
    val symbols = DecimalFormatSymbols(Locale.US)
    val decimalFormat = DecimalFormat("###,###,###.##", symbols)
    return "$" + decimalFormat.format(ob)
}

/**
 * Each extension and its top-level twin would compile to the same static JVM signature taking a
 * Number, so JvmName gives them distinct names.
 */
@JvmName("toDecimalFormatDollarExt") fun Number.toDecimalFormatDollar(): String = toDecimalFormatDollar(this)
@JvmName("toDecimalFormatExt") fun Number.toDecimalFormat(): String = toDecimalFormat(this)
@JvmName("toPointsExt") fun Number.toPoints(): String = toPoints(this)
@JvmName("formatAsMoneyWithoutSignExt") fun Number.formatAsMoneyWithoutSign(): String = formatAsMoneyWithoutSign(this)
@JvmName("formatAsMoneyWithSignExt") fun Number.formatAsMoneyWithSign(): String = formatAsMoneyWithSign(this)

val String.US_DateFormat: String
    get() = this.toUSDateFormat()

/**
 * The quoted 'Z' is matched as a literal and the result is a LocalDateTime, so the time is shown
 * as written and not shifted to the device zone.
 */
fun String.toUSDateFormat(): String = try {
    LocalDateTime.parse(
        this,
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
    ).format(DateTimeFormatter.ofPattern("EE, MM/dd/yy | hh:mm a", Locale.getDefault()))
} catch (e: Exception) {
    Timber.e(e)
    ""
}

/**
 * The input must carry exactly six fractional-second digits, or parsing fails and the result is
 * empty.
 */
fun String.transactionDate(): String = try {
    LocalDateTime.parse(
        this,
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'")
    ).format(DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.getDefault()))
} catch (e: Exception) {
    Timber.e(e)
    ""
}


/**
 * Android's DateFormat uses the device time zone, and cleanDate then turns "PM" into "pm".
 */
fun Date?.getScheduledDate(): String =
    if (this==null) "" else DateFormat.format("EEE, MM/dd/yy | hh:mm a", this).toString().cleanDate()

fun Date?.getExpirationDate(): String =
    if (this==null) "" else DateFormat.format("MM/dd/yy", this).toString()

/**
 * The zone name is parsed but dropped by LocalDateTime, and a null receiver makes parse throw,
 * which is caught, so it also returns empty.
 */
fun String?.getExpirationDatePacific(): String = try {
    LocalDateTime.parse(
        this,
        DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm:ss z")
    ).format(DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.getDefault()))
} catch (e: Exception) {
    Timber.e(e)
    ""
}

/**
 * Keeps the first ten characters, which is the MM/dd/yyyy part of such a string; shorter strings
 * are returned whole.
 */
fun String?.getExpirationPacific(): String = this?.take(10) ?: ""

// Capitalizes the first letter, lowercases the rest and drops the leading zero of the hour
fun String.cleanDate() =
    this.substring(0, 1).uppercase(Locale.US) + this.substring(1).lowercase(Locale.US)
        .replace("| 0", "| ")

// Shortens the number to thousands or millions with one decimal digit and a "k" or "m" suffix
fun String.handleKM(): String {
    // toInt throws for text that is not an integer, including decimals.
    val number = this.toInt()
    return when {
        number in 0..999 -> number.toString()
        number in 1000..999999 -> {
            // split("") adds an empty string at each end, so "12345" gives size 7: subList(1, 3)
            // is "12" and index 3 is "3", giving "12.3k"; the result is truncated, not rounded.
            number.toString().split("").run {
                if (size > 2) "${subList(1, size - 4).joinToString("")}.${this[size - 4]}k" else ""
            }
        }
        else -> (number.toString().split("").run {
            // "1234567" has size 9: subList(1, 2) is "1" and index 2 is "2", giving "1.2m", and
            // coerceAtLeast(2) keeps at least one leading digit.
            if (size > 2) "${subList(1, (size - 7).coerceAtLeast(2)).joinToString("")}.${this[(size - 7).coerceAtLeast(2)]}m" else ""
        })
    }

}

/**
 * Tabs give false, and an empty string gives true because allMatch on an empty stream is true.
 */
fun String.checkSpacesBreakLines() =
    chars().allMatch { (it.toChar() == '\n' || it.toChar() == ' ') }

/**
 * A null bundle gives an empty map, and a null value is stored as the text "null".
 */
fun Bundle?.toMap(): Map<String, String> {
    val map: MutableMap<String, String> = mutableMapOf()
    this?.keySet()?.forEach { key ->
        map[key] = this.get(key).toString()
    }
    return map
}

/**
 * The pattern is compiled on every call, and any matching substring counts, not only a
 * whole-string match.
 */
fun String.containsEmoji(): Boolean {
    val emoji =
        "(?:[\uD83C\uDF00-\uD83D\uDDFF]|[\uD83E\uDD00-\uD83E\uDDFF]|[\uD83D\uDE00-\uD83D\uDE4F]|[\uD83D\uDE80-\uD83D\uDEFF]|[\u2600-\u26FF]\uFE0F?|[\u2700-\u27BF]\uFE0F?|\u24C2\uFE0F?|[\uD83C\uDDE6-\uD83C\uDDFF]{1,2}|[\uD83C\uDD70\uD83C\uDD71\uD83C\uDD7E\uD83C\uDD7F\uD83C\uDD8E\uD83C\uDD91-\uD83C\uDD9A]\uFE0F?|[#*0-9]\uFE0F?\u20E3|[\u2194-\u2199\u21A9-\u21AA]\uFE0F?|[\u2B05-\u2B07\u2B1B\u2B1C\u2B50\u2B55]\uFE0F?|[\u2934\u2935]\uFE0F?|[\u3030\u303D]\uFE0F?|[\u3297\u3299]\uFE0F?|[\uD83C\uDE01\uD83C\uDE02\uD83C\uDE1A\uD83C\uDE2F\uD83C\uDE32-\uD83C\uDE3A\uD83C\uDE50\uD83C\uDE51]\uFE0F?|[\u203C\u2049]\uFE0F?|[\u25AA\u25AB\u25B6\u25C0\u25FB-\u25FE]\uFE0F?|[\u00A9\u00AE]\uFE0F?|[\u2122\u2139]\uFE0F?|\uD83C\uDC04\uFE0F?|\uD83C\uDCCF\uFE0F?|[\u231A\u231B\u2328\u23CF\u23E9-\u23F3\u23F8-\u23FA]\uFE0F?)+"
    return emoji.toRegex().containsMatchIn(this)
}
