/*
 * Inflates the player's control layout over an ExoVideoView and wires its back control to the
 * activity's Back. A position label updates once per second while a source is set and the player
 * is set to play. Screen orientation follows the RotationManager, which reports through an
 * OrientationSetter into changeOrientation. Rotation listening and the refresh loop run only while
 * the view is attached.
 */
package app.player.controls;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.format.DateUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.Downloader.VideoDownloader.R;
import com.jarvanmo.exoplayerview.ui.ExoVideoView;

import app.player.media.VideoSource;
import app.player.orientation.RotationManager;
import c.c.b.b.v0;

/**
 * The video view's controls: back control (as the system Back), position, and the screen
 * orientation from the rotation readings.
 */
public class PlayerController extends FrameLayout {

    public interface VisibilityListener {
    }

    public final VideoViewOwner owner = new VideoViewOwner();
    public final RotationManager rotationManager;
    public final TextView position;
    public VideoSource source;
    /**
     * A single task object, so removeCallbacks can cancel whatever refresh is pending.
     */
    private final RefreshTask refreshTask = new RefreshTask(this);

    public PlayerController(Context context, ExoVideoView videoView) {
        super(context);
        owner.videoView = videoView;
        inflate(context, R.layout.exo_player_controller, this);
        position = findViewById(R.id.exo_position);
        // The context must be an Activity for this cast.
        findViewById(R.id.exo_player_controller_back).setOnClickListener(v -> ((Activity) context).onBackPressed());
        rotationManager = new RotationManager(context, new OrientationSetter(this));
    }

    public void setMediaSource(VideoSource source) {
        this.source = source;
        // post runs the first refresh on the UI thread after the view's current work.
        post(refreshTask);
    }

    /** 0 portrait, 1 landscape, -1 leaves the screen as it is. */
    public void changeOrientation(int orientation) {
        // Any value other than 0 or -1 gives landscape, for example 1; a context that is not an
        // Activity is ignored.
        if (orientation == -1 || !(getContext() instanceof Activity)) return;
        ((Activity) getContext()).setRequestedOrientation(orientation == 0
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /** Shows the position while a source plays, again each second. */
    public void refresh() {
        v0 player = owner.videoView.k;
        // When any check fails the task is not reposted, so the per-second loop ends here.
        if (source == null || player == null || !player.playWhenReady) return;
        // formatElapsedTime takes seconds: 75000 / 1000 = 75, shown as 01:15.
        position.setText(DateUtils.formatElapsedTime(player.position / 1000));
        postDelayed(refreshTask, 1000);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        rotationManager.listener.enable();
    }

    @Override
    protected void onDetachedFromWindow() {
        rotationManager.listener.disable();
        // Drops a pending refresh so it does not run against a detached view.
        removeCallbacks(refreshTask);
        super.onDetachedFromWindow();
    }
}
