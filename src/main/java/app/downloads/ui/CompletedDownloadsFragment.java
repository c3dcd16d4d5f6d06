/*
 * Shows completed downloads in a swipe-refreshable list whose data source depends on the Android
 * version. On Android 10 and newer it queries the MediaStore Downloads collection into
 * completedItems. Before that it uses the file-name list shared with DownloadStore and checks each
 * name against the public Downloads directory. onCreateView builds the view once and wires the
 * clear-all and folder buttons; onResume registers a media observer (Android 10+) and prunes
 * missing files, and onPause unregisters the observer. After most list changes the listener, when
 * set, is asked to reload its completed downloads.
 */
package app.downloads.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common.ui.list.DividerDecoration;
import app.ads.BaseFragment;
import app.ads.SizeFormatter;
import app.core.video.downloads.ThumbnailCache;
import app.core.video.downloads.data.CompletedItem;
import app.core.video.downloads.data.DownloadStore;

import com.Downloader.VideoDownloader.R;
import com.Downloader.VideoDownloader.VidmediaApp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists completed downloads: the MediaStore downloads on Android 10 and newer,
 * the stored file names before that.
 */
@SuppressWarnings("deprecation")
public class CompletedDownloadsFragment extends BaseFragment implements DownloadsCallbacks.FragmentCallback, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Start offset for the base-name substring and for the range removal in clear-all; it is 0.
     */
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Replaced in every onResume and unregistered in onPause; clear-all also passes it as the
     * originating observer to notifyChange.
     */
    public MediaStoreObserver mediaObserver;
    /**
     * Filled by loadCompletedVideos, which clears it first, and read by the adapter on Android 10
     * and newer; after changing it, notify the adapter.
     */
    public ArrayList<CompletedItem> completedItems = new ArrayList<>();
    /**
     * Manages all the thumbnails in the list.
     */
    public ThumbnailCache thumbnailCache = new ThumbnailCache();

    /**
     * File names of the completed downloads, used before Android 10.
     */
    public List<String> fileNames;
    /**
     * Shared store whose own fileNames list this fragment edits in place; save persists whatever
     * that list holds.
     */
    public DownloadStore downloadStore;
    public RecyclerView recyclerView;
    public View rootView;
    /**
     * Whenever it is non-null it is cast to DownloadsFragment, so any other implementation would
     * throw ClassCastException.
     */
    public DownloadsListener listener;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setHasOptionsMenu(true);
        StrictMode.VmPolicy policy = new StrictMode.VmPolicy.Builder().build();
        StrictMode.setVmPolicy(policy);

        fileNames = new ArrayList<>();
        downloadStore = DownloadStore.get(requireContext());
        // The fresh list above is discarded; fileNames becomes the store's list itself, so
        // removals here are what downloadStore.save writes.
        fileNames = downloadStore.fileNames;

        // Loads the MediaStore rows before the adapter exists, so the first layout already has
        // data on Android 10 and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            loadCompletedVideos();

        // The root view is kept across view recreation: views and click handlers are wired only
        // the first time, and later calls return the same view.
        if (rootView == null) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.downloads_completed, container, false);

            recyclerView = rootView.findViewById(R.id.downloadsCompletedList);
            // Setup the clear all button.
            Button clearAll = rootView.findViewById(R.id.clearAllFinishedButton);

            Button goToFolder = rootView.findViewById(R.id.goToFolder);

            refreshLayout = rootView.findViewById(R.id.swipeRefreshCompleted);
            refreshLayout.setOnRefreshListener(this);

            recyclerView.setAdapter(new CompletedAdapter());
            recyclerView.setLayoutManager(new LinearLayoutManager(requireMainActivity()));
            recyclerView.setHasFixedSize(true);

            recyclerView.addItemDecoration(DividerDecoration.create(requireMainActivity()));
            clearAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog alertDialog =
                            new AlertDialog.Builder(requireMainActivity())
                                    .setMessage(getResources().getString(R.string.empty_download_list))
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                                                // Reloads first so the deletions cover the rows
                                                // MediaStore holds now, not a list from an earlier
                                                // query.
                                                loadCompletedVideos();

                                                for (CompletedItem completedItem : completedItems){

                                                    // Deletes each download by its content Uri, then
                                                    // notifies the video collection so other observers
                                                    // refresh.
                                                    requireMainActivity().getContentResolver().delete(completedItem.uri, null, null);

                                                    requireMainActivity().getContentResolver().notifyChange(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaObserver);
                                                }

                                                if(listener!=null)
                                                    ((DownloadsFragment)listener).loadCompletedDownloads();

                                                // The adapter's clearCompletedItems clears this same
                                                // list again; clearing only empties it, and the
                                                // notify below redraws the rows.
                                                if(completedItems!=null)
                                                    completedItems.clear();

                                                if(recyclerView!=null && recyclerView.getAdapter()!=null) {
                                                    ((CompletedAdapter) recyclerView.getAdapter()).clearCompletedItems();
                                                    recyclerView.getAdapter().notifyDataSetChanged();
                                                }
                                            }else{
                                                // The size is read before clearing so the removal
                                                // range covers every old row; for example, 5 names
                                                // clear to an empty list and rows 0 to 4 are
                                                // reported removed.
                                                int len = fileNames.size();
                                                fileNames.clear();
                                                if (downloadStore != null) {
                                                    // Persists the now empty name list so the cleared
                                                    // downloads do not return on the next load.
                                                    downloadStore.save(requireContext());
                                                }
                                                recyclerView.getAdapter().notifyItemRangeRemoved(DEFAULT_INDEX, len);
                                                if (listener != null)
                                                    ((DownloadsFragment) listener).loadCompletedDownloads();
                                            }
                                        }
                                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                        }
                                    })
                                    .create();

                    alertDialog.show();
                }
            });

            goToFolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setDataAndType(Uri.fromFile(directory), "video/*");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });

        }
        return rootView;
    }

    @SuppressLint("Recycle")
    public ArrayList<CompletedItem> loadCompletedVideos() {
        ArrayList<CompletedItem> videos = new ArrayList<>();
        completedItems.clear();
        try {
            final String[] projection = new String[]{MediaStore.Downloads._ID, MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DATA};

            Uri collection = null;

            ContentResolver contentResolver = requireContext().getContentResolver();
            Cursor cursor = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                collection = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL);
            }
            // The four-argument query taking a Bundle exists from API 26; with null query args it
            // returns every row of the collection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                cursor = contentResolver.query(collection, projection, null, null);
            }
            if (null != cursor) {
                int idIdx = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID);
                int nameIdx = cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME);
                int sizeIdx = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE);
                int getFileUri = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);

                while (cursor.moveToNext()) {
                    CompletedItem item = new CompletedItem();
                    String id = cursor.getString(idIdx);
                    String name = cursor.getString(nameIdx);
                    String size = cursor.getString(sizeIdx);
                    // The row's content Uri is the collection Uri plus "/" and the id; for
                    // example, id "42" gives the collection Uri followed by "/42".
                    Uri contentUri = Uri.parse(collection.toString() + "/" + id);
                    String fileUri = cursor.getString(getFileUri);
                    // Fetches a small thumbnail synchronously for each row, so a long Downloads
                    // collection makes this loop slow; the bitmap may be null.
                    Bitmap thumb = MediaStore.Video.Thumbnails.getThumbnail(contentResolver, Long.parseLong(id), MediaStore.Video.Thumbnails.MICRO_KIND, null);

                    item.name = name;
                    // Size is kept as the raw column string; the adapter parses it when binding.
                    item.size = size;
                    item.uri = contentUri;
                    item.thumbnail = thumb;
                     item.path = fileUri;
                    videos.add(item);

                    completedItems.add(item);

                }
                cursor.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return videos;
    }

    public class CompletedAdapter extends RecyclerView.Adapter {
        @Override
        public int getItemCount() {
            // The count must come from the same list that onBindViewHolder reads, chosen by the
            // same version check, or binding would index past the end.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                return completedItems.size();
            else
                return fileNames.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
            CompletedViewHolder holder = (CompletedViewHolder) viewHolder;


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {


                CompletedItem item = completedItems.get(i);

                if (item != null) {

                    holder.nameView.setText(item.name);

                    try {
                        // A null or non-numeric size column raises NumberFormatException and shows
                        // an empty size instead of failing the bind.
                        holder.sizeView.setText(SizeFormatter.format(Long.parseLong(item.size)));
                    }catch (NumberFormatException e){
                        holder.sizeView.setText("");
                        Log.e("LOG","EXC="+e.getMessage());
                        e.printStackTrace();
                    }
                    // A null thumbnail clears the image, so a recycled row does not keep the
                    // previous row's picture.
                    holder.thumbnailView.setImageBitmap(item.thumbnail);
                }

            } else {
                String fileName = fileNames.get(i);
                // Splits at the last dot, so "clip.final.mp4" gives base "clip.final" and
                // extension "mp4"; a name without a dot makes lastIndexOf return -1 and this
                // substring throw.
                holder.fileBaseName = fileName.substring(DEFAULT_INDEX, fileName.lastIndexOf("."));
                // get the file extention
                holder.fileExtension = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
                holder.nameView.setText(holder.fileBaseName);

                File downloadDestination = new File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                        fileName);

                // Size comes from the file's current length, formatted for the locale.
                if (downloadDestination.exists()) {
                    String size = Formatter.formatFileSize(requireMainActivity(),
                            downloadDestination.length());
                    holder.sizeView.setText(size);
                } else {
                    // A file that no longer exists is dropped from the list once this layout pass
                    // is over, and the store is saved at once so the name does not come back on
                    // the next load.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            // The index is looked up again at run time because earlier removals
                            // may have shifted positions since the bind; if the name is already
                            // gone, nothing happens.
                            int index = fileNames.indexOf(fileName);
                            if (index < 0) return;
                            fileNames.remove(index);
                            downloadStore.save(requireContext());
                            recyclerView.getAdapter().notifyItemRemoved(index);
                            if (listener != null)
                                ((DownloadsFragment) listener).loadCompletedDownloads();
                        }
                    });
                }

                // The absolute path is both the cache key and the view's tag, and the play icon is
                // shown until a bitmap is set, so a recycled row never shows a stale thumbnail.
                String thumbnailKey = downloadDestination.getAbsolutePath();
                holder.thumbnailView.setTag(thumbnailKey);
                holder.thumbnailView.setImageResource(R.drawable.ic_play);
                // Load the thumbnail in the background unless it is already cached
                if (thumbnailCache.bitmaps.get(thumbnailKey) == null) {
                    // Only uncached paths start a background ThumbnailTask; cached ones are set
                    // directly below.
                    thumbnailCache.new ThumbnailTask(holder.thumbnailView, thumbnailKey).execute(new String[]{thumbnailKey});
                } else {
                    holder.thumbnailView.setImageBitmap(thumbnailCache.bitmaps.get(thumbnailKey));
                }
            }

            // Click handlers are rebuilt on each bind with the bound position i, so they act on
            // the row as it was at bind time.
            holder.itemView.findViewById(R.id.download_menu).setOnClickListener(new OptionsMenuClickListener(holder, i));

            // Removing before adding keeps a recycled holder from collecting duplicate layout
            // listeners; resetting layoutMeasured lets onGlobalLayout size the name again for this
            // bind.
            holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(holder);
            holder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(holder);
            holder.layoutMeasured = false;

            holder.itemView.setOnClickListener(new OpenVideoClickListener(holder, i));
            holder.thumbnailView.setOnClickListener(new PlayVideoClickListener(holder, i));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(requireMainActivity()).inflate(R.layout.downloads_completed_item, parent, false);

            return new CompletedViewHolder(itemView);
        }

        /**
         * Only empties completedItems; callers must notify the adapter themselves.
         */
        public void clearCompletedItems() {
            if (completedItems != null) {
                Log.e("LOG","CLEAR");
                completedItems.clear();
            }
        }
    }

    /**
     * Holds one row's views and also acts as that row's global-layout listener, limiting the name
     * width once the row has been measured.
     */
    public class CompletedViewHolder extends RecyclerView.ViewHolder implements ViewTreeObserver.OnGlobalLayoutListener {
        public CompletedDownloadsFragment fragment = CompletedDownloadsFragment.this;
        public TextView nameView;
        public TextView sizeView;
        public String fileBaseName;
        public String fileExtension;
        public ImageView thumbnailView;
        public boolean layoutMeasured;

        public CompletedViewHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.downloadCompletedName);
            this.sizeView = itemView.findViewById(R.id.downloadCompletedSize);
            this.thumbnailView = itemView.findViewById(R.id.downloadThumnail);
        }

        @Override
        public void onGlobalLayout() {
            // Waits for a non-zero width, then caps the name at the item width minus 35dp; at
            // density 2.0 that is 70px, so a 1080px row allows 1010px. The listener then removes
            // itself.
            if (!layoutMeasured && itemView.getWidth() != 0) {
                int padding_in_dp = 35;
                int padding_in_px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding_in_dp, requireContext().getResources().getDisplayMetrics());
                int dropDownButtonWidth = itemView.getMeasuredWidth() - padding_in_px;
                this.nameView.setMaxWidth(dropDownButtonWidth);
                layoutMeasured = true;
                itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }

        }
    }

    @Override
    public void onPause() {
        // Unregisters the observer created in the matching onResume, so no change notifications
        // arrive while paused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            requireMainActivity().getContentResolver().unregisterContentObserver(mediaObserver);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Each call registers a new observer. It must stay paired with the unregister in
            // onPause so that only one observer is registered at a time.
            mediaObserver = new MediaStoreObserver(new Handler());
            // Observes the external video collection and its descendants, so changes to any single
            // video also reach the observer.
            requireMainActivity().getContentResolver().registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, mediaObserver);
        }

        // Missing names are collected first and removed afterwards, because removing from
        // fileNames while iterating it would throw ConcurrentModificationException.
        ArrayList<String> missing = new ArrayList<String>();
        for (String fileName : fileNames) {
            if (!new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    fileName).exists()) {
                missing.add(fileName);
            }
        }
        for (String fileName : missing) {
            fileNames.remove(fileName);
        }
        recyclerView.getAdapter().notifyDataSetChanged();
        // Saves the pruned list through the application context so the save does not depend on
        // this fragment's attachment.
        downloadStore.save(VidmediaApp.instance.getApplicationContext());

        if(listener!=null)
            ((DownloadsFragment)listener).loadCompletedDownloads();
    }

    public class MediaStoreObserver extends ContentObserver {
        public MediaStoreObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            // Forwards the one-argument callback to the Uri variant so both paths run the same
            // query.
            this.onChange(selfChange, null);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            ContentResolver cr = requireMainActivity().getContentResolver();
            Uri usedUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            // Orders videos by DATE_ADDED descending, so the first row is the most recently added
            // video.
            Cursor cursor = cr.query(usedUri, null, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
            if (cursor.moveToFirst()) {
                cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
            }
            cursor.close();
        }
    }

    /**
     * Implemented by the host that reloads the completed downloads.
     */
    public static interface DownloadsListener {
    }

    public interface Callbacks {
    }

    /** Pull to refresh, and the engine when a download ends: reload the list and stop the spinner. */
    @Override
    public void onRefresh() {
        // On Android 10 and newer the MediaStore rows are queried again; earlier versions only
        // redraw, since fileNames is already the store's live list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            loadCompletedVideos();
        recyclerView.getAdapter().notifyDataSetChanged();
        // Stops the pull-to-refresh spinner once the list has been redrawn.
        refreshLayout.setRefreshing(false);
        if (listener != null)
            ((DownloadsFragment) listener).loadCompletedDownloads();
    }
}
