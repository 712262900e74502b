/*
 * Shows a buzz's comment count on its bottom bar: a positive count gets the number beside a chat
 * icon, otherwise the text is cleared and a bullet icon is shown, each with its own pixel padding.
 */
package com.evrerio.us.ui.buzz.utils

import android.content.Context
import com.evrerio.us.legacy.R
import com.evrerio.us.legacy.databinding.BuzzBottomBarBinding

class BuzzCommentUtils {
    companion object {
        fun setCommentIcon(
            numComments: Int,
            binding: BuzzBottomBarBinding,
            context: Context,
        ) {
            val resources = context.resources
            // Null resources or display metrics fall back to 2.2, which picks the larger padding.
            val density = resources?.displayMetrics?.density ?: (2.2).toFloat()
            if (numComments > 0) {
                // For example, density 3.0 with 5 comments gives 24 px on every side, while
                // density exactly 2.0 gives 21.
                val leftRight = if (density > 2) 24 else 21
                val topBottom = leftRight
                binding.tvCommentCount.text = "$numComments"
                binding.commentBuzz.setImageResource(R.drawable.contest_chat_icon)
                binding.commentBuzz.setPadding(leftRight, topBottom, leftRight, topBottom)
            } else {
                val leftRight = if (density > 2) 20 else 17
                val topBottom = leftRight
                binding.commentBuzz.setPadding(leftRight, topBottom, leftRight, topBottom)
                binding.tvCommentCount.text = ""
                binding.commentBuzz.setImageResource(R.drawable.bar_comment_bullet)
            }
        }
    }
}
