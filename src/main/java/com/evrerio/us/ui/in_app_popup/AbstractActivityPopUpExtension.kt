/*
 * Adds two extension hooks to WannaAbstractActivity, one taking a target ViewGroup with an
 * optional slug and String callback, the other a PopupInteraction; neither reads its arguments,
 * and the callback is never invoked.
 */
package com.evrerio.us.ui.in_app_popup

import android.view.ViewGroup
import com.evrerio.us.core.activity.WannaAbstractActivity
import com.evrerio.us.models.popup.PopupInteraction

// Popup fetching is currently disabled; these hooks intentionally do nothing.
@Suppress("UNUSED_PARAMETER")
fun WannaAbstractActivity.callPopUpEndpoint(viewGroup: ViewGroup,
                                            slug : String?=null,
                                            action: ((String) -> Unit)?=null
) {
}


@Suppress("UNUSED_PARAMETER")
fun WannaAbstractActivity.popupActionButtonInteraction(popupInteraction: PopupInteraction){
}
