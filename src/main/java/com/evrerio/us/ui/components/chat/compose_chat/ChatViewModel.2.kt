package com.evrerio.us.ui.components.chat.compose_chat

const val POPULAR = "Popular"
const val RECENT = "Recent"
const val RELEVANT = "Relevant"
