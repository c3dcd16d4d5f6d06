/*
 * Handles the Completed row's popup menu for one fixed position. On delete it removes the media
 * store entry by URI from Android 10 on; before that, it removes the file in the public Downloads
 * folder and its saved name. It then reloads the page.
 */
package app.downloads.ui;

import android.os.Build;
import android.os.Environment;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.Downloader.VideoDownloader.R;

import java.io.File;

/** The completed row's menu: delete removes the file (through the media store from Android 10) and reloads. */
public final class CompletedMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final CompletedDownloadsFragment.CompletedViewHolder owner;
    /**
     * Fixed when the menu is built; it must still index the same row when the item is chosen.
     */
    public final int position;

    public CompletedMenuItemClickListener(CompletedDownloadsFragment.CompletedViewHolder owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Other menu items return false so they are not consumed here.
        if (item.getItemId() != R.id.delete) return false;
        CompletedDownloadsFragment fragment = owner.fragment;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            fragment.requireMainActivity().getContentResolver().delete(fragment.completedItems.get(position).uri, null, null);
        } else {
            // The name leaves the list before the file is deleted, and the shortened list is saved
            // afterward.
            String name = fragment.fileNames.remove(position);
            new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name).delete();
            fragment.downloadStore.save(fragment.requireContext());
        }
        fragment.onRefresh();
        return true;
    }
}
