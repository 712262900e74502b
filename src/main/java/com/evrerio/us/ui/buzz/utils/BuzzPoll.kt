/*
 * Fills a poll buzz's views: the question text, a vertical list of options driven by PollAdapter,
 * the total vote count and a countdown line whose wording depends on whether the poll is settled.
 */
package com.evrerio.us.ui.buzz.utils

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrerio.us.legacy.R
import com.evrerio.us.models.buzz.Poll
import com.evrerio.us.models.buzz.PollOptions
import com.evrerio.us.ui.buzz.PollAdapter
import com.evrerio.us.viewModels.BuzzViewModel

class BuzzPoll(
    private val context: Context,
    private val poll: Poll,
    private val vm: BuzzViewModel,
    private val buzzId:Int
){

    fun initPoll(
        rvPoll: RecyclerView,
        tvVotesPoll : AppCompatTextView,
        tvPollEta : AppCompatTextView,
        tvTextBuzz : AppCompatTextView,
        isSelected : Boolean
    ){
        tvTextBuzz.text = poll.question ?: ""
        rvPoll.layoutManager = LinearLayoutManager(context)
        // Options are handed over as a MutableList, and a null settled flag is passed as false,
        // together with the selection state and buzz id.
        val adapter = PollAdapter(poll.poll_options as MutableList<PollOptions>, poll,context, vm,isSelected,poll.is_settled?:false,buzzId)
        rvPoll.adapter = adapter
        val totalVotes = poll.total_votes ?: 0
        tvVotesPoll.text = context.getString(R.string.vote_poll,totalVotes.toString())
        // A settled poll shows countdown as it is; otherwise it is placed into the eta_poll format
        // string.
        if(poll.is_settled == true){
            tvPollEta.text = poll.countdown
        }else{
            tvPollEta.text = context.getString(R.string.eta_poll,poll.countdown)
        }

    }


}
