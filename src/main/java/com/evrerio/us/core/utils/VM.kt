/*
 * Static helper that returns a WannaAbstractViewModel subclass for a Context by delegating to the
 * getViewModel extension.
 */
package com.evrerio.us.core.utils

import android.content.Context
import com.evrerio.us.core.activity.WannaAbstractViewModel
import com.evrerio.us.core.context.getViewModel

class VM {
    companion object {

        fun <T: WannaAbstractViewModel> get(context:Context,vmClass:Class<T>): T {
            return context.getViewModel(vmClass)
        }

    }
}
