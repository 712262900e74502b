/*
 * Turns a key function over items into one over indexes: invoke(i) returns key(items[i]).
 */
package com.evrerio.us.ui.parlay.purchase_elements

class NewPaymentMethodItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        return key(items[i])
    }
}
