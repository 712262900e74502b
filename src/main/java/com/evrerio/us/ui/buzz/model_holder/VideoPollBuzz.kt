/*
 * Fills a buzz card's media area with an embedded YouTube player, a link preview or a poll, and
 * each function returns early when it detects its own earlier setup. setVideoSettings pulls a
 * video id out of the buzz media URL. When it finds one, it shows the player view, initializes the
 * player with custom options and keeps the ready player in youTubePlayerExternal. Other URLs, and
 * YouTube ones containing "short", become a link card through BuzzLink. setPollSettings shows the
 * poll layout at once, then fetches the buzz again through the view model and builds a BuzzPoll
 * from that fresh data, hiding the progress indicator on success or failure.
 */
package com.evrerio.us.ui.buzz.model_holder

import android.content.Context
import android.content.Intent
import android.view.View

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker
import com.evrerio.us.models.buzz.Buzz
import com.evrerio.us.ui.buzz.utils.BuzzLink
import com.evrerio.us.ui.buzz.utils.BuzzPoll
import com.evrerio.us.ui.buzz.utils.full.FullYoutubeActivity
import com.evrerio.us.ui.components.utils.gone
import com.evrerio.us.ui.components.utils.visible

import java.util.Locale

import timber.log.Timber

// YOUTUBE
fun BuzzItemViewHolder.setVideoSettings(context: Context) {
    // A stored player means an earlier call already reached onReady, so the player is not
    // initialized again.
    if (youTubePlayerExternal != null) {
        return
    }
    val binding = cardBinding.buzzCard.contentBuzz
    var videoID = ""

    binding.videoBuzz.apply {
        val buzzUrl = buzz.media_url
        if (buzzUrl != null) {

            binding.cardImg.gone() // make sure gone

            // Only YouTube URLs without "short" in them are embedded; any other URL, shorts
            // included, falls to the link card branch below.
            if ((buzzUrl.contains("youtube") || buzzUrl.contains("youtu.be/")) &&
                (!buzzUrl.contains("short"))) {
                // Hidden until a video id is found, so a URL that yields no id leaves the player
                // invisible.
                this.gone()
                if (buzzUrl.contains("youtu.be/")) {
                    val llistVideoID = buzzUrl.split("be/")
                    if (llistVideoID.size > 1) {
                        llistVideoID[1].split("?")[0].let {
                            if (it.isNotEmpty()) {
                                videoID = it
                            } else {
                                binding.videoBuzz.gone()
                            }
                        }
                    } else {
                        binding.videoBuzz.gone()
                    }
                } else if (buzzUrl.lowercase(Locale.ROOT).contains("live/")) {
                    if (buzzUrl.contains("?")) {
                        buzzUrl.split("live/").getOrNull(1)?.let {
                            if (it.split("?").isNotEmpty()) {
                                videoID = it.split("?")[0]
                            }
                        }
                    } else {
                        buzzUrl.split("live/").getOrNull(1)?.let {
                            if (it.isNotEmpty()) {
                                videoID = it
                            }
                        }
                    }
                } else {
                    buzzUrl.split("=").getOrNull(1)?.split("&")?.get(0)?.let {
                        if (it.isNotEmpty()) {
                            videoID = it
                        }
                    }
                }
                if (videoID.isEmpty()) {
                    return@apply
                }
                binding.videoBuzz.visible()
                val options = IFramePlayerOptions.Builder().controls(1).autoplay(1).fullscreen(1).build()
                // Automatic initialization is turned off because initialize is called below with
                // the custom iframe options.
                enableAutomaticInitialization = false
                val tracker = YouTubePlayerTracker()
                addYouTubePlayerListener(tracker)
                // Instead of using the player's own fullscreen, this starts FullYoutubeActivity
                // with the video id and the second the tracker last reported.
                addFullscreenListener(object : FullscreenListener {

                    override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {

                        val intent = Intent(context, FullYoutubeActivity::class.java)
                        intent.putExtra("idYoutube", videoID)
                        intent.putExtra("second", tracker.currentSecond)
                        context.startActivity(intent)

                    }
                    override fun onExitFullscreen() {
                        println("youtube wanted to ExitFullscreen")
                    }
                })
                try {
                    initialize(object :AbstractYouTubePlayerListener(){

                        override fun onReady(youTubePlayer: YouTubePlayer) {
                            super.onReady(youTubePlayer)
                            // Storing the player on the holder is what makes later calls return
                            // early at the top.
                            youTubePlayerExternal = youTubePlayer
                            youTubePlayer.loadVideo(videoID, 0f)
                            youTubePlayer.play()
                            youTubePlayer.mute()
                        }
                    }, options)

                } catch (e: Exception) {

                }
            } else {
                // A non-embedded URL is rendered as a link preview, and the progress indicator is
                // hidden right away.
                val cardLink = binding.cardLink
                cardLink.visible()
                BuzzLink(context).initLinkCard(buzzUrl, binding.imgThumbnail, binding.tvLink,
                        binding.tvLinkDescription, binding.clLink)
                binding.progressBuzz.visibility = View.GONE
            }
        }
    }
}

// POLL
fun BuzzItemViewHolder.setPollSettings(context: Context, buzz: Buzz) {
    // A visible poll layout means the poll was already set up for this holder.
    if (contentBuzz.pollBuzz.root.visibility == View.VISIBLE) {
        return
    }
    val parentViewModel = viewModel
    // Nothing is shown for buzzes without a poll; the poll value itself goes unused, since fresh
    // data is fetched below.
    buzz.poll?.let {_ ->
        contentBuzz.videoBuzz.visibility = View.GONE
        contentBuzz.pollBuzz.root.visibility = View.VISIBLE
        contentBuzz.cardImg.visibility = View.GONE
        contentBuzz.cardLink.visibility = View.GONE
        contentBuzz.tvTextBuzz.visibility = View.VISIBLE
        // Reloads the buzz by id; the first callback receives the result and the second runs on
        // failure, and both hide the progress indicator.
        parentViewModel.getIndividualBuzz(buzz.id, {
            it.buzz.poll?.let { poll ->
                var isVoted = false
                // isVoted becomes true when any option is marked as the user's own vote, so
                // options with is_my_vote false, true, false give true.
                poll.poll_options?.let { options ->
                    options.map { if (it.is_my_vote) { isVoted = true } }
                }
                // Built from the freshly fetched poll, not from the one on the buzz passed in.
                val currentPoll = BuzzPoll(context, poll, parentViewModel, buzz.id)

                currentPoll.initPoll(contentBuzz.pollBuzz.rvPoll, contentBuzz.pollBuzz.tvVotesPoll,
                    contentBuzz.pollBuzz.tvPollEta, contentBuzz.tvTextBuzz, isVoted)
            }

            contentBuzz.progressBuzz.visibility = View.GONE
        },  {
            Timber.i("error updateBottom single buzz")
            contentBuzz.progressBuzz.visibility = View.GONE
        })
    }
}
