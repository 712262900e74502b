package com.evrerio.us.ui.components.chat.compose_chat.elements

// Maps an item index to the key of the item at that position.
class GifItemKeyProvider(
    private val key: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    /**
     * index must lie within items. The key lambda gets the item, not the index.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
