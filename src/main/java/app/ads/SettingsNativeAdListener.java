/*
 * Its a(...) override shows the settings fragment's adTemplateView, passes a new a_2 to setStyles
 * and sets the received ad. The view must already be bound by onCreateView.
 */
package app.ads;

import android.view.View;

public final class SettingsNativeAdListener implements c.c.b.c.a.b0.b_2.c_2 {
    public final SettingsFragment fragment;

    public SettingsNativeAdListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(c.c.b.c.a.b0.b_2 nativeAd) {
        c.c.b.a.a.a_2 styles = new c.c.b.a.a.a_2();
        fragment.adTemplateView.setVisibility(View.VISIBLE);
        fragment.adTemplateView.setStyles(styles);
        fragment.adTemplateView.setNativeAd(nativeAd);
    }
}
