/*
 * Tests CustomPlayerView on its own, started by an intent that carries the media URL in the URL
 * extra. The tests check that the playback position survives stop and start, and that the media
 * type read from a URL picks an HLS or a progressive source.
 */
package com.tv.runmawi

import android.content.Intent
import android.net.Uri
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.tv.runmawi.player.CustomPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlayerTest : AppTest() {
    private fun intent(url: String) =
        Intent(RuntimeEnvironment.getApplication(), CustomPlayerView::class.java).putExtra("URL", url)

    @Test
    fun positionIsKeptAcrossStopAndStart() {
        stub = startStub()
        // 30 s of media, sent as fast as it plays: it is still playing long after it has begun.
        val url = stub!!.baseUrl + "media/102.wav?seconds=30"
        val controller = Robolectric.buildActivity(CustomPlayerView::class.java, intent(url)).setup()
        val player = controller.get()
        // Needs a position above zero; otherwise the saved and restored values would match without
        // proving anything.
        runUntil { player.simpleExoplayer.playbackState != Player.STATE_ENDED && player.simpleExoplayer.currentPosition > 0 }
        controller.pause().stop()
        val position = player.playbackPosition
        assertTrue(position > 0)
        // The position right after start must equal the one saved at stop.
        controller.start()
        assertEquals(position, player.simpleExoplayer.currentPosition)
    }

    @Test
    fun m3u8UrlsGetHlsAndOthersProgressiveSources() {
        // Created only, with an empty URL; the source builders are then called directly with each
        // URL.
        val player = Robolectric.buildActivity(CustomPlayerView::class.java, intent("")).create().get()
        // A query after .m3u8 must still count as HLS.
        val hls = "https://cdn.example/live/index.m3u8?token=1"
        val wav = "https://cdn.example/media/101.wav"
        assertTrue(player.buildMediaSource(Uri.parse(hls), player.getMediaType(hls)) is HlsMediaSource)
        assertTrue(player.buildMediaSource(Uri.parse(wav), player.getMediaType(wav)) is ProgressiveMediaSource)
    }
}
