/*
 * Sets up the media part of a buzz card from the card's buzz data. For a video, the code reads a
 * YouTube id out of media_url and starts a muted player, and it opens FullYoutubeActivity when
 * full screen is requested. Other links go to a link card. For a poll, the code hides the media
 * views and fetches the latest copy of the buzz before building the poll. Both functions are
 * extensions on BuzzCardViewModel and write its videoID, youTubePier and youTubePlayerExternal
 * fields.
 */
package com.evrerio.us.ui.buzz.utils

import android.content.Intent
import android.view.View
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker
import com.evrerio.us.core.context.getViewModel
import com.evrerio.us.ui.buzz.model_holder.BuzzCardViewModel
import com.evrerio.us.ui.buzz.utils.full.FullYoutubeActivity
import com.evrerio.us.ui.components.utils.gone
import com.evrerio.us.ui.components.utils.visible
import com.evrerio.us.viewModels.BuzzViewModel
import timber.log.Timber

fun BuzzCardViewModel.setVideoSettings() {
    val buzzCard = this
    val videoURL = buzzCard.buzz.media_url
    // Nothing happens when media_url is null, so the image view stays as it was.
    videoURL?.let {
        buzzCard.contentBuzz.cardImg.gone()

        // A URL counts as a plain link when it contains neither "youtube" nor "youtu.be/", or when
        // it contains "short" anywhere. The && binds before the ||, so a YouTube URL with "short"
        // in it also takes this branch.
        if (!it.contains("youtube") && !it.contains("youtu.be/") || it.contains("short")) {
            //Es un link normal, no video
            buzzCard.contentBuzz.cardLink.visible()
            val buzzLink = BuzzLink(buzzCard.context)
            buzzLink.initLinkCard(
                it,
                buzzCard.contentBuzz.imgThumbnail,
                buzzCard.contentBuzz.tvLink,
                buzzCard.contentBuzz.tvLinkDescription,
                buzzCard.contentBuzz.clLink
            )
            buzzCard.contentBuzz.progressBuzz.visibility = View.GONE
        } else {    //Es un video de youtube
            val videoBuzz = buzzCard.contentBuzz.videoBuzz
            videoBuzz.gone()
            if (it.contains("youtu.be/")) {    //Link de youtube corto
                // For "youtu.be/l76Zf4JvIoA?t=5", splitting on "be/" gives ["youtu.",
                // "l76Zf4JvIoA?t=5"]. Splitting the second part on "?" leaves "l76Zf4JvIoA" as the
                // id.
                val shorTest =
                    it.split("be/")      //..../l76Zf4JvIoA ...... /watch?v=l76Zf4JvIoA
                if (shorTest.size > 1) {
                    val videoID =
                        shorTest[1].split("?")      //l76Zf4JvIoA  .... l76Zf4JvIoA ......Algun argumento
                    if (videoID[0].isNotEmpty())
                        buzzCard.videoID =
                            videoID[0]                                             //l76Zf4JvIoA ...... l76Zf4JvIoA
                    else
                        buzzCard.contentBuzz.videoBuzz.gone()
                } else
                    buzzCard.contentBuzz.videoBuzz.gone()
            } else {    //Link de youtube normal
                val shorTest =
                    it.split("=")      //..../...watch -7 ..v.7   .........l76Zf4JvIoA
                if (shorTest.size > 1 && shorTest[1].isNotEmpty())
                    buzzCard.videoID =
                        shorTest[1].substringBefore("&")                        //l76Zf4JvIoA .........l76Zf4JvIoA
            }
            buzzCard.youTubePier = buzzCard.contentBuzz.videoBuzz
            buzzCard.contentBuzz.videoBuzz.visible()

            val options =
                IFramePlayerOptions.Builder().controls(1).autoplay(1)
                    .fullscreen(1) // enable full screen button
                    .build()

            // Automatic initialization is switched off because the player is initialized by hand
            // below with custom options.
            buzzCard.youTubePier?.enableAutomaticInitialization = false
            // The tracker listens to the player so that the current playback second can be read
            // when full screen is requested.
            val tracker = YouTubePlayerTracker()
            buzzCard.youTubePier?.addYouTubePlayerListener(tracker)
            buzzCard.youTubePier?.addFullscreenListener(object : FullscreenListener {
                // Instead of expanding in place, the code starts FullYoutubeActivity. It passes
                // the id as "idYoutube" and the tracked position as "second". The exitFullscreen
                // callback is never invoked here.
                override fun onEnterFullscreen(
                    fullscreenView: View,
                    exitFullscreen: () -> Unit
                ) {
                    val context = buzzCard.context
                    val intent = Intent(buzzCard.context, FullYoutubeActivity::class.java)
                    intent.putExtra("idYoutube", buzzCard.videoID)
                    intent.putExtra("second", tracker.currentSecond)
                    context.startActivity(intent)
                }

                override fun onExitFullscreen() {
                    println("youtube wanted to ExitFullscreen")
                }
            })
            try {
                buzzCard.youTubePier?.initialize(
                    object : AbstractYouTubePlayerListener() {
                        // When the player is ready, it is stored on the card for use elsewhere. It
                        // then loads the video from 0 seconds, plays it and mutes it, so autoplay
                        // starts without sound.
                        override fun onReady(youTubePlayer: YouTubePlayer) {
                            super.onReady(youTubePlayer)
                            buzzCard.youTubePlayerExternal = youTubePlayer
                            youTubePlayer.loadVideo(buzzCard.videoID, 0f)
                            youTubePlayer.play()
                            youTubePlayer.mute()
                        }
                    },
                    options
                )
            } catch (ie: java.lang.Exception) {
            }
            // Removing the player before adding it keeps it registered on the card's lifecycle at
            // most once, even if this setup runs again for the same card.
            buzzCard.youTubePier?.let {
                buzzCard.lifecycle.removeObserver(it)
                buzzCard.lifecycle.addObserver(it)
            }
        }
    }
}

fun BuzzCardViewModel.setPollSettings() {
    val buzzCard = this
    val vm = buzzCard.context.getViewModel(BuzzViewModel::class.java)
    // Cards without a poll are left untouched.
    if (buzzCard.buzz.poll != null) {

        buzzCard.contentBuzz.videoBuzz.visibility = View.GONE
        buzzCard.contentBuzz.pollBuzz.root.visibility = View.VISIBLE
        buzzCard.contentBuzz.cardImg.visibility = View.GONE
        buzzCard.contentBuzz.cardLink.visibility = View.GONE
        buzzCard.contentBuzz.tvTextBuzz.visibility = View.VISIBLE
        //Buscar la data mas actualizada del estado del poll
        vm.getIndividualBuzz(buzzCard.buzz.id, { responseBuzz ->
            //exito
            var myVote: Boolean = false
            // myVote becomes true if any option in the fetched poll has is_my_vote set. An empty
            // or null option list leaves it false.
            responseBuzz.buzz.poll?.let { poll ->
                poll.poll_options?.let { list ->
                    list.forEach{
                        if (it.is_my_vote)
                            myVote = true
                    }
                }
                val buzzPoll =
                    BuzzPoll(
                        buzzCard.context,
                        poll,
                        vm,
                        buzzCard.buzz.id
                    )
                buzzPoll.initPoll(
                    buzzCard.contentBuzz.pollBuzz.rvPoll,
                    buzzCard.contentBuzz.pollBuzz.tvVotesPoll,
                    buzzCard.contentBuzz.pollBuzz.tvPollEta,
                    buzzCard.contentBuzz.tvTextBuzz,
                    myVote
                )
            }
            // The progress bar is hidden on both success and error, so the card never stays in its
            // loading state.
            buzzCard.contentBuzz.progressBuzz.visibility = View.GONE
        }, {
            //Error
            Timber.i("error updateBottom single buzz")
            buzzCard.contentBuzz.progressBuzz.visibility = View.GONE
        })
    }
}
