/*
 * Drives the Completed page of the downloads overlay with real files in the Downloads folder set
 * up by the base class. One test walks through a whole session: listing with sizes, opening the
 * player from a row and from its thumbnail, deleting a row, a pull-to-refresh that picks up a new
 * file, the folder button, and clear all. The second checks that clear all still empties the
 * folder when the fragment's listener is null. Each row count goes through rows, which first lets
 * layout and animations finish.
 */
package app.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.downloads.ui.CompletedDownloadsFragment;

import com.Downloader.VideoDownloader.PlayerActivity;
import com.Downloader.VideoDownloader.R;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/** The Completed page lists the Downloads folder; play, delete, clear all, folder, refresh. */
public class CompletedTest extends DownloadsTestBase {
    private Intent nextActivity() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(RecyclerView list, int i, int id) {
        return ((TextView) row(list, i).findViewById(id)).getText().toString();
    }

    @Test
    public void listPlayDeleteRefreshClear() throws Exception {
        File a = file("a.mp4", 2048);
        // 3 << 20 is 3145728 bytes and is shown as 3.0 MB; the 2048 bytes of a.mp4 show as 2.0 KB.
        File b = file("b.mp4", 3 << 20);
        openDownloads();
        CompletedDownloadsFragment completed = downloads.completedFragment;
        RecyclerView list = completed.recyclerView;
        assertEquals(2, rows(list));
        assertEquals("a.mp4", text(list, 0, R.id.downloadCompletedName));
        assertEquals("2.0 KB", text(list, 0, R.id.downloadCompletedSize));
        assertEquals("3.0 MB", text(list, 1, R.id.downloadCompletedSize));

        row(list, 0).performClick();
        Intent play = nextActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(a.getAbsolutePath(), play.getStringExtra("path"));
        // The player also gets the item's uri, compared here with the one the fragment holds for
        // row 0.
        assertEquals(completed.completedItems.get(0).uri, play.getParcelableExtra("uri"));
        row(list, 1).findViewById(R.id.downloadThumnail).performClick();
        assertEquals(b.getAbsolutePath(), nextActivity().getStringExtra("path"));

        // With false no dialog is confirmed, yet the file is already gone and the tab count has
        // dropped.
        deleteRow(list, 0, false);
        assertFalse(a.exists());
        assertEquals(1, rows(list));
        assertEquals("Completed 1", downloads.completedTab.getText().toString());

        // Written after the list was built, so only a refresh can show it.
        file("c.mp4", 10);
        // A 300-pixel downward drag on the refresh layout starts refreshing.
        swipe(completed.refreshLayout, 0, 300);
        assertTrue(completed.refreshLayout.isRefreshing());
        // The spinner's animation runs only in frames that Robolectric doesn't draw: its end asks
        // for the refresh.
        ReflectionHelpers.<Animation.AnimationListener>getField(completed.refreshLayout, "mRefreshListener").onAnimationEnd(null);
        // b.mp4 and c.mp4.
        assertEquals(2, rows(list));
        assertFalse(completed.refreshLayout.isRefreshing());

        activity.findViewById(R.id.goToFolder).performClick();
        Intent folderIntent = nextActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, folderIntent.getAction());
        // The folder button asks for content at the Downloads folder's file uri.
        assertEquals(Uri.fromFile(folder), folderIntent.getData());

        activity.findViewById(R.id.clearAllFinishedButton).performClick();
        // Clear all asks first, and the positive button removes every file.
        confirm();
        assertEquals(0, rows(list));
        assertEquals(0, folder.listFiles().length);
        assertEquals("Completed 0", downloads.completedTab.getText().toString());
    }

    @Test
    public void clearAllWithNoListenerSetStillEmptiesTheFolder() throws Exception {
        file("a.mp4", 10);
        openDownloads();
        // Removing the files must not depend on this listener.
        downloads.completedFragment.listener = null;
        activity.findViewById(R.id.clearAllFinishedButton).performClick();
        confirm();
        assertEquals(0, rows(downloads.completedFragment.recyclerView));
        assertEquals(0, folder.listFiles().length);
    }
}
