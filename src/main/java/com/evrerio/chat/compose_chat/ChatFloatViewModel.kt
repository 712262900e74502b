/*
 * Declares a ViewModel subclass with no state or methods of its own.
 */
package com.evrerio.chat.compose_chat

import androidx.lifecycle.ViewModel

class ChatFloatViewModel : ViewModel() {
}
