/*
 * Ties three overrides to the main screen's interstitial. a() does nothing, b(...) logs the
 * error's b field at debug level, and c() clears the activity's interstitialAd through the wrapped
 * callback.
 */
package app.ads;

import android.util.Log;

import com.Downloader.VideoDownloader.MainActivity;

public class MainFullScreenCallback extends c.c.b.c.a.l {
    public final MainActivity.InterstitialCallback callback;

    public MainFullScreenCallback(MainActivity.InterstitialCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a() {
    }

    @Override
    public void b(c.c.b.c.a.a_2 adError) {
        String error = adError.b;
        Log.d("The adfailed to show.", error);
    }

    @Override
    public void c() {
        callback.mainActivity.interstitialAd = null;
    }
}
