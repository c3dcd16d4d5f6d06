// Stand-in for the Mobile Ads SDK's banner AdView: an ad service that answers every load with no fill, so the slot stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize size) {
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "Banner " + adUnitId + ": no fill");
    }
}
