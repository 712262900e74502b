/*
 * Binds one poll option row and sends its vote. setup fills the option text, percentage label and
 * two progress bars, then picks a layout from two flags. When the poll is selected or settled, the
 * plain option label gives way to a result view with its percentage. A settled poll shows the
 * most-voted option on the settled bar in bold. selectedPoll asks the view model to vote and calls
 * back only on status 200, leaving the refresh to the adapter.
 */
package com.evrerio.us.ui.buzz

import android.content.Context
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.evrerio.us.core.R
import com.evrerio.us.core.context.getViewModel
import com.evrerio.us.legacy.databinding.BuzzPollItemBinding
import com.evrerio.us.models.buzz.Poll
import com.evrerio.us.models.buzz.PollOptions
import com.evrerio.us.viewModels.BuzzViewModel

class PollAdapterViewHolder (val binding : BuzzPollItemBinding) : RecyclerView.ViewHolder(binding.root){

    fun setup(pollOptions: PollOptions, context: Context, isSelected: Boolean, isSettled: Boolean) {
        // The settled bar only displays a value, so it is disabled on every bind.
        binding.pollSeekSettled.isEnabled = false

        binding.tvPollOption.text = pollOptions.text
        binding.tvPollResume.text = pollOptions.text
        binding.tvPollPercentage.text = context.getString(R.string.percentage, pollOptions.percent.toString(), "%")

        // toInt truncates, so a fractional percent such as 42.7 fills 42 on both bars while the
        // label keeps the unconverted value.
        binding.pollSeek.progress = pollOptions.percent.toInt()
        binding.pollSeekSettled.progress = pollOptions.percent.toInt()

        binding.pollSeekSettled.refreshDrawableState()
        binding.pollSeek.refreshDrawableState()

        if (isSelected) {
            setSelectedOptions()
            // Only the option the user voted for gets the check icon; other rows clear the
            // drawable, since a recycled row can still carry an earlier icon.
            if (pollOptions.is_my_vote) {
                binding.pollSeek.visibility = View.VISIBLE
                binding.tvPollResume.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    com.evrerio.us.legacy.R.drawable.ic_poll_check,
                    0
                )
            } else {
                binding.tvPollResume.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        } else {
            // Visibility is reset explicitly here because a recycled row may still show the result
            // layout.
            binding.tvPollOption.visibility = View.VISIBLE
            binding.tvPollResume.visibility = View.GONE
            binding.tvPollPercentage.visibility = View.GONE
        }

        // Runs after the selection block, so settled styling overrides the bar visibility set
        // above; a settled poll shows results even when isSelected is false.
        if (isSettled) {
            setSelectedOptions()
            // Only the most-voted option swaps pollSeek for pollSeekSettled; fonts are set in both
            // branches so a recycled row does not keep bold text.
            if (pollOptions.is_most_voted) {
                binding.pollSeekSettled.visibility = View.VISIBLE
                binding.pollSeek.visibility = View.GONE

                val font = ResourcesCompat.getFont(context, R.font.montserrat_bold)
                binding.tvPollResume.typeface = font
                binding.tvPollPercentage.typeface = font
            } else {
                val font = ResourcesCompat.getFont(context, R.font.montserrat_semi_bold)
                binding.tvPollResume.typeface = font
                binding.tvPollPercentage.typeface = font

                binding.pollSeekSettled.visibility = View.GONE
                binding.pollSeek.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shared by the selected and settled paths: disables both bars so they cannot be dragged and
     * shows the result text and percentage instead of the option label.
     */
    private fun setSelectedOptions() {
        binding.pollSeek.isEnabled = false
        binding.pollSeekSettled.isEnabled = false
        binding.tvPollOption.visibility = View.GONE
        binding.tvPollResume.visibility = View.VISIBLE
        binding.pollSeek.visibility = View.VISIBLE
        binding.tvPollPercentage.visibility = View.VISIBLE
    }

    /**
     * Success is judged by status code alone; on an error or any other code onReturn is not
     * called, so the list is left as it was.
     */
    fun selectedPoll(poll: Poll, pollOptions: PollOptions, context: Context, onReturn: () -> Unit) {
        val vm: BuzzViewModel = context.getViewModel(BuzzViewModel::class.java)

        vm.votePoll(
            poll.id,
            pollOptions.poll_option_id,
            onSuccess = { response ->
                if (response.status == 200) {
                    onReturn()
                }
            },
            onError = { response ->
                println("error on Poll $response")
            }
        )

    }
}
