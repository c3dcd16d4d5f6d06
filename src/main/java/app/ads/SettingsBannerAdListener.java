/*
 * When its c(...) override runs, hides the settings fragment's ad template view so the slot takes
 * no space. A null view is skipped.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;

public class SettingsBannerAdListener extends c.c.b.c.a.c_2 {
    public final SettingsFragment fragment;

    public SettingsBannerAdListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void c(c.c.b.c.a.m error) {
        FrameLayout adTemplateView = fragment.adTemplateView;
        if (adTemplateView != null)
            adTemplateView.setVisibility(View.GONE);
    }
}
