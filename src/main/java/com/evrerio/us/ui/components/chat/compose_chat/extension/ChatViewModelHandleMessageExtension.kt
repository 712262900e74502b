/*
 * Holds the shared constants for chat subscriptions: the event type strings matched against
 * type(), the subscription delay, and the chat kinds that pick which subscription set-up runs.
 */
package com.evrerio.us.ui.components.chat.compose_chat.extension

import androidx.compose.material.ExperimentalMaterialApi
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel

const val DELAY_CHAT = 400L

const val DELETE_CHAT = "delete_chat"
const val DELETE_REPLY_CHAT = "delete_reply_chat"
const val REPLY_CHAT = "reply_chat"
const val CREATE_REACTION = "create_reaction"
const val DELETE_REACTION = "delete_reaction"


const val BUZZ_TYPE = "buzz"
const val ENTRY_TYPE = "entry"
const val PARLAY_TYPE = "parlay"


@ExperimentalMaterialApi
fun ChatViewModel.handleMessages() {
    // Any type other than parlay or buzz, including entry, uses the entry subscription.
    when (type) {
        PARLAY_TYPE -> initParlayCallback()
        BUZZ_TYPE -> initBuzzCallback()
        else -> initEntryCallback()
    }
}


/**
 * All three subscriptions are cancelled, whichever one is active.
 */
fun ChatViewModel.cancelSubscriptions() {
    cancelSubscriptionBuzz()
    cancelSubscriptionParlay()
    cancelSubscriptionEntry()
}
