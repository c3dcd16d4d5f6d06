package app.ads;

import android.os.Build;
import android.view.View;

import com.Downloader.VideoDownloader.MainActivity;

public final class MainNativeAdListener implements c.c.b.c.a.b0.b_2.c_2 {
    public final MainActivity activity;

    public MainNativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.c.b.c.a.b0.b_2 ad) {
        // One new a_2 is built per ad and handed to whichever view ends up showing it.
        c.c.b.a.a.a_2 styles = new c.c.b.a.a.a_2();
        // Older devices show the ad in the small view.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Each branch hides the other view before filling its own, so at most one of the two
            // ad views is visible. Both views must be non-null.
            activity.nativeAdView.setVisibility(View.GONE);
            activity.nativeAdViewSmall.setVisibility(View.VISIBLE);
            activity.nativeAdViewSmall.setStyles(styles);
            activity.nativeAdViewSmall.setNativeAd(ad);
        } else {
            activity.nativeAdViewSmall.setVisibility(View.GONE);
            activity.nativeAdView.setVisibility(View.VISIBLE);
            activity.nativeAdView.setStyles(styles);
            activity.nativeAdView.setNativeAd(ad);
        }
    }
}
