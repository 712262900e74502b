package com.evrerio.us.ui.chat_support

import androidx.constraintlayout.compose.ConstrainScope

internal object ChatSupportChatSupportClosure4x1x1x1 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(this.parent.start)
            end.linkTo(this.parent.end)
            top.linkTo(this.parent.top)
            bottom.linkTo(this.parent.bottom)
        }
    }

}
