/*
 * When its c(...) override runs, hides the exit screen's native ad frame so the empty slot takes
 * no layout space. A null frame is skipped.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;

import com.Downloader.VideoDownloader.ExitActivity;

public class ExitBannerAdListener extends c.c.b.c.a.c_2 {
    public final ExitActivity activity;

    public ExitBannerAdListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(c.c.b.c.a.m error) {
        FrameLayout nativeAdView = activity.nativeAdView;
        if (nativeAdView != null)
            nativeAdView.setVisibility(View.GONE);
    }
}
