/*
 * Records, for one popup id, whether its call-to-action was tapped.
 */
package com.evrerio.us.models.popup

data class PopupInteraction (
    val pop_up_id: Int,
    val tapped_cta: Boolean
    )
