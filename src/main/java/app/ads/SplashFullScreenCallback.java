/*
 * a() and b(...) both open the main activity from the splash screen; b(...) first logs the error's
 * b field. c() only clears the splash activity's interstitialAd and does not navigate.
 */
package app.ads;

import android.util.Log;

import com.Downloader.VideoDownloader.SplashActivity;

public class SplashFullScreenCallback extends c.c.b.c.a.l {
    public final SplashAdLoadCallback loadCallback;

    public SplashFullScreenCallback(SplashAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void a() {
        SplashActivity.openMainActivity(loadCallback.activity);
    }

    @Override
    public void b(c.c.b.c.a.a_2 adError) {
        String error = adError.b;
        Log.d("The adfailed to show.", error);
        SplashActivity.openMainActivity(loadCallback.activity);
    }

    @Override
    public void c() {
        SplashActivity activity = loadCallback.activity;
        activity.interstitialAd = null;
    }
}
