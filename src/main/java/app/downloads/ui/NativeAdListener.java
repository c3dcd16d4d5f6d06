/*
 * When callback a delivers its argument, shows the DownloadsFragment's ad view, passes a new a_2
 * to setStyles and then the argument to setNativeAd. Nothing happens if the view has not been
 * inflated yet.
 */
package app.downloads.ui;

import android.view.View;
import android.widget.FrameLayout;

public final class NativeAdListener implements c.c.b.c.a.b0.b_2.c_2 {
    public final DownloadsFragment fragment;

    public NativeAdListener(DownloadsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(c.c.b.c.a.b0.b_2 unifiedNativeAd) {
        DownloadsFragment fragment = this.fragment;
        c.c.b.a.a.a_2 styles = new c.c.b.a.a.a_2();
        FrameLayout adView = fragment.adView;
        if (adView != null) {
            adView.setVisibility(View.VISIBLE);
            fragment.adView.setStyles(styles);
            fragment.adView.setNativeAd(unifiedNativeAd);
        }
    }
}
