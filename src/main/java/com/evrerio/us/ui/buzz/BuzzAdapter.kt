/*
 * Binds a list of Buzz items into RecyclerView cards. Each holder gets its own inflated card
 * binding, and setup is handed to the holder along with the shared context, activity,
 * comment-filter flag and lifecycle. Every bind is also recorded in buzzViewHolders. Binds whose
 * media URL looks like a full YouTube link are additionally recorded in youtubeViewHolders.
 */
package com.evrerio.us.ui.buzz

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.evrerio.us.core.activity.WannaAbstractActivity
import com.evrerio.us.legacy.databinding.BuzzCardBinding
import com.evrerio.us.models.buzz.Buzz

class BuzzAdapter (
    private var buzz: List<Buzz>,
    val context: Context,
    private val abstract: WannaAbstractActivity,
    private val commentFilter: Boolean,
    val lifecycle: Lifecycle
) : RecyclerView.Adapter<BuzzAdapterViewHolder>() {

    /**
     * Appended to on each bind and never cleared here, so a recycled holder that is bound again
     * appears more than once.
     */
    val youtubeViewHolders = mutableListOf<BuzzAdapterViewHolder>()
    val buzzViewHolders = mutableListOf<BuzzAdapterViewHolder>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuzzAdapterViewHolder {
        val binding = BuzzCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false)
        return BuzzAdapterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BuzzAdapterViewHolder, position: Int) {
        // True only for a non-null URL containing "youtube" or "youtu.be/" and not "short", so a
        // ".../shorts/..." link is left out; the !! cannot throw because the left side already
        // required a non-null URL.
        if (buzz[position].media_url?.let { it.contains("youtube") || it.contains("youtu.be/") } == true && !buzz[position].media_url?.contains("short")!!) {

            youtubeViewHolders.add(holder)
        }
        buzzViewHolders.add(holder)
        holder.setup(buzz[position],context, abstract, position, commentFilter, lifecycle)
    }

    override fun getItemCount(): Int {
        return buzz.size
    }

}
