/*
 * Static helpers that fill one buzz card and the buzz screen's filter row. setTopInfo sets the
 * creator avatar (or the app logo), the name and the post time, and hands avatar loading to
 * setImageIntoImageView, which queues an asynchronous Coil request against the target view.
 * setReactionsCount and checkReactionBuzzLike read the same reactions list and write the buzzLike
 * flag on the Buzz itself: 0 for a selected upvote and 1 for a selected downvote.
 * setReactionsCount also paints the counts and the active icons. setFilterSelected restyles three
 * filter pills and the empty-state text.
 */
package com.evrerio.us.ui.buzz.utils

import android.content.Context
import android.os.Build
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.evrerio.us.legacy.R
import com.evrerio.us.legacy.databinding.BuzzBottomBarBinding
import com.evrerio.us.legacy.databinding.BuzzFragmentBinding
import com.evrerio.us.models.buzz.Buzz
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Calendar
import java.util.Locale

class BuzzUtils {
    companion object {
        /**
         * Needs API 26 because it parses with java.time. A non-null creator gets its own image and
         * name, and the app name stands in when that name is null or empty. No creator gets the
         * app logo and the app name.
         */
        @RequiresApi(Build.VERSION_CODES.O)
        fun setTopInfo(
            context: Context, buzz: Buzz, creatorIMG: ImageView, creatorName: AppCompatTextView, eta: AppCompatTextView
        ) {
            if (buzz.content_creator != null) {
                val creator = buzz.content_creator
                setImageIntoImageView(creatorIMG, context, creator?.image, true)
                if (creator?.name.isNullOrEmpty()) {
                    creatorName.text = context.getString(com.evrerio.us.core.R.string.app_name)
                } else {
                    creatorName.text = creator?.name
                }
            } else {
                // Fall back to the app logo when the buzz has no content creator
                val imageLoader = creatorIMG.context.imageLoader
                // The logo also goes through Coil, so it gets the same crossfade and circular crop
                // as a real avatar.
                val request = ImageRequest.Builder(creatorIMG.context).data(R.drawable.parlay_logo)
                    .target(creatorIMG).crossfade(true).transformations(CircleCropTransformation()).build()
                imageLoader.enqueue(request)
                creatorName.text = context.getString(com.evrerio.us.core.R.string.app_name)
            }
            // A null time_ago leaves eta's current text as it is.
            val timeAgo = buzz.time_ago
            if (timeAgo != null) {
                try {
                    // The trailing Z is matched as literal text and the result is a LocalDateTime,
                    // so no time-zone shift is applied. The year check compares against the
                    // device's current year taken from Calendar.
                    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
                    val dateTime = LocalDateTime.parse(timeAgo, formatter)
                    val year: Int = Calendar.getInstance().get(Calendar.YEAR)
                    // Day 5 of March shows as "Mar 5" within the current year, and as "Mar 05"
                    // followed by the four-digit year otherwise, so older posts carry their year.
                    if (year == dateTime.year) {
                        val day = DateTimeFormatter.ofPattern("MMM d", Locale.ENGLISH).format(dateTime)
                        eta.text = day
                    } else {
                        eta.text =
                            DateTimeFormatter.ofPattern(
                                "MMM dd, yyyy", Locale.ENGLISH).format(dateTime)
                    }
                } catch (e: DateTimeParseException) {
                    // Any string that does not match the pattern exactly, such as one with
                    // fractional seconds, is shown raw instead of failing.
                    System.out.println("ParseException $e")

                    eta.text = timeAgo
                }
            }
        }

        /**
         * Queues an asynchronous Coil request that loads image into creatorIMG with a crossfade,
         * and circle adds a circular crop. Both branches build the request from the view's own
         * context and turn hardware bitmaps off, so the decoded bitmap is a software one. The call
         * returns before the image arrives.
         */
        fun setImageIntoImageView(
            creatorIMG: ImageView, context: Context, image: String?, circle: Boolean
        ) {
            if (circle) {
                val imageLoader = creatorIMG.context.imageLoader
                val request = ImageRequest.Builder(creatorIMG.context).data(image).allowHardware(false)
                    .target(creatorIMG).crossfade(true).transformations(CircleCropTransformation()).build()
                imageLoader.enqueue(request)
            } else {
                val imageLoader = creatorIMG.context.imageLoader
                val request =
                    ImageRequest.Builder(creatorIMG.context).data(image).target(creatorIMG).crossfade(true)
                        .allowHardware(false).build()
                imageLoader.enqueue(request)
            }
        }

        /**
         * Matches reactions by exact, case-sensitive name, and each match writes its count. Only a
         * selected reaction switches to the active icon and colour and sets buzzLike: 0 for
         * Upvote, 1 for Downvote. An unselected one leaves icon, colour and buzzLike untouched,
         * and a null list changes nothing. If both are selected, the later entry in the list
         * decides buzzLike.
         */
        fun setReactionsCount(buzz: Buzz, binding: BuzzBottomBarBinding, context: Context) {
            buzz.reactions?.forEach {
                if (it.name.equals("Upvote")) {
                    binding.tvLikeCount.text = it.count.toString()

                    if (it.is_selected) {
                        buzz.buzzLike = 0
                        binding.imgLike.setImageResource(com.evrerio.us.R.drawable.ic_like_active)
                        binding.tvLikeCount.setTextColor(
                            ContextCompat.getColor(context, R.color.buzz_like)
                        )
                    }
                }
                if (it.name.equals("Downvote")) {
                    binding.tvUnLikeCount.text = it.count.toString()

                    if (it.is_selected) {
                        buzz.buzzLike = 1
                        binding.imgUnLike.setImageResource(com.evrerio.us.R.drawable.ic_unlike_active)
                        binding.tvUnLikeCount.setTextColor(
                            ContextCompat.getColor(context, R.color.buzz_unlike)
                        )
                    }
                }
            }
        }

        /**
         * Same buzzLike rule as setReactionsCount, without touching any view. When neither
         * reaction is selected, buzzLike keeps its previous value.
         */
        fun checkReactionBuzzLike(buzz: Buzz) {
            buzz.reactions?.forEach {
                if (it.name.equals("Upvote") && it.is_selected) {
                    buzz.buzzLike = 0
                }
                if (it.name.equals("Downvote") && it.is_selected) {
                    buzz.buzzLike = 1
                }
            }
        }

        /**
         * Highlights the pill whose view id equals selectedId, greys the other two and sets
         * tvNoReactions to the matching empty message. Any id other than tvLikes, tvDislikes or
         * tvCommentsBuzz changes nothing.
         */
        fun setFilterSelected(selectedId: Int, contestsView: BuzzFragmentBinding, context: Context) {
            if (selectedId == R.id.tvLikes) {
                contestsView.tvLikes.background = ContextCompat.getDrawable(context, R.drawable.filter_contests_selected)
                contestsView.tvLikes.setTextColor(
                    ContextCompat.getColor(context, R.color.dialogCrowdPromo)
                )
                contestsView.tvNoReactions.text = context.getString(R.string.you_don_t_have_like)
                contestsView.tvDislikes.background =
                    ContextCompat.getDrawable(context, R.drawable.filter_buzz_unselected)
                contestsView.tvDislikes.setTextColor(
                    ContextCompat.getColor(context, R.color.colorDarkGrey)
                )
                contestsView.tvCommentsBuzz.background =
                    ContextCompat.getDrawable(context, R.drawable.filter_buzz_unselected)
                contestsView.tvCommentsBuzz.setTextColor(
                    ContextCompat.getColor(context, R.color.colorDarkGrey)
                )
            } else if (selectedId == R.id.tvDislikes) {
                contestsView.tvLikes.background =
                    ContextCompat.getDrawable(context, R.drawable.filter_buzz_unselected)
                contestsView.tvLikes.setTextColor(
                    ContextCompat.getColor(context, R.color.colorDarkGrey)
                )
                contestsView.tvDislikes.background =
                    ContextCompat.getDrawable(context, R.drawable.filter_contests_selected)
                contestsView.tvDislikes.setTextColor(
                    ContextCompat.getColor(context, R.color.dialogCrowdPromo)
                )

                contestsView.tvNoReactions.text = context.getString(R.string.you_don_t_have_dislike)
                contestsView.tvCommentsBuzz.background =
                    ContextCompat.getDrawable(context, R.drawable.filter_buzz_unselected)
                contestsView.tvCommentsBuzz.setTextColor(
                    ContextCompat.getColor(context, R.color.colorDarkGrey)
                )

            } else if (selectedId == R.id.tvCommentsBuzz) {
                contestsView.tvLikes.background =
                    ContextCompat.getDrawable(context, R.drawable.filter_buzz_unselected)
                contestsView.tvLikes.setTextColor(
                    ContextCompat.getColor(context, R.color.colorDarkGrey)
                )
                contestsView.tvDislikes.background =
                    ContextCompat.getDrawable(context, R.drawable.filter_buzz_unselected)
                contestsView.tvDislikes.setTextColor(
                    ContextCompat.getColor(context, R.color.colorDarkGrey)
                )
                contestsView.tvCommentsBuzz.background =
                    ContextCompat.getDrawable(context, R.drawable.filter_contests_selected)
                contestsView.tvCommentsBuzz.setTextColor(
                    ContextCompat.getColor(context, R.color.dialogCrowdPromo)
                )

                contestsView.tvNoReactions.text = context.getString(R.string.you_don_t_have_comments)
            }

        }
    }
}
