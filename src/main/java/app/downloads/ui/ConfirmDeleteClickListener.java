/*
 * Dialog button handler that drops one item from the in-progress fragment's downloads list,
 * updates the adapter, and then refreshes the In Progress tab count on the owning
 * DownloadsFragment. The item's index is looked up again at click time because the list may have
 * shifted while the dialog was open.
 */
package app.downloads.ui;

import android.content.DialogInterface;

public final class ConfirmDeleteClickListener implements DialogInterface.OnClickListener {
    public final InProgressFragment.ItemViewHolder.MenuClickListener.MenuItemListener itemClickListener;

    public ConfirmDeleteClickListener(InProgressFragment.ItemViewHolder.MenuClickListener.MenuItemListener listener) {
        this.itemClickListener = listener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        InProgressFragment.ItemViewHolder.MenuClickListener.MenuItemListener listener = this.itemClickListener;
        int position = listener.menuClickListener.holder.fragment.downloads.indexOf(listener.item);
        if (position < 0) return; // it finished or left the queue while the question was open
        // The list shrinks before notifyItemRemoved, so the adapter's count already matches when
        // it rebinds.
        if (position != 0) {
            listener.menuClickListener.holder.fragment.downloads.remove(position);
            listener.menuClickListener.holder.fragment.onDownloadsChanged();
            listener.menuClickListener.holder.fragment.getAdapter().notifyItemRemoved(position);
        } else {
            listener.menuClickListener.holder.fragment.downloads.remove(position);
            listener.menuClickListener.holder.fragment.onDownloadsChanged();
            listener.menuClickListener.holder.fragment.getAdapter().notifyItemRemoved(position);
            // Removing index 0 also calls onFirstDownloadRemoved, after the adapter has been told.
            listener.menuClickListener.holder.fragment.onFirstDownloadRemoved();
        }
        ((DownloadsFragment) listener.menuClickListener.holder.fragment.downloadsListener).updateInProgressCount();
    }
}
