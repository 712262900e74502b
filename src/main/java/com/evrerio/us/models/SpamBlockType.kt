/*
 * Lists six block categories; their ordinals follow this declaration order.
 */
package com.evrerio.us.models

enum class SpamBlockType {
    PROHIBITED,
    MISLEADING,
    OFFENSIVE,
    FAKE,
    INAPPROPRIATE,
    PRETENDING
}
