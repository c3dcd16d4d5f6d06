/*
 * When its c(...) override runs, hides whichever main-screen ad frame is in use on this device.
 * The choice follows the same API-level split as MainNativeAdListener, and a null frame is
 * skipped.
 */
package app.ads;

import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

import com.Downloader.VideoDownloader.MainActivity;

public class MainBannerAdListener extends c.c.b.c.a.c_2 {
    public final MainActivity activity;

    public MainBannerAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(c.c.b.c.a.m error) {
        // Below API 24 (Android N) the small frame is the one in use; from API 24 on it is the
        // full-size frame.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            FrameLayout nativeAdViewSmall = activity.nativeAdViewSmall;
            if (nativeAdViewSmall != null)
                nativeAdViewSmall.setVisibility(View.GONE);
        } else {
            FrameLayout nativeAdView = activity.nativeAdView;
            if (nativeAdView != null)
                nativeAdView.setVisibility(View.GONE);
        }
    }
}
