/*
 * Plays one YouTube video full screen in landscape, using the id and start second from the host
 * activity's intent. Only when the id extra exists does the player view get a listener that loads
 * the video, plays it, seeks to the saved second after a short delay and then stores the ready
 * player. It also bumps a counter on the buzz view model and wires the back button to finish the
 * activity.
 */
package com.evrerio.us.ui.buzz.utils.full

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.evrerio.us.core.context.getViewModel
import com.evrerio.us.legacy.databinding.FullYoutubeFragmentBinding
import com.evrerio.us.viewModels.BuzzViewModel

class FullYoutubeFragment : Fragment() {

    lateinit var binding: FullYoutubeFragmentBinding
    /**
     * Stays null unless the intent has the id extra, which also decides whether the lifecycle
     * registration below happens.
     */
    private var youTubePier: YouTubePlayerView? = null
    /**
     * Set only inside onReady, so reading it before the player is ready throws.
     */
    lateinit var youPlayer: YouTubePlayer

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FullYoutubeFragmentBinding.inflate(inflater, container, false)

        val buzzViewModel = requireContext().getViewModel(BuzzViewModel::class.java)

        var intent: Intent? = null
        activity?.let {
            if (it.intent != null && it.intent.hasExtra("idYoutube")) {
                intent = activity?.intent
                val id = intent?.getStringExtra("idYoutube")
                activity?.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE


                youTubePier = binding.fullYoutube

                youTubePier?.let {
                    it.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                        override fun onReady(youTubePlayer: YouTubePlayer) {
                            super.onReady(youTubePlayer)
                            // A missing extra gives 0F, so playback then seeks to the start.
                            activity?.intent?.getFloatExtra("second", 0F)?.let { second ->
                                youTubePlayer.loadVideo(id.orEmpty(), 0F)
                                youTubePlayer.play()
                                // Seek after a short delay so the freshly loaded video accepts the position
                                Handler(Looper.getMainLooper()).postDelayed({
                                    youTubePlayer.seekTo(second)

                                }, 390L)
                            }

                            youPlayer = youTubePlayer
                        }
                    })
                }
                // Counts each view creation that comes with a video id.
                buzzViewModel.loadBuzz = buzzViewModel.loadBuzz.plus(1)
                binding.btnBackFull.setOnClickListener {
                    requireActivity().finish()
                }
            }
        }
        youTubePier?.let {
            // Lets the player view follow the fragment's lifecycle events.
            lifecycle.addObserver(it)
        }

        return binding.root
    }
}
