package com.Downloader.VideoDownloader.download_feature;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import app.core.video.downloads.data.DownloadStore;
import app.downloads.ui.InProgressFragment;

import com.Downloader.VideoDownloader.VidmediaApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The download engine: fetches the queued downloads over HTTP, the head first, on a worker thread,
 * and moves each finished file into the public Downloads folder. The static fields are the live
 * state the speed ticker reads.
 */
public class DownloadManager extends Service {
    public static final List<Item> downloads = new CopyOnWriteArrayList<>();
    public static volatile File outputFile;
    public static volatile long totalBytes, downloadedBytes, bytesPerSecond;
    /** Set when the server gives no length: the body is kept in memoryStream and written at the end. */
    public static volatile boolean isMemoryDownload;
    public static volatile ByteArrayOutputStream memoryStream;
    /** The in-progress list on screen, if any; told on the main thread when the head starts or ends. */
    public static InProgressFragment view;
    private static Thread worker;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static class Item {
        public final String url, name;
        volatile boolean done;

        Item(String url, String name) {
            this.url = url;
            this.name = name;
        }
    }

    /** Queues a download (as a browser tab's download request does) and starts the engine. */
    public static void add(Context context, String url, String fileName) {
        downloads.add(new Item(url, fileName));
        if (view != null) view.onDownloadsChanged();
        context.startService(VidmediaApp.instance.downloadManagerIntent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (DownloadManager.class) {
            if (worker == null) {
                startService(VidmediaApp.instance.downloadServiceIntent);
                worker = new Thread(this::run, "downloads");
                worker.start();
            }
        }
        return START_NOT_STICKY;
    }

    private static synchronized Item next() {
        for (Item item : downloads) if (!item.done) return item;
        worker = null;
        return null;
    }

    private void run() {
        for (Item item; (item = next()) != null; ) {
            final Item head = item;
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File file = new File(dir, new File(head.name).getName());
            // Fetched into the cache, so Downloads (and the media store) gets the file only when whole.
            File part = new File(getExternalCacheDir(), file.getName());
            boolean done = false, failed = false;
            try {
                dir.mkdirs();
                done = fetch(head, part);
                if (done && !part.renameTo(file)) throw new IOException("cannot move " + part);
            } catch (IOException e) {
                Log.e("DownloadManager", "download failed: " + head.url, e);
                failed = true;
            }
            head.done = true;
            if (done) MediaScannerConnection.scanFile(this, new String[]{file.getPath()}, null, null);
            if (done && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                DownloadStore store = DownloadStore.get(this);
                store.fileNames.add(head.name);
                store.save(this);
            }
            final boolean error = failed;
            // The queue is changed on the main thread only, where the list rows index it.
            main.post(() -> {
                downloads.remove(head);
                if (error) Toast.makeText(this, "Download failed: " + head.name, Toast.LENGTH_SHORT).show();
                if (view != null) view.onHeadChanged(false);
            });
        }
        stopService(VidmediaApp.instance.downloadServiceIntent);
        stopSelf();
    }

    /** Returns false when the item left the queue (deleted by the user) before it finished. */
    private boolean fetch(Item item, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(item.url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try (InputStream in = connection.getInputStream()) {
            downloadedBytes = 0;
            totalBytes = connection.getContentLengthLong();
            isMemoryDownload = totalBytes < 0;
            memoryStream = isMemoryDownload ? new ByteArrayOutputStream() : null;
            outputFile = isMemoryDownload ? null : file;
            main.post(() -> {
                if (view != null) view.onHeadChanged(true);
            });
            try (OutputStream out = isMemoryDownload ? memoryStream : new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) >= 0; ) {
                    if (!downloads.contains(item)) {
                        file.delete();
                        return false;
                    }
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                file.delete();
                throw e;
            }
            if (isMemoryDownload) {
                try (OutputStream out = new FileOutputStream(file)) {
                    memoryStream.writeTo(out);
                }
            }
            return true;
        } finally {
            connection.disconnect();
            outputFile = null;
            memoryStream = null;
            isMemoryDownload = false;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
