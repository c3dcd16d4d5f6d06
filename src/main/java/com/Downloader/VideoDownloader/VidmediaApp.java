/*
 * Holds process-wide state: the static instance, two intents aimed at DownloadManager and
 * DownloadService, and the backHandler that MainActivity reads and writes. onCreate sets these
 * first. It then runs the ads SDK start-up under a lock, so only one caller starts it while later
 * callers queue their listener. Last, it creates an AppOpenManager.
 */
package com.Downloader.VideoDownloader;

import android.app.Application;
import android.content.Intent;
import android.os.RemoteException;

import c.c.b.c.c.a_2;
import c.c.b.c.e.b_2;
import c.c.b.c.g.a.eq;
import c.c.b.c.g.a.fq;
import c.c.b.c.g.a.gq;
import c.c.b.c.g.a.hq;
import c.c.b.c.g.a.lr;
import c.c.b.c.g.a.ob0;
import c.c.b.c.g.a.s10;
import c.c.b.c.g.a.sn;
import c.c.b.c.g.a.tr;
import c.c.b.c.g.a.x10;
import app.ads.VidmediaAppInitListener;

import com.Downloader.VideoDownloader.download_feature.DownloadManager;
import com.Downloader.VideoDownloader.download_feature.DownloadService;

public class VidmediaApp extends Application {

    public android.content.Intent downloadManagerIntent;
    public android.content.Intent downloadServiceIntent;
    /**
     * Set in onCreate, which Android runs before any activity of the process, so activities can
     * reach the app through this field.
     */
    public static VidmediaApp instance;
    /**
     * Null means no screen claims the back button, and MainActivity then falls through to its exit
     * flow.
     */
    public MainActivity.BackHandler backHandler;

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        downloadManagerIntent = new Intent(getApplicationContext(), DownloadManager.class);
        downloadServiceIntent = new Intent(getApplicationContext(), DownloadService.class);

        // Mobile Ads SDK initialization
        VidmediaAppInitListener initListener = VidmediaAppInitListener.INSTANCE;
        hq adsManager = hq.a();
        // Under the lock, adsManager.d and adsManager.e pick one of three paths. With d set, the
        // listener is only queued. With e set, it is called at once with adsManager.c(). With
        // neither, d is set to true before the start-up steps, so a second caller takes the first
        // path.
        synchronized (adsManager.b) {
            if (adsManager.d) {
                hq.a().a.add(initListener);
            } else if (adsManager.e) {
                initListener.a(adsManager.c());
            } else {
                adsManager.d = true;
                hq.a().a.add(initListener);
                try {
                    // s10.b is created on first use and reused afterwards.
                    if (s10.b == null) {
                        s10.b = new s10();
                    }
                    s10.b.a(this, null);
                    adsManager.d(this);
                    adsManager.c_4.t2(new gq(adsManager));
                    adsManager.c_4.f2(new x10());
                    adsManager.c_4.b();
                    adsManager.c_4.c2(null, new b_2<>(null));
                    tr.a(this);
                    lr<Boolean> initFlag = tr.c3;
                    // When the flag read through sn.d.c is false and adsManager.b() does not end
                    // in "0", the message is logged and the listener is reached later through eq
                    // posted on ob0.b.
                    if (!sn.d.c.a(initFlag).booleanValue() && !adsManager.b().endsWith("0")) {
                        a_2.K3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsManager.g = new fq(adsManager);
                        ob0.b.post(new eq(adsManager, initListener));
                    }
                } catch (RemoteException e) {
                    // After a logged RemoteException, d stays true, so later callers are still
                    // only queued.
                    a_2.i4("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        new AppOpenManager(this);

    }

}
