package com.evrerio.us.ui.components.chat.compose_chat.elements

internal object ChatStructureChatStructureClosure3x3x3x1 : () -> Unit {
    override fun invoke() {}
}
