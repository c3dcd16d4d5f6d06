package app.player.controls;

import com.jarvanmo.exoplayerview.ui.ExoVideoView;

import app.player.view.ViewOwner;

/**
 * Clase VideoViewOwner
 */
public final class VideoViewOwner implements ViewOwner {
    /**
     * Variable videoView
     */
    public ExoVideoView videoView;
}
