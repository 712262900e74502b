/*
 * Holds one serializable bet option that can nest child options, plus a Compose state flag for UI
 * selection that is rebuilt after deserialization rather than serialized.
 */
package com.evrerio.us.response

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.io.ObjectInputStream
import java.io.Serializable

data class BetOptions(
    var id: Int? = null,

    var name: String? = null,

    var price: Double? = null,

    var favorite: Boolean? = null,

    var line: String? = null,

    var points: String? = null,

    var options: ArrayList<BetOptions> = ArrayList(),

    var selected: Boolean = false,

    var disable: Boolean = false,

    var showLabel: String = "",

    var chosenInMoreBets: Boolean = false,

    var group: String = "",

    var position: String = "",

    var player: String = "",

    var mid_word: String = ""

) : Serializable {

    lateinit var parentOption: BetOptions

    @Transient
    private var selectedOptionState: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Java serialization calls this while reading; the transient state field is not restored by
     * its initializer then, so without this reset selectedOption would fail on a deserialized
     * copy.
     */
    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        selectedOptionState = mutableStateOf(false)
    }

    var selectedOption: Boolean
        get() = selectedOptionState.value
        set(value) {
            selectedOptionState.value = value
        }

    var matchId: Int = -1

    var marketId: String = ""

    /**
     * A null id is ignored, so marketId keeps its previous value, empty by default.
     */
    fun setMarket(id: String?) {
        if (id != null)
            this.marketId = id
    }

    /**
     * Only the first parent is kept and later calls do nothing; reading parentOption before any
     * call throws.
     */
    fun setParent(parent: BetOptions) {
        if (::parentOption.isInitialized.not()) {
            parentOption = parent
        }
    }

    fun checkInsideOptions(): Boolean {
        return options.isNotEmpty()
    }

    /**
     * Checks only the direct children's plain selected flag, not selectedOption and not deeper
     * levels.
     */
    fun checkSelectedInsideOptions(): Boolean {
        return options.any { element -> element.selected }
    }

}
