/*
 * Keeps a reference to the player activity and implements d without overriding any method.
 */
package app.ads;

import com.Downloader.VideoDownloader.PlayerActivity;

public final class PlayerActivityListener implements c.e.a.f.f.d {
    public final PlayerActivity activity;

    public PlayerActivityListener(PlayerActivity activity) {
        this.activity = activity;
    }
}
