/*
 * Close callback that ignores the call and changes no state.
 */
package com.evrerio.us.ui.components.chat.compose_chat.elements

internal object NoOpTrashTalkClose : () -> Unit {
    override fun invoke() {}
}
