package com.evrerio.us.ui.components.chat.compose_chat.elements

// Maps an item index to the key produced for that index and its item.
class MentionItemKeyProvider(
    internal val key: (Int, Any?) -> Any?,
    internal val items: List<*>,
) : (Int) -> Any? {
    /**
     * Unlike GifItemKeyProvider, the key lambda gets the index as well as the item.
     */
    override fun invoke(index: Int): Any? = key(index, items[index])
}
