// Stand-in for the Mobile Ads SDK's InterstitialAd: an ad service that answers every load with no fill (code 3) through the listener on the main looper, so no ad is ever loaded or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        final AdListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> l.onAdFailedToLoad(3));
    }

    /** Nothing has loaded, so there is nothing to show. */
    public void show() {
    }
}
