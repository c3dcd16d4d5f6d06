/*
 * Puts the process in the foreground with an ongoing, low-importance "Downloading" notification.
 * DownloadManager starts it when its worker begins and stops it when the queue runs dry.
 */
package com.Downloader.VideoDownloader.download_feature;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

/** Keeps the app in the foreground, with an ongoing notice, while DownloadManager works through the queue. */
public class DownloadService extends Service {
    @Override
    @SuppressWarnings("deprecation")
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification.Builder builder;
        // From Android 8 on, a notification needs a channel; creating one that already exists
        // leaves it as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel("downloads", "Downloads", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, "downloads");
        } else {
            builder = new Notification.Builder(this);
        }
        startForeground(1, builder.setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("Downloading").setOngoing(true).build());
        // Not recreated after the system kills it; the next download request starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
