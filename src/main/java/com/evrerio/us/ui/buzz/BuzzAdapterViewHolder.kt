/*
 * Wraps one card binding; each setup call builds a fresh BuzzCardViewModel and hands it the
 * binding and the item's data.
 */
package com.evrerio.us.ui.buzz

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.evrerio.us.core.activity.WannaAbstractActivity
import com.evrerio.us.legacy.databinding.BuzzCardBinding
import com.evrerio.us.models.buzz.Buzz
import com.evrerio.us.ui.buzz.model_holder.BuzzCardViewModel

class BuzzAdapterViewHolder (val binding: BuzzCardBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Stays uninitialized until setup runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: BuzzCardViewModel

    fun setup (buzz: Buzz, context: Context, abstract: WannaAbstractActivity, position: Int, commentFilter: Boolean, lifecycle: Lifecycle){
        // A rebind replaces the previous view model rather than reusing it.
        viewModel = BuzzCardViewModel(context)
        viewModel.setUpBuzz(binding, buzz, abstract, position,commentFilter, lifecycle)
    }

}
