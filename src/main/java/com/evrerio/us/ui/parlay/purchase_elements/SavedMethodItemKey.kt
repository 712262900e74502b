/*
 * Adapts a key function that takes both index and item into one that takes only the index, looking
 * up items[i] itself.
 */
package com.evrerio.us.ui.parlay.purchase_elements

import com.evrerio.us.models.RecentDeposit

class SavedMethodItemKey(
    private val key: (Int, RecentDeposit) -> Any,
    private val items: List<RecentDeposit>
) : Function1<Int, Any> {
    override fun invoke(i: Int): Any  {
        return key(i, items[i])
    }
}
