/*
 * Feeds a poll's options to a RecyclerView and turns a tap on an option into a vote followed by a
 * refresh of the whole list. Each bind passes the option and the adapter-wide isSelected and
 * isSettled flags to PollAdapterViewHolder. A tap calls selectedPoll, which votes; after a 200
 * response the buzz is fetched again by buzzId. Its new poll options replace the list, and after a
 * short delay isSelected is set and every row is rebound to show results.
 */
package com.evrerio.us.ui.buzz

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evrerio.us.core.context.getViewModel
import com.evrerio.us.legacy.databinding.BuzzPollItemBinding
import com.evrerio.us.models.buzz.Poll
import com.evrerio.us.models.buzz.PollOptions
import com.evrerio.us.viewModels.BuzzViewModel

class PollAdapter(
    private var pollOptions: MutableList<PollOptions>,
    private val poll: Poll,
    val context: Context,
    val vm: BuzzViewModel,
    var isSelected: Boolean,
    private var isSettled: Boolean,
    private val buzzId: Int
    ) : RecyclerView.Adapter<PollAdapterViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PollAdapterViewHolder {
        val binding =
            BuzzPollItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PollAdapterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PollAdapterViewHolder, position: Int) {
        holder.setup(pollOptions[position], context, isSelected, isSettled)

        // Looked up from the context on each bind; the reload below goes through this instance
        // rather than the vm field.
        val viewModel = context.getViewModel(BuzzViewModel::class.java)

        holder.binding.tvPollOption.setOnClickListener {
            // pollOptions[position] is read when the tap happens, so after a reload it takes
            // whatever option now sits at that index.
            holder.selectedPoll(poll, pollOptions[position], context) {
                // Reload the buzz to show the updated poll results after voting
                viewModel.getIndividualBuzz(
                    id = buzzId,
                    onSuccess = {
                        it.buzz.poll?.let { updatedPoll ->
                            pollOptions = updatedPoll.poll_options as MutableList<PollOptions>
                        }

                        Handler(Looper.getMainLooper()).postDelayed({
                            // One flag for the whole adapter, so every row switches to the result
                            // layout on the next bind; the 120 ms post runs this on the main
                            // thread.
                            isSelected = true
                            notifyDataSetChanged()
                        }, 120)
                    },
                    onError = { response ->
                        println("error on buzz single $response")
                    }
                )
            }
        }
    }


    override fun getItemCount(): Int {
        return pollOptions.size
    }
}
