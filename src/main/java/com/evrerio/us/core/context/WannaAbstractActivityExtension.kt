/*
 * Gives any Context a property that returns the WannaAbstractActivity found by
 * findAbstractActivity.
 */
package com.evrerio.us.core.context

import android.content.Context
import com.evrerio.us.core.activity.WannaAbstractActivity

val Context.wannaAbstractActivity: WannaAbstractActivity
    get() = findAbstractActivity()
