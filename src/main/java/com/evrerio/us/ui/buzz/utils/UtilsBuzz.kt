/*
 * Drives the buzz screen's feed request and its empty state, and styles filter pills. getBuzz
 * hides the reactions bar and fetches through BuzzViewModel. setAdapterBuzz then shows or hides
 * the empty-state views depending on whether the returned list is empty. The companion holds which
 * buzz view and which reaction tab are current, shared by every caller.
 */
package com.evrerio.us.ui.buzz.utils

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evrerio.us.R
import com.evrerio.us.legacy.databinding.BuzzFragmentBinding
import com.evrerio.us.models.buzz.Buzz
import com.evrerio.us.viewModels.BuzzViewModel
import com.evrerio.us.viewModels.home.HomeActivityViewModel

/**
 * Screen-state codes held in the companion fields below.
 */
const val BUZZ_NONE = 0
const val BUZZ_FEED = 0
const val BUZZ_REACTIONS_LIKE = 2
const val BUZZ_REACTIONS_UNLIKE = 3
const val BUZZ_REACTIONS_COMMENTS = 4

class UtilsBuzz(val context: Context) {
    fun setActivePill(pill: TextView) {
        pill.setTextColor(ContextCompat.getColor(context, R.color.white))
        pill.background = ContextCompat.getDrawable(context, com.evrerio.us.legacy.R.drawable.pill_purple_buzz)
    }

    fun setInactivePill(pill: TextView) {
        pill.setTextColor(ContextCompat.getColor(context, com.evrerio.us.legacy.R.color.blackQuick))
        pill.background = ContextCompat.getDrawable(context, com.evrerio.us.legacy.R.drawable.pill_gray_buzz)
    }

    /**
     * Clears emptyState and hides the reactions bar before the request. hideEmptyElements leaves
     * that bar alone, so after a non-empty result it stays hidden.
     */
    fun getBuzz(
        vmBuzz: BuzzViewModel,
        binding: BuzzFragmentBinding,
        isPull: Boolean,
    ) {
        vmBuzz.emptyState = false
        binding.clReactionsBar.visibility = View.GONE
        // On success the empty state follows the returned list and HomeActivityViewModel is told
        // the connection works. On failure the error is printed and only isRefreshing is cleared.
        vmBuzz.getBuzz(onSuccess = {
            setAdapterBuzz(binding, it.buzz)
            vmBuzz.isRefreshing = false
            vmBuzz.context?.getViewModel(HomeActivityViewModel::class.java)?.internetConnection = true
        }, {
            println("error buzz get $it")
            vmBuzz.isRefreshing = false
        }, isPull)
    }

    /**
     * Besides the empty-state views, this also reveals clReactionsBar.
     */
    private fun showEmptyElements(buzzBinding: BuzzFragmentBinding) {
        buzzBinding.imgEyeBuzz.visibility = View.VISIBLE
        buzzBinding.tvEmptyComment.visibility = View.VISIBLE
        buzzBinding.tvNoReactions.visibility = View.VISIBLE
        buzzBinding.clEmptyReactions.visibility = View.VISIBLE
        buzzBinding.clReactionsBar.visibility = View.VISIBLE
    }

    fun hideEmptyElements(buzzBinding: BuzzFragmentBinding) {
        buzzBinding.clEmptyReactions.visibility = View.GONE
        buzzBinding.imgEyeBuzz.visibility = View.GONE
        buzzBinding.tvEmptyComment.visibility = View.GONE
        buzzBinding.tvNoReactions.visibility = View.GONE
    }

    fun setAdapterBuzz(binding: BuzzFragmentBinding, buzzList: List<Buzz>) {
        if (buzzList.isEmpty()) {
            showEmptyElements(binding)
        } else {
            hideEmptyElements(binding)
        }
    }

    /**
     * Process-wide state that starts on the feed with likes as the current reaction tab.
     */
    companion object {
        var currentBuzzState = BUZZ_FEED
        var currentBuzzReactions = BUZZ_REACTIONS_LIKE
    }
}
