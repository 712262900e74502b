/*
 * Zero-argument action that calls popBack on the stored context when invoked.
 */
package com.evrerio.us.ui.wallet

import android.content.Context
import com.evrerio.us.core.context.popBack

internal class PopBackAction(private val context: Context) : () -> Unit {

  override fun invoke() {
    context.popBack()
  }
}
