/*
 * Lists the download queue that DownloadManager shares: one row per entry, with a progress bar for
 * the running head. The fragment registers itself as DownloadManager.view so the engine reports
 * queue and head changes on the main thread. Each change rebinds all rows, updates the count in
 * DownloadsFragment and starts or stops that fragment's speed ticker. A row's menu offers delete
 * behind a Yes/No dialog. downloadsFragment and completedFragment must be set before the view is
 * created, since onCreateView already calls into both.
 */
package app.downloads.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.BaseFragment;
import app.common.ui.list.DividerDecoration;
import app.downloads.ui.CompletedDownloadsFragment.DownloadsListener;

import com.Downloader.VideoDownloader.R;
import com.Downloader.VideoDownloader.download_feature.DownloadManager;

import java.util.List;

/** The In progress page: one row per queued download, the running head first. */
public class InProgressFragment extends BaseFragment implements DownloadsCallbacks.FragmentCallback {
    /**
     * The same list object as the engine's queue, not a copy, so rows read the live queue.
     */
    public final List<DownloadManager.Item> downloads = DownloadManager.downloads;
    public DownloadsListener downloadsListener;
    public DownloadsFragment downloadsFragment;
    public CompletedDownloadsFragment completedFragment;
    public RecyclerView list;

    public interface Callbacks {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.downloads_in_progress, container, false);
        list = root.findViewById(R.id.downloadsInProgressList);
        list.setLayoutManager(new LinearLayoutManager(requireMainActivity()));
        list.setAdapter(new Adapter());
        list.addItemDecoration(DividerDecoration.create(requireMainActivity()));
        // Registering before the first onHeadChanged lets the page catch up with a download that
        // was already running.
        DownloadManager.view = this;
        // True when the engine has a head writing either to a file or to memory.
        onHeadChanged(DownloadManager.outputFile != null || DownloadManager.memoryStream != null);
        return root;
    }

    @Override
    public void onDestroyView() {
        // Cleared only if no newer page has registered since.
        if (DownloadManager.view == this) DownloadManager.view = null;
        // The ticker is stopped so it does not keep posting after the list is gone.
        downloadsFragment.handler.removeCallbacks(downloadsFragment.speedTicker);
        super.onDestroyView();
    }

    public RecyclerView.Adapter getAdapter() {
        return list.getAdapter();
    }

    public void onDownloadsChanged() {
        getAdapter().notifyDataSetChanged();
        downloadsFragment.updateInProgressCount();
    }

    /** The head started (the speed ticker runs) or left the queue (labels reset, Completed reloads). */
    public void onHeadChanged(boolean running) {
        onDownloadsChanged();
        // Removing first keeps at most one ticker chain queued, even if a second start arrives.
        downloadsFragment.handler.removeCallbacks(downloadsFragment.speedTicker);
        if (running) {
            downloadsFragment.handler.post(downloadsFragment.speedTicker);
        } else if (completedFragment.recyclerView != null) {
            downloadsFragment.resetSpeedDisplay();
            completedFragment.onRefresh();
        }
    }

    /** The running download left the queue: the engine drops it at its next read. */
    public void onFirstDownloadRemoved() {
        // Only the speed labels reset here; the row leaves when the engine later reports that the
        // head ended.
        downloadsFragment.resetSpeedDisplay();
    }

    public class Adapter extends RecyclerView.Adapter {
        @Override
        public int getItemCount() {
            return downloads.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder row = (ItemViewHolder) holder;
            // The item is stored so the row's menu can tell which download it belonged to.
            row.item = downloads.get(position);
            row.nameView.setText(row.item.name);
            long total = DownloadManager.totalBytes;
            // Only the head row with a file target and a known length shows progress; a memory
            // download has no outputFile, so its bar stays at 0.
            boolean running = position == 0 && DownloadManager.outputFile != null && total > 0;
            // Computed in long before the cast: 3000000 of 12000000 bytes gives 300000000 /
            // 12000000 = 25.
            row.progressBar.setProgress(running ? (int) (DownloadManager.downloadedBytes * 100 / total) : 0);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(InProgressFragment.this,
                    LayoutInflater.from(requireMainActivity()).inflate(R.layout.downloads_in_progress_item, parent, false));
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final InProgressFragment fragment;
        public final TextView nameView;
        public final ProgressBar progressBar;
        /** The download this row shows. */
        public DownloadManager.Item item;

        public ItemViewHolder(InProgressFragment fragment, View itemView) {
            super(itemView);
            this.fragment = fragment;
            nameView = itemView.findViewById(R.id.downloadInProgressName);
            progressBar = itemView.findViewById(R.id.downloadProgressBar);
            // One listener per holder; it reads holder.item when tapped, so it follows rebinding.
            itemView.findViewById(R.id.download_menu).setOnClickListener(new MenuClickListener(this));
        }

        /** Opens the row's menu. */
        public static class MenuClickListener implements View.OnClickListener {
            public final ItemViewHolder holder;

            public MenuClickListener(ItemViewHolder holder) {
                this.holder = holder;
            }

            @Override
            public void onClick(View view) {
                PopupMenu menu = new PopupMenu(holder.fragment.requireMainActivity(), view);
                menu.getMenuInflater().inflate(R.menu.download_menu, menu.getMenu());
                menu.setOnMenuItemClickListener(new MenuItemListener(this));
                menu.show();
            }

            /** Delete asks first; ConfirmDeleteClickListener removes the row. */
            public static class MenuItemListener implements PopupMenu.OnMenuItemClickListener {
                public final MenuClickListener menuClickListener;
                /** The download on the row when its menu opened; the row may show another by Yes. */
                public final DownloadManager.Item item;

                public MenuItemListener(MenuClickListener menuClickListener) {
                    this.menuClickListener = menuClickListener;
                    // Captured now, since the holder may be rebound while the menu or dialog is
                    // open.
                    this.item = menuClickListener.holder.item;
                }

                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (item.getItemId() != R.id.delete) return false;
                    // Yes goes to ConfirmDeleteClickListener with this listener; No uses a shared
                    // listener that does nothing.
                    new AlertDialog.Builder(menuClickListener.holder.fragment.requireMainActivity())
                            .setMessage(R.string.delete_download)
                            .setPositiveButton("Yes", new ConfirmDeleteClickListener(this))
                            .setNegativeButton("No", NoOpDialogClickListener.instance)
                            .show();
                    // True marks the delete tap as handled even though the removal waits for Yes.
                    return true;
                }
            }
        }
    }
}
