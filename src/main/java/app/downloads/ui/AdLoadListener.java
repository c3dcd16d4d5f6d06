/*
 * Hides the DownloadsFragment's ad view when the inherited callback c runs, without reading its
 * argument. onViewCreated registers an instance with the builder, and NativeAdListener shows the
 * view again.
 */
package app.downloads.ui;

import android.view.View;
import android.widget.FrameLayout;

public class AdLoadListener extends c.c.b.c.a.c_2 {
    public final DownloadsFragment fragment;

    public AdLoadListener(DownloadsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // c.c.b.c.a.c_2
    public void c(c.c.b.c.a.m error) {
        FrameLayout frameLayout = this.fragment.adView;
        if (frameLayout != null) {
            // The empty slot takes no layout space.
            frameLayout.setVisibility(View.GONE);
        }
    }
}
