/*
 * Builds and drives an ExoPlayer for an activity that subclasses it. preparePlayer parses the URL,
 * buildMediaSource picks a DASH, HLS or progressive source from the type string, and the source is
 * set on simpleExoplayer and prepared. The subclass must assign simpleExoplayer before
 * preparePlayer, releasePlayer or onPlayerError run, since all three use it. Registering as a
 * Player.Listener lets it recover from live-window errors.
 */
package com.tv.runmawi.player

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

open class BasePlayer:FragmentActivity(), Player.Listener {

    /**
     * Assigned by the subclass; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var simpleExoplayer: SimpleExoPlayer

    /**
     * Created once, on first use, and shared by every source that buildMediaSource makes.
     */
    open val dataSourceFactory: DataSource.Factory by lazy {
        DefaultDataSourceFactory(this, "locally")
    }

    open fun  buildMediaSource(uri: Uri, type:String) : MediaSource{

        // Each branch builds the same item, allowing at most 5000 ms behind the live edge; only
        // the source factory differs. Any type other than "dash" or "m3u8", including "default",
        // gets a progressive source.
        return  when(type) {
            "dash" -> {
                val mediaItem = MediaItem.Builder()
                    .setUri(uri)
                    .setLiveMaxOffsetMs(5000)
                    .build()
                DashMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            }

            "m3u8" -> {
                val mediaItem = MediaItem.Builder()
                    .setUri(uri)
                    .setLiveMaxOffsetMs(5000)
                    .build()
                HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            }
            else -> {
                val mediaItem = MediaItem.Builder()
                    .setUri(uri)
                    .setLiveMaxOffsetMs(5000)
                    .build()
                ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            }
        }
    }

    open fun preparePlayer(videoUrl: String, type: String){
        val uri = Uri.parse(videoUrl)
        val mediaSource = buildMediaSource(uri,type)
        simpleExoplayer.setMediaSource(mediaSource)
        simpleExoplayer.prepare()
    }

    open fun releasePlayer(){
        simpleExoplayer.release()
    }


    /**
     * Plain substring test: "stream.m3u8" gives "m3u8" and so an HLS source; every other URL gives
     * "default", which buildMediaSource turns into a progressive source.
     */
    open fun getMediaType(url: String):String{
        return if (url.contains("m3u8")){
            "m3u8"
        } else {
            "default"
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        try {
            // Fell behind the live window: jump back to the default position and prepare again
            if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW){
                simpleExoplayer.seekToDefaultPosition()
                simpleExoplayer.prepare()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
