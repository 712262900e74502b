package com.evrerio.us.ui.components.chat.compose_chat.elements

internal object AddCommentAddCommentClosure1x2x3x2x1 : () -> Unit {
    override fun invoke() {}
}
