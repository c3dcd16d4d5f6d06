/*
 * Shared Robolectric setup and helpers for the downloads tests. Each test starts with the media
 * provider registered, the public Downloads folder created, the download manager's static queue
 * and view reset, and a fresh main activity. The helpers open the downloads overlay, start the
 * download service the way the system would, run the main looper, poll a condition while running
 * it, write zero-filled files, and simulate swipes, row menus and dialog confirmations.
 */
package app.downloads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.downloads.ui.DownloadsFragment;

import com.Downloader.VideoDownloader.MainActivity;
import com.Downloader.VideoDownloader.R;
import com.Downloader.VideoDownloader.download_feature.DownloadManager;
import com.android.providers.media.MediaProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public abstract class DownloadsTestBase {
    protected File folder;
    protected MainActivity activity;
    protected DownloadsFragment downloads;

    @Before
    public void hostAndState() {
        // The system holds the media store on a device.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        folder.mkdirs();
        // These are static and outlive a single test; without the reset, an earlier test's queue
        // and view would leak into this one.
        DownloadManager.downloads.clear();
        DownloadManager.view = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    protected void openDownloads() {
        activity.findViewById(R.id.navigation_downloads).performClick();
        idle();
        // The overlay is looked up by its fragment tag once the click's transactions have run.
        downloads = (DownloadsFragment) activity.fragmentManager.findFragmentByTag("Downloads");
    }

    /** Starts the download engine as the system does for the queue's service request. */
    protected void startEngine() {
        // Takes the service start request the queue made; the check fails if that request was for
        // another service.
        Intent intent = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(DownloadManager.class.getName(), intent.getComponent().getClassName());
        // Robolectric doesn't start services by itself, so the test creates the service and
        // delivers one start command with start id 1.
        Robolectric.buildService(DownloadManager.class, intent).create().startCommand(0, 1);
    }

    protected static void idle() {
        // Runs everything queued on the main looper without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds, running the main looper each round so
        // that work posted from worker threads gets handled.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // Checked once more, so a condition that turned true during the last sleep still passes.
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    protected File file(String name, int size) throws IOException {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Zero-filled; the tests only care about the size.
            out.write(new byte[size]);
        }
        return file;
    }

    /** A finger drawn by (dx, dy) across the view's middle in a tenth of a second, as touch events. */
    protected static void swipe(View view, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        // Starts from the view's centre.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            // Five steps 20 ms apart, the last one an UP; for example dy 300 moves 60 pixels per
            // step.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, i < 5 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP,
                    x + dx * i / 5, y + dy * i / 5, 0));
        }
        idle();
    }

    /** The list's rows on screen, once it has laid out and its animations have ended. */
    protected static int rows(RecyclerView list) {
        // Advancing the clock one second lets layout and item animations finish; getChildCount
        // then counts the rows laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return list.getChildCount();
    }

    protected static View row(RecyclerView list, int i) {
        rows(list);
        // The index counts laid-out children, which matches the adapter position only while the
        // list isn't scrolled.
        return list.getChildAt(i);
    }

    /** Row menu, its delete item, and (when asked) the confirmation's Yes. */
    protected static void deleteRow(RecyclerView list, int i, boolean confirm) {
        row(list, i).findViewById(R.id.download_menu).performClick();
        // Picks the delete item straight from the latest popup menu, as a tap on it would.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.delete, 0);
        if (confirm) confirm();
        idle();
    }

    /**
     * Presses the positive button of the latest alert dialog, so a dialog must already be showing.
     */
    protected static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
