/*
 * Checks PlayerActivity through the object it holds in videoView.k. launch builds the activity
 * with an optional path extra and runs it to resumed. The tests then read that object's source,
 * position, playWhenReady, listeners and released fields as the activity moves through its
 * lifecycle. A local file is expected to start at position 0 with play requested. Stream addresses
 * get a source class chosen by their ending, and with no path the field stays null.
 */
package com.Downloader.VideoDownloader;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Map;

import c.c.b.b.f1.w;
import c.c.b.b.v0;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    private static ActivityController<PlayerActivity> launch(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class);
        // A null path leaves the extra out entirely, the case noExtrasOpensWithoutPlaying checks.
        if (path != null) intent.putExtra("path", path);
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup();
    }

    @Test
    public void playsFileFromStartHoldsWhileAwayAndReleasesOnLeaving() {
        ActivityController<PlayerActivity> c = launch("/storage/emulated/0/Download/clip.mp4");
        PlayerActivity a = c.get();
        v0 player = a.videoView.k;
        assertTrue(player.source instanceof w);
        assertEquals("/storage/emulated/0/Download/clip.mp4", ((w) player.source).uri.getPath());
        assertEquals(0L, player.position);
        assertTrue(player.playWhenReady);
        assertTrue(player.listeners.contains(a.videoView.i));
        assertEquals("00:00", a.videoView.h.position.getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.exo_player_controller_back).getVisibility());

        // Stopping clears playWhenReady but keeps the object; restarting must reuse the same one
        // and play again, and only destroy sets released and clears the field.
        c.pause().stop();
        assertFalse(player.playWhenReady);
        c.restart().resume();
        assertSame(player, a.videoView.k);
        assertTrue(player.playWhenReady);
        c.pause().stop().destroy();
        assertTrue(player.released);
        assertNull(a.videoView.k);
    }

    @Test
    public void streamAddressesGetTheirSourceType() {
        // Each address is keyed to the source class its ending should pick: .m3u8 to HLS, .mpd to
        // DASH and .ism/Manifest to SmoothStreaming.
        Map<String, Class<?>> types = Map.of("http://127.0.0.1/live.m3u8", HlsMediaSource.class,
                "http://127.0.0.1/a.mpd", DashMediaSource.class, "http://127.0.0.1/b.ism/Manifest", SsMediaSource.class);
        // The address is the assertion message, so a failure names the case; each launch builds a
        // separate activity.
        types.forEach((path, type) -> assertSame(path, type, launch(path).get().videoView.k.source.getClass()));
    }

    /**
     * The land qualifier is expected to make the back control visible, while in portrait the first
     * test finds it hidden.
     */
    @Test
    @Config(qualifiers = "land")
    public void backControlShownInLandscapeClosesThePlayer() {
        PlayerActivity a = launch("/sdcard/clip.mp4").get();
        View back = a.findViewById(R.id.exo_player_controller_back);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void noExtrasOpensWithoutPlaying() {
        ActivityController<PlayerActivity> c = launch(null);
        assertNull(c.get().videoView.k);
        assertFalse(c.get().isFinishing());
        c.pause().stop().destroy();
    }
}
