/*
 * Its a(...) override puts the received ad into the exit screen's native ad view: it makes the
 * view visible, passes a new a_2 to setStyles, then sets the ad.
 */
package app.ads;

import android.view.View;

import com.Downloader.VideoDownloader.ExitActivity;

public final class ExitNativeAdListener implements c.c.b.c.a.b0.b_2.c_2 {
    public final ExitActivity activity;

    public ExitNativeAdListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.c.b.c.a.b0.b_2 ad) {
        c.c.b.a.a.a_2 styles = new c.c.b.a.a.a_2();
        // nativeAdView is not null-checked here, so it must already be bound when this runs.
        activity.nativeAdView.setVisibility(View.VISIBLE);
        activity.nativeAdView.setStyles(styles);
        activity.nativeAdView.setNativeAd(ad);
    }
}
