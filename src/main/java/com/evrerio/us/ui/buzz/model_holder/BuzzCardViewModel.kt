/*
 * Binds one Buzz post onto a reusable card layout and wires its interactions. setUpBuzz stores the
 * binding, buzz, activity and lifecycle in lateinit fields, hides every content part, then shows
 * the text, image, video and poll parts. It then resets the reaction icons, fills in the counts,
 * and attaches the like, unlike, share and open-detail handlers. update rebuilds the poll from
 * those fields, so it must run after setUpBuzz.
 */
package com.evrerio.us.ui.buzz.model_holder

import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.evrerio.us.core.R
import com.evrerio.us.core.activity.WannaAbstractActivity
import com.evrerio.us.core.context.getViewModel
import com.evrerio.us.core.context.navigate
import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.legacy.databinding.BuzzCardBinding
import com.evrerio.us.legacy.databinding.BuzzContentBinding
import com.evrerio.us.legacy.databinding.BuzzContentCardBinding
import com.evrerio.us.models.buzz.Buzz
import com.evrerio.us.models.buzz.Poll
import com.evrerio.us.ui.buzz.utils.BuzzCommentUtils
import com.evrerio.us.ui.buzz.utils.BuzzPoll
import com.evrerio.us.ui.buzz.utils.BuzzReactionsUtils
import com.evrerio.us.ui.buzz.utils.BuzzUtils
import com.evrerio.us.ui.buzz.utils.setPollSettings
import com.evrerio.us.ui.buzz.utils.setVideoSettings
import com.evrerio.us.utils.Share
import com.evrerio.us.utils.saveBitmapMediaStore
import com.evrerio.us.viewModels.BuzzViewModel
import com.evrerio.us.legacy.R as LegacyR

/**
 * The lateinit fields are assigned only in setUpBuzz, so reading them before the first call throws
 * UninitializedPropertyAccessException.
 */
class BuzzCardViewModel(val context: Context) {

    lateinit var buzz: Buzz
    lateinit var binding: BuzzCardBinding
    lateinit var card: BuzzContentBinding
    lateinit var contentBuzz: BuzzContentCardBinding
    lateinit var videoID: String
    var youTubePier: YouTubePlayerView? = null
    var youTubePlayerExternal: YouTubePlayer? = null
    var youtubeWeb: WebView? = null
    lateinit var `abstract`: WannaAbstractActivity

    lateinit var lifecycle: Lifecycle


    fun setUpBuzz(
        binding: BuzzCardBinding,
        buzz: Buzz,
        `abstract`: WannaAbstractActivity,
        position: Int,
        commentFilter: Boolean,
        lifecycle: Lifecycle
    ) {
        // Fields are stored first because cleanColorReactions, setCommentBuzz and update read them
        // instead of taking parameters.
        this.lifecycle = lifecycle
        this.binding = binding
        this.buzz = buzz
        this.`abstract` = `abstract`
        this.card = binding.buzzCard
        this.contentBuzz = card.contentBuzz
        val vm = context.getViewModel(BuzzViewModel::class.java)
        // The player references are cleared before setVideoSettings runs, so nothing from an
        // earlier buzz survives.
        this.youtubeWeb = null
        this.youTubePlayerExternal = null
        this.youTubePier = null

        //SET TOP INFO
        BuzzUtils.setTopInfo(
            context,
            buzz,
            binding.buzzCard.topCreator.imgUserCreator,
            binding.buzzCard.topCreator.tvNameCreator,
            binding.buzzCard.topCreator.tvEtaBuzz
        )
        // Every content part is hidden and the link texts are emptied first, so nothing an earlier
        // call showed on the same binding stays visible; each section below turns its own part
        // back on.
        contentBuzz.cardImg.visibility = View.GONE
        contentBuzz.tvTextBuzz.visibility = View.GONE
        contentBuzz.cardImg.visibility = View.GONE
        contentBuzz.videoBuzz.visibility = View.GONE
        contentBuzz.pollBuzz.root.visibility = View.GONE
        contentBuzz.cardLink.visibility = View.GONE
        contentBuzz.imgBuzz.visibility = View.GONE
        contentBuzz.imgBuzzTall.visibility = View.GONE
        contentBuzz.tvLink.text = ""
        contentBuzz.tvLinkDescription.text = ""
        //SET TEXT
        buzz.text?.let { text ->
            contentBuzz.tvTextBuzz.visibility = View.VISIBLE
            contentBuzz.tvTextBuzz.text =
                Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
            // Links become clickable only when the raw HTML contains an anchor tag; otherwise the
            // movement method is set back to null so an earlier setting does not remain.
            if (text.contains("<a")) {
                contentBuzz.tvTextBuzz.movementMethod =
                    LinkMovementMethod.getInstance()
            } else {
                contentBuzz.tvTextBuzz.movementMethod = null
            }
            // An empty but non-null text is still passed through fromHtml, and the view is then
            // hidden again.
            if (text.isEmpty()) {
                contentBuzz.tvTextBuzz.visibility = View.GONE
            }
        }
        //SET IMAGE
        buzz.image?.let { image ->
            contentBuzz.cardImg.visibility = View.VISIBLE
            // Both image views load the same URL; the height check below only decides which one is
            // visible.
            BuzzUtils.setImageIntoImageView(contentBuzz.imgBuzz, context, image.url, false)
            BuzzUtils.setImageIntoImageView(contentBuzz.imgBuzzTall, context, image.url, false)
            image.height?.let {
                // A missing width counts as 0. For example, height 500 and width 350 give 150,
                // which is above 99, so the tall view shows; height 400 and width 350 give 50, so
                // the normal view shows. With no height at all, the run block picks the normal
                // view.
                val width = image.width ?: 0
                // Images noticeably taller than wide go into the tall view
                val ratio = image.height?.minus(width)
                contentBuzz.imgBuzz.layout(0, 0, 0, 0)
                contentBuzz.imgBuzzTall.layout(0, 0, 0, 0)
                if (ratio != null) {
                    if (ratio > 99) {
                        contentBuzz.imgBuzz.visibility = View.GONE
                        contentBuzz.imgBuzzTall.visibility = View.VISIBLE
                    } else {
                        contentBuzz.imgBuzz.visibility = View.VISIBLE
                        contentBuzz.imgBuzzTall.visibility = View.GONE
                    }
                }
            } ?: run {
                contentBuzz.imgBuzz.visibility = View.VISIBLE
                contentBuzz.imgBuzzTall.visibility = View.GONE
            }
        }
        //SET VIDEO
        videoID = ""
        setVideoSettings()
        setPollSettings()

        // The like state and the icon and count colors go back to neutral before the counts are
        // drawn.
        buzz.buzzLike = NOT_CHECKED
        cleanColorReactions()
        // When the view model holds a single buzz, counts are drawn from a fresh request for this
        // id. The error callback is empty, so on failure no counts are set here.
        if (vm.singleBuzz != null) {
            vm.getIndividualBuzz(buzz.id, {
                BuzzUtils.setReactionsCount(it.buzz, binding.buzzCard.bottomBarBuzz, context)
            }, {})
        } else {
            BuzzUtils.setReactionsCount(buzz, binding.buzzCard.bottomBarBuzz, context)
        }
        buzz.num_comments?.let {
            BuzzCommentUtils.setCommentIcon(it, binding.buzzCard.bottomBarBuzz, context)
        }
        if (!commentFilter) {
            setCommentBuzz(buzz)
        }

        // Each tap builds a new BuzzReactionsUtils around the buzz and view model captured by this
        // call.
        binding.buzzCard.bottomBarBuzz.imgLike.setOnClickListener {
            BuzzReactionsUtils(context, buzz, vm).setClickLike(
                binding.buzzCard.bottomBarBuzz,
                false
            )
        }
        binding.buzzCard.bottomBarBuzz.imgUnLike.setOnClickListener {
            BuzzReactionsUtils(context, buzz, vm).setClickUnLike(
                binding.buzzCard.bottomBarBuzz,
                false
            )
        }
        // Renders the card root to a bitmap, passes it to saveBitmapMediaStore as image/jpeg, and
        // shares the result with the share_buzz text.
        binding.buzzCard.bottomBarBuzz.shareBuzz.setOnClickListener {
            Share().shareImage(
                saveBitmapMediaStore(
                    context, Share().getBitmapFromView(binding.buzzCard.root),
                    "image/jpeg",
                    "testShare"
                ),
                context.getString(R.string.share_buzz),
                context
            )
        }
        // Opens the detail route with the buzz id as its only parameter.
        binding.buzzCard.root.setOnClickListener {
            context.navigate(Route.BUZZ_DETAIL.withParameter(listOf(buzz.id.toString())))
        }
    }

    /**
     * Requires binding to be set already, and restores the fire and unlike icons and the gray
     * count colors.
     */
    private fun cleanColorReactions() {
        binding.buzzCard.bottomBarBuzz.imgLike.setImageResource(LegacyR.drawable.ic_fire)
        binding.buzzCard.bottomBarBuzz.imgUnLike.setImageResource(LegacyR.drawable.ic_unlike_buzz)
        binding.buzzCard.bottomBarBuzz.tvLikeCount.setTextColor(
            ContextCompat.getColor(
                context,
                LegacyR.color.grayLight
            )
        )
        binding.buzzCard.bottomBarBuzz.tvUnLikeCount.setTextColor(
            ContextCompat.getColor(
                context,
                LegacyR.color.grayLight
            )
        )
    }

    private fun setCommentBuzz(buzz: Buzz) {
        if (buzz.has_commented == true) {
            binding.buzzCard.bottomBarBuzz.tvCommentCount.setTextColor(
                ContextCompat.getColor(
                    context,
                    LegacyR.color.grayLight
                )
            )
        } else {
            binding.buzzCard.bottomBarBuzz.tvCommentCount.setTextColor(
                ContextCompat.getColor(
                    context,
                    LegacyR.color.grayLight
                )
            )
        }
    }


    /**
     * Reads buzz and contentBuzz, so it must follow setUpBuzz, and it builds a new BuzzPoll on
     * each call.
     */
    fun update(poll: Poll, prefs: PrefsWrapper) {
        var hasVoted = false
        // hasVoted becomes true if any option is the user's vote, and stays false when
        // poll_options is null; map is used only for this side effect.
        poll.poll_options?.map { if(it.is_my_vote) hasVoted = true }
        val buzzPoll = BuzzPoll(
            context,
            poll,
            context.getViewModel(BuzzViewModel::class.java),
            buzz.id
        )
        buzzPoll.initPoll(
            contentBuzz.pollBuzz.rvPoll,
            contentBuzz.pollBuzz.tvVotesPoll,
            contentBuzz.pollBuzz.tvPollEta,
            contentBuzz.tvTextBuzz,
            hasVoted
        )
    }

}
