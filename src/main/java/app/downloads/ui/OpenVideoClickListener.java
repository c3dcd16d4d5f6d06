/*
 * Opens one completed download in PlayerActivity when a row is clicked. On API 29 and up, it
 * passes the path and content URI of the completedItems entry at the position captured when the
 * listener was built. On older versions, it rebuilds the file in the public Downloads directory
 * from the holder's name parts and hands the player a FileProvider URI.
 */
package app.downloads.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import com.Downloader.VideoDownloader.PlayerActivity;

import java.io.File;
import java.util.Objects;

public final class OpenVideoClickListener implements View.OnClickListener {
    public final CompletedDownloadsFragment.CompletedViewHolder owner;
    public final int position;

    public OpenVideoClickListener(CompletedDownloadsFragment.CompletedViewHolder completedViewHolder, int i) {
        this.owner = completedViewHolder;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final CompletedDownloadsFragment.CompletedViewHolder owner = this.owner;
        int i = this.position;
        Objects.requireNonNull(owner);
        Intent intent = new Intent(owner.fragment.requireMainActivity(), PlayerActivity.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The position is fixed at construction, so if completedItems changed since then, get
            // may return another item or throw.
            intent.putExtra("path", owner.fragment.completedItems.get(i).path);
            intent.putExtra("uri", owner.fragment.completedItems.get(i).uri);
            owner.fragment.startActivity(intent);
            return;
        }
        // The name is the base name, a dot and the extension: "clip" and "mp4" give
        // Downloads/clip.mp4.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), owner.fileBaseName + "." + owner.fileExtension);
        Uri uri = FileProvider.getUriForFile(owner.fragment.requireContext(), "com.Downloader.VideoDownloader.provider", file);
        intent.setDataAndType(uri, "video/*");
        // Here "uri" is a String extra, whereas the branch above puts a Uri.
        intent.putExtra("uri", uri.toString());
        // So the player may read the URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        owner.fragment.startActivity(intent);
    }
}
