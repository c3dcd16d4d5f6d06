/*
 * Handles both outcomes of the splash interstitial load. a(...) clears the ad, moves on to the
 * main activity and logs the error. b(...) stores the loaded ad, attaches a
 * SplashFullScreenCallback that owns the later move to the main activity, and shows the ad at
 * once.
 */
package app.ads;

import android.util.Log;

import com.Downloader.VideoDownloader.SplashActivity;

public class SplashAdLoadCallback extends c.c.b.c.a.z.b_2 {
    public final SplashActivity activity;

    public SplashAdLoadCallback(SplashActivity activity) {
        this.activity = activity;
    }


    @Override
    public void a(c.c.b.c.a.m loadError) {
        activity.interstitialAd = null;
        SplashActivity.openMainActivity(activity);
        Log.e("LOG", "The adfailed to load." + loadError.b);
    }

    @Override
    public void b(Object loadedAd) {
        // Throws ClassCastException if the loaded object is not an a_2.
        c.c.b.c.a.z.a_2 interstitialAd = (c.c.b.c.a.z.a_2) loadedAd;
        activity.interstitialAd = interstitialAd;
        // The callback is attached before d(splashActivity) is called, so it is in place for every
        // event of this display.
        interstitialAd.b(new SplashFullScreenCallback(this));

        SplashActivity splashActivity = SplashAdLoadCallback.this.activity;
        c.c.b.c.a.z.a_2 ad = splashActivity.interstitialAd;
        if (ad != null) {
            ad.d(splashActivity);
        }
    }
}
