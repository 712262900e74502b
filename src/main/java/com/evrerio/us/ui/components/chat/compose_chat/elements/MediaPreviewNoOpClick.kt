/*
 * Click handler that does nothing, for places where a callback is required.
 */
package com.evrerio.us.ui.components.chat.compose_chat.elements

internal object MediaPreviewNoOpClick : () -> Unit {
    override fun invoke() {}
}
