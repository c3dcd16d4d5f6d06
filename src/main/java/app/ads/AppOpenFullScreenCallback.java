/*
 * Connects three overrides of its base class to the app-open ad manager found through the wrapped
 * callback: a() drops the held ad, clears the static showing flag and calls loadAd; b(...) does
 * nothing; c() sets the showing flag.
 */
package app.ads;

import com.Downloader.VideoDownloader.AppOpenManager;

public class AppOpenFullScreenCallback extends c.c.b.c.a.l {
    public final AppOpenManager.Callback callback;

    public AppOpenFullScreenCallback(AppOpenManager.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void a() {
        AppOpenManager appOpenManager = callback.appOpenManager;
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.loadAd();
    }

    @Override
    public void b(c.c.b.c.a.a_2 error) {

    }

    @Override
    public void c() {
        AppOpenManager.isShowingAd = true;
    }
}
