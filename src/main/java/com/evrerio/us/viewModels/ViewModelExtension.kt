package com.evrerio.us.viewModels

import com.evrerio.us.core.activity.WannaAbstractViewModel

/**
 * Passes slug and this view model to LoadPopup, then runs action, if given, in its callback.
 */
fun WannaAbstractViewModel.popup(slug: String, action: (() -> Unit)? = null) {
    InAppPopupViewModel.LoadPopup(slug, this) {
        action?.invoke()
    }
}
