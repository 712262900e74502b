/*
 * Builds and fills one feed card for a single Buzz. The constructor inflates the card from the
 * view model's context and hides every content section. initBuzzCard then fills the header, text,
 * image, video, poll and reaction counts, and wires the card's click handlers. An isInitialized
 * flag makes it run at most once. Clicks either write into the shared BuzzViewModel (singleBuzz,
 * showFullImage) or navigate, and update binds a poll to a given card binding.
 */
package com.evrerio.us.ui.buzz.model_holder

import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.evrerio.us.core.R
import com.evrerio.us.core.context.getViewModel
import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.legacy.databinding.BuzzCardBinding
import com.evrerio.us.legacy.databinding.BuzzContentCardBinding
import com.evrerio.us.models.buzz.Buzz
import com.evrerio.us.models.buzz.Poll
import com.evrerio.us.ui.buzz.utils.BuzzCommentUtils
import com.evrerio.us.ui.buzz.utils.BuzzPoll
import com.evrerio.us.ui.buzz.utils.BuzzReactionsUtils
import com.evrerio.us.ui.buzz.utils.BuzzUtils
import com.evrerio.us.ui.components.utils.gone
import com.evrerio.us.utils.Share
import com.evrerio.us.utils.saveBitmapMediaStore
import com.evrerio.us.viewModels.BuzzViewModel

/**
 * cardBinding and contentBuzz are lateinit and are set only when viewModel.context is non-null at
 * construction. If the context was null, any later access to them throws
 * UninitializedPropertyAccessException.
 */
class BuzzItemViewHolder(val viewModel: BuzzViewModel, val buzz: Buzz, val idx: Int) {
    var isList = false
    /**
     * Set at the end of initBuzzCard even when the context was null, so a later call with a
     * context available still does nothing.
     */
    private var isInitialized = false
    var youTubePlayerExternal: YouTubePlayer? = null
    lateinit var cardBinding: BuzzCardBinding
    lateinit var contentBuzz: BuzzContentCardBinding

    init {
        // Every content section starts hidden and the link texts are cleared, so only the sections
        // that the load methods turn on will show.
        viewModel.context?.let {
            cardBinding = BuzzCardBinding.inflate(LayoutInflater.from(it))
            contentBuzz = cardBinding.buzzCard.contentBuzz
            contentBuzz.cardImg.gone()
            contentBuzz.tvTextBuzz.gone()
            contentBuzz.videoBuzz.gone()
            contentBuzz.pollBuzz.root.gone()
            contentBuzz.cardLink.gone()
            contentBuzz.imgBuzz.gone()
            contentBuzz.imgBuzzTall.gone()
            contentBuzz.tvLink.text = ""
            contentBuzz.tvLinkDescription.text = ""
        }
    }

    /**
     * A null text leaves the view hidden. A non-null text is rendered from HTML in compact mode.
     */
    private fun loadText() {
        buzz.text?.let {
            contentBuzz.tvTextBuzz.visibility = View.VISIBLE
            contentBuzz.tvTextBuzz.text = Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT)
            // Links become tappable only when the raw string contains an anchor tag; otherwise the
            // movement method is cleared.
            if (it.contains("<a")) contentBuzz.tvTextBuzz.movementMethod = LinkMovementMethod.getInstance()
            else contentBuzz.tvTextBuzz.movementMethod = null
            // An empty string is still rendered first and is only then hidden again.
            if (it.isEmpty()) contentBuzz.tvTextBuzz.visibility = View.GONE
        }
    }

    private fun loadImage(context: Context) {
        // A visible image card means the image was already loaded, so a repeat call does not
        // reload it.
        if (contentBuzz.cardImg.visibility == View.VISIBLE) return
        buzz.image?.let { image ->
            contentBuzz.cardImg.visibility = View.VISIBLE
            BuzzUtils.setImageIntoImageView(contentBuzz.imgBuzz, context, image.url, false)
            BuzzUtils.setImageIntoImageView(contentBuzz.imgBuzzTall, context, image.url, false)
            image.height?.let {
                val width = image.width ?: 0
                // The value is height minus width; a missing width counts as 0. For example,
                // 600×800 gives 200, which is above 99, so the tall view is used; 800×850 gives
                // 50, so the normal view is used. With no width, any height above 99 goes tall.
                val height = image.height?.minus(width)
                contentBuzz.imgBuzz.layout(0, 0, 0, 0)
                contentBuzz.imgBuzzTall.layout(0, 0, 0, 0)
                // Images clearly taller than wide go into the tall view
                height?.let { diff ->
                    if (diff > 99) {
                        contentBuzz.imgBuzz.visibility = View.GONE
                        contentBuzz.imgBuzzTall.visibility = View.VISIBLE
                    } else {
                        contentBuzz.imgBuzz.visibility = View.VISIBLE
                        contentBuzz.imgBuzzTall.visibility = View.GONE
                    }
                }
            } ?: run {
                // With no height, the normal image view is used.
                contentBuzz.imgBuzz.visibility = View.VISIBLE
                contentBuzz.imgBuzzTall.visibility = View.GONE
            }
            // A click stores this buzz as the view model's singleBuzz and raises showFullImage.
            // The tall view forwards its clicks here, so both views share one handler.
            contentBuzz.imgBuzz.setOnClickListener {
                viewModel.singleBuzz = buzz
                viewModel.showFullImage = true
            }
            contentBuzz.imgBuzzTall.setOnClickListener { contentBuzz.imgBuzz.performClick() }
        }
    }

    fun initBuzzCard() {
        if (this.isInitialized) return
        viewModel.context?.let { context ->
            BuzzUtils.setTopInfo(
                context,
                buzz,
                cardBinding.buzzCard.topCreator.imgUserCreator,
                cardBinding.buzzCard.topCreator.tvNameCreator,
                cardBinding.buzzCard.topCreator.tvEtaBuzz
            )
            val utils = BuzzReactionsUtils(context, buzz, viewModel)
            loadText()
            loadImage(context)
            setVideoSettings(context)
            setPollSettings(context, buzz)
            // The like state is reset to -1 before the reaction icons and colours are set to
            // neutral.
            buzz.buzzLike = -1
            this.cleanColorReactions(cardBinding, context)
            // When the view model already holds a singleBuzz, counts are fetched fresh by id and
            // set in the success callback, and errors are ignored. Otherwise the counts come from
            // this buzz.
            viewModel.singleBuzz?.let {
                viewModel.getIndividualBuzz(buzz.id,
                    { buzzSingle -> BuzzUtils.setReactionsCount(buzzSingle.buzz, cardBinding.buzzCard.bottomBarBuzz, context) },
                    { _ -> })
            } ?: run { BuzzUtils.setReactionsCount(buzz, cardBinding.buzzCard.bottomBarBuzz, context) }
            // With a null comment count, the comment icon is left untouched.
            buzz.num_comments?.toInt()?.let {
                BuzzCommentUtils.setCommentIcon(it, cardBinding.buzzCard.bottomBarBuzz, context)
            }
            cardBinding.buzzCard.bottomBarBuzz.imgLike.setOnClickListener { utils.setClickLike(cardBinding.buzzCard.bottomBarBuzz, false) }
            cardBinding.buzzCard.bottomBarBuzz.imgUnLike.setOnClickListener { utils.setClickUnLike(cardBinding.buzzCard.bottomBarBuzz, false) }
            cardBinding.buzzCard.bottomBarBuzz.shareBuzz.setOnClickListener {
                // The card's root view is drawn to a bitmap and saved to the media store as a JPEG
                // named "testShare". The saved result is then passed to the share sheet along with
                // the share_buzz string.
                Share().shareImage(
                    saveBitmapMediaStore(
                        context, Share().getBitmapFromView(cardBinding.buzzCard.root), "image/jpeg",
                        "testShare"
                    ), context.getString(R.string.share_buzz), context
                )
            }
            cardBinding.buzzCard.bottomBarBuzz.commentBuzz.setOnClickListener {
                // Opens the BUZZ_CHAT route with this buzz's id and "0" as parameters.
                context.navigate(
                    Route.BUZZ_CHAT.withParameter(
                        listOf(
                            buzz.id.toString(), "0"
                        )
                    )
                )
            }
        }
        this.isInitialized = true
    }

    private fun cleanColorReactions(binding: BuzzCardBinding, context: Context) {
        // Resets both reaction icons to their default drawables and both counts to grayLight.
        binding.buzzCard.bottomBarBuzz.imgLike.setImageResource(com.evrerio.us.legacy.R.drawable.ic_fire)
        binding.buzzCard.bottomBarBuzz.imgUnLike.setImageResource(com.evrerio.us.legacy.R.drawable.ic_unlike_buzz)
        binding.buzzCard.bottomBarBuzz.tvLikeCount.setTextColor(ContextCompat.getColor(context, com.evrerio.us.legacy.R.color.grayLight))
        binding.buzzCard.bottomBarBuzz.tvUnLikeCount.setTextColor(
            ContextCompat.getColor(
                context,
                com.evrerio.us.legacy.R.color.grayLight
            )
        )
    }

    private fun setCommentBuzz(buzz: Buzz, binding: BuzzCardBinding, context: Context) {
        // Both branches set the comment count to grayLight.
        if (buzz.has_commented == true) {
            binding.buzzCard.bottomBarBuzz.tvCommentCount.setTextColor(
                ContextCompat.getColor(
                    context,
                    com.evrerio.us.legacy.R.color.grayLight
                )
            )
        } else {
            binding.buzzCard.bottomBarBuzz.tvCommentCount.setTextColor(
                ContextCompat.getColor(
                    context,
                    com.evrerio.us.legacy.R.color.grayLight
                )
            )
        }
    }

    fun update(poll: Poll, prefs: PrefsWrapper, binding: BuzzCardBinding, context: Context, buzz: Buzz) {
        // True if any option is marked as the user's own vote; null options count as false. This
        // is computed before the local poll below shadows the parameter.
        val isVote = poll.poll_options?.any { it.is_my_vote == true } ?: false
        // The view model is obtained from the context through getViewModel, not from this holder's
        // viewModel field.
        val poll = BuzzPoll(context, poll, context.getViewModel(BuzzViewModel::class.java), buzz.id)
        // Fills the poll list, vote count, time label and the card's text view, passing whether
        // the user has already voted.
        poll.initPoll(
            binding.buzzCard.contentBuzz.pollBuzz.rvPoll,
            binding.buzzCard.contentBuzz.pollBuzz.tvVotesPoll,
            binding.buzzCard.contentBuzz.pollBuzz.tvPollEta,
            binding.buzzCard.contentBuzz.tvTextBuzz,
            isVote
        )
    }
}
