/*
 * Three fixed block categories; their ordinals follow this declaration order.
 */
package com.evrerio.us.models

enum class BlockType {
    PROHIBITED,
    MISLEADING,
    OFFENSIVE
}
