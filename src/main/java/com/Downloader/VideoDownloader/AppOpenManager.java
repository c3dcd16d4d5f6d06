/*
 * Keeps an app-open ad ready and hands it to the foreground activity each time the process starts.
 * The activity callbacks record the current activity and clear it on destroy; the ON_START
 * observer then passes a cached ad to that activity or starts a load. loadAd skips the request
 * when a fresh ad exists; otherwise it sends one whose Callback stores the ad and its load time.
 * isAdAvailable treats a cached ad as usable for four hours after loading.
 */
package com.Downloader.VideoDownloader;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import c.c.b.c.a.m;
import c.c.b.c.a.u.a_2;
import c.c.b.c.g.a.ah;
import c.c.b.c.g.a.an;
import c.c.b.c.g.a.aq;
import c.c.b.c.g.a.bq;
import c.c.b.c.g.a.in;
import c.c.b.c.g.a.lo;
import c.c.b.c.g.a.on;
import c.c.b.c.g.a.qn;
import c.c.b.c.g.a.rm;
import c.c.b.c.g.a.sm;
import c.c.b.c.g.a.x10;

import app.ads.AppOpenFullScreenCallback;

import java.util.Date;
import java.util.Objects;

/**
 * The constructor registers this object for activity callbacks and with the process lifecycle.
 * A second instance would receive every event twice.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public a_2 appOpenAd = null;
    public Activity currentActivity;
    public a_2.a_3 loadCallback;
    public final VidmediaApp application;
    /**
     * Static, so the flag is shared by all instances; onStart reads it before using the cached ad.
     */
    public static boolean isShowingAd = false;
    public long loadTime = 0;

    public AppOpenManager(VidmediaApp application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    public void onActivityResumed(Activity activity) {
        currentActivity = activity;

    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {

    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the field, even if it was not the current one.
        currentActivity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // With no fresh ad, or while isShowingAd is true, this starts a load instead; loadAd
        // itself returns at once if a fresh ad exists.
        if (!isShowingAd && isAdAvailable()) {
            appOpenAd.b(currentActivity);
        } else {
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }
    //request ad//
    public class Callback extends a_2.a_3 {
        public final AppOpenManager appOpenManager = AppOpenManager.this;

            @Override
            public void b(Object loaded) {
                a_2 ad = (a_2) loaded;
                Log.e("AppOpenManager", "  on ad loaded");
                appOpenAd = ad;
                // The load time is stored in epoch milliseconds and read by isAdAvailable for the
                // four-hour limit.
                loadTime = (new Date()).getTime();
                // The full-screen callback receives this Callback, which exposes the manager
                // through appOpenManager.
                AppOpenFullScreenCallback fullScreenContentCallback=new AppOpenFullScreenCallback(this);
                appOpenAd.a(fullScreenContentCallback);
            }

            @Override
            public void a(m loadAdError) {
                Log.e("AppOpenManager", "==> onAdFailedToLoad => message : " + loadAdError.b);
                Log.e("AppOpenManager", "==> onAdFailedToLoad => info: " + loadAdError.c());
            }
    }

    public void loadAd() {
        if(isAdAvailable())return;
        loadCallback = new Callback();

        aq request = new aq();
        request.d.add("YOUR_TEST_DEVICE_ID");
        bq att = new bq(request);
        c.c.b.c.c.a_2.j(application, "Context cannot be null.");
        c.c.b.c.c.a_2.j("YOUR_AD_UNIT_ID", "adUnitId cannot be null.");
        x10 adapters = new x10();
        rm requestFactory = rm.a;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            sm size = sm.t();
            on remoteClient = qn.f.b;
            Objects.requireNonNull(remoteClient);
            lo remoteManager = (lo) new in(remoteClient, application, size, "YOUR_AD_UNIT_ID", adapters).d(application, false);
            an settings = new an(1);
            // When d returns null, no request is sent and the callback is not invoked.
            if (remoteManager != null) {
                remoteManager.e2(settings);
                // The callback is attached before the request is issued, so the load result has a
                // receiver.
                remoteManager.x0(new ah(loadCallback, "YOUR_AD_UNIT_ID"));
                remoteManager.X(requestFactory.a(application, att));
            }
        } catch (RemoteException ex) {
            c.c.b.c.c.a_2.q4("#007 Could not call remote method.", ex);
        }
    }

    public boolean isAdAvailable() {
        // 4 × 3,600,000 ms = 14,400,000 ms: an ad loaded at time T counts as available until just
        // before T + 4 h; a null ad is never available.
        return appOpenAd != null && (new Date().getTime() - loadTime < 4 * 3600000);
    }

}
