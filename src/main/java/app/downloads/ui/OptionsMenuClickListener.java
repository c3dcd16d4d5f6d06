/*
 * Pops up the download_menu for a completed download, anchored to the clicked view. Menu picks go
 * to a CompletedMenuItemClickListener that is given the same holder and position.
 */
package app.downloads.ui;

import android.view.View;
import android.widget.PopupMenu;

import com.Downloader.VideoDownloader.R;

import java.util.Objects;

public final class OptionsMenuClickListener implements View.OnClickListener {
    public final CompletedDownloadsFragment.CompletedViewHolder owner;
    public final int position;

    public OptionsMenuClickListener(CompletedDownloadsFragment.CompletedViewHolder completedViewHolder, int i) {
        this.owner = completedViewHolder;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CompletedDownloadsFragment.CompletedViewHolder owner = this.owner;
        int i = this.position;
        Objects.requireNonNull(owner);
        // Built on the application context rather than directly on the activity.
        PopupMenu popupMenu = new PopupMenu(owner.fragment.requireMainActivity().getApplicationContext(), view);
        popupMenu.getMenuInflater().inflate(R.menu.download_menu, popupMenu.getMenu());
        // The position captured at bind time is passed on to the menu handler.
        popupMenu.setOnMenuItemClickListener(new CompletedMenuItemClickListener(owner, i));
        popupMenu.show();
    }
}
