/*
 * A singleton function object that inflates the fragment binding, passing inflater, parent and
 * attach flag straight through to the generated inflate call.
 */
package com.evrerio.us.ui.buzz

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evrerio.us.legacy.databinding.BuzzFragmentBinding

internal object BuzzFragmentInflater: (LayoutInflater, ViewGroup?, Boolean)-> BuzzFragmentBinding {
    override fun invoke(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToRoot: Boolean,
    ): BuzzFragmentBinding {
        return BuzzFragmentBinding.inflate(inflater, viewGroup, attachToRoot)
    }
}
