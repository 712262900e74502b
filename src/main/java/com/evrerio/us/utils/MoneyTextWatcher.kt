/*
 * Reformats an EditText as a money amount on every edit and reports the parsed value through
 * onAmountChanged. afterTextChanged detaches itself, rebuilds the text from the typed digits,
 * writes it back and reattaches. The order matters because setText would otherwise fire the
 * watcher again. With decimals, the last two digits become cents. Without them, only the whole
 * part is kept and ".00" is appended.
 */
package com.evrerio.us.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.evrerio.us.core.utils.toDecimalFormat

class MoneyTextWatcher(
    editText: EditText,
    private val allowDecimals: Boolean,
    private val onAmountChanged: (Double) -> Unit
) : TextWatcher {
    private val et: EditText = editText
    /**
     * Decimal separator used to strip and reinsert the point. It is public, mutable and defaults
     * to a dot. Inside afterTextChanged it is reached as this.s because the parameter shadows it.
     */
    var s: String = "."
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // nothing
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // nothing
    }




    override fun afterTextChanged(s: Editable?) {
        //detach the current TextWatcher form EditText to avoid an infinite loop
        et.removeTextChangedListener(this)

        // Empty text skips all formatting and reports nothing, but the watcher is still reattached
        // at the end.
        if (s.toString() != "") {
            val newString = s.toString().replace("$", "")
            //working with the String is much easier if we avoid the cases where the
            // first number is zero
            val str = if (newString.startsWith("0")) {
                newString.drop(0)
            } else {
                newString
            }

            if (allowDecimals) {
                // Removes every existing separator so the digits can be re-split from scratch on
                // each keystroke.
                val result = str.replace("$", "").replace(this.s, "")

                var a = StringBuilder(result)

                if (a.toString().contains(",")) {
                    result.replace(",", "")
                    a = StringBuilder(result)
                }
                //cases like 85 => 0,85
                if (a.length < 3) {
                    // pad with zeros so that the smallest value will be 0,85
                    for (i in a.length until 3) {
                        a.insert(0, "0")
                    }
                } else if (a.startsWith("0")) {
                    // case 085 => 0,85 so remove 0
                    a.replace(0, 1, "")
                }
                // Places the separator two digits from the end: typing "85" pads to "085" and
                // becomes "0.85"; "123" becomes "1.23".
                a.insert(a.length - 2, this.s)
                // The reported value uses a dot and drops commas, so "1.23" reports 1.23.
                onAmountChanged(a.toString().replace(this.s, ".").replace(",", "").toDouble() * 1.0)
                if (a.toString().contains(",")) {
                    val string = a.toString().replace(",", "")
                    a.replace(0, a.toString().length, string)
                }
                // The shown text comes from toDecimalFormat on the parsed number, not the raw
                // digit string.
                et.setText(
                    if (a.length != 0) a.toString().toDouble().toDecimalFormat() else ""
                )
                //update the cursor position
                et.setSelection(et.text.length)
            } else {
                //just a number
                val a = (if (str.contains(",")) str.replace(",", "") else str).split(".")
                val result = if (a[0].contains(this.s + "00")) a[0].replace(
                    "$",
                    ""
                ).replace(this.s + "00", "")
                else if (a[0].endsWith(this.s + "0")) {
                    val string = a[0].replace("$", "").replace(this.s + "0", "")
                    string.substring(0, string.length - 1)
                } else {
                    a[0]
                }

                // An empty whole part becomes "0", so "0.00" is reported instead of failing to
                // parse.
                val builder = StringBuilder(result)
                if (builder.isEmpty()) {
                    builder.insert(0, "0")
                }
                // Appends the cents suffix, so "12" becomes "12.00" before parsing.
                if (!builder.contains(".00")) {
                    builder.insert(builder.length, this.s + "00")
                }
                onAmountChanged(getAmountValue(builder.toString()))
                // The cursor is then placed three characters before the end of the shown text,
                // ahead of the fraction part.
                et.setText(
                    if (builder.length != 0) builder.toString().toDouble().toDecimalFormat() else ""
                )
                //update the cursor position
                et.setSelection(et.text.length - 3)
            }
        }
        // Reattaching last means the next user edit is handled again.
        et.addTextChangedListener(this)
    }

    /**
     * Turns commas into dots and drops spaces before parsing. When parsing fails with the message
     * "multiple points", all dots are removed and one is reinserted. Any other parse failure gives
     * 0.0.
     */
    private fun getAmountValue(str: String): Double {
        var value: Double
        val number = str.replace(",", ".").replace(" ", "")
        try {
            value = java.lang.Double.valueOf(number)
        } catch (numberFormatException: NumberFormatException) {
            value = if (numberFormatException.message == "multiple points") {
                val builder = StringBuilder(number.replace( ".", ""));
                builder.insert(number.length - 2, ".")
                builder.toString().toDouble()
            } else {
                0.0
            }
        }
        return value
    }
}
