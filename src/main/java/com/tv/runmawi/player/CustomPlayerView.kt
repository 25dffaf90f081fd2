/*
 * Activity that plays the stream whose URL arrives in the "URL" intent extra. onStart builds a
 * fresh player and prepares it through BasePlayer, and onStop saves the position and releases it,
 * so each visible period gets its own player instance. The listener callbacks jump to the live
 * position when the user resumes and show the progress bar while buffering.
 */
package com.tv.runmawi.player

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.tv.runmawi.R

class CustomPlayerView: BasePlayer() {
    /**
     * Kept across stop and start; it stays 0 until the first release, so the first start seeks to
     * the beginning.
     */
    var playbackPosition: Long = 0
    var streamUrl :String = ""

    lateinit var playerView: PlayerView
    lateinit var progressBar : ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player)
        // A missing extra becomes an empty URL, which getMediaType maps to a progressive source.
        streamUrl = intent.getStringExtra("URL") ?: ""

        playerView = findViewById(R.id.exoplayerView)
        progressBar = findViewById(R.id.playerProgressBar)
    }

    override fun onStart() {
        super.onStart()
        initializePlayer()
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    private fun initializePlayer() {

        simpleExoplayer = SimpleExoPlayer.Builder(this).build()

        preparePlayer(streamUrl, getMediaType(streamUrl))

        playerView.player = simpleExoplayer
        simpleExoplayer.volume = 1.0f
        // Runs after prepare, so a restart resumes where releasePlayer left off.
        simpleExoplayer.seekTo(playbackPosition)
        simpleExoplayer.playWhenReady = true
        simpleExoplayer.addListener(this)
    }


    override fun releasePlayer() {
        // Read before release, because the next onStart builds a new player and seeks to this
        // value.
        playbackPosition = simpleExoplayer.currentPosition
        super.releasePlayer()

    }


    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        try {
            // Playback resumed by the user: jump to the default (live) position
            if (playWhenReady && reason == Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST) {
                simpleExoplayer.seekToDefaultPosition()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                progressBar.visibility = View.VISIBLE
            }

            Player.STATE_READY, Player.STATE_ENDED -> {
                progressBar.visibility = View.INVISIBLE
            }
        }

    }
}
