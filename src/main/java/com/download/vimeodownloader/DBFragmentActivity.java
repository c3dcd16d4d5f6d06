/*
 * Gives the Vimeo screens a support FragmentActivity with two helpers. One is an interstitial ad,
 * requested on demand and shown as soon as it loads. The other is a quit dialog whose positive
 * button finishes the activity.
 */
package com.download.vimeodownloader;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ypyproductions.dialog.utils.AlertDialogUtils;
import com.ypyproductions.dialog.utils.AlertDialogUtils.IOnDialogListener;

/** Base activity of the Vimeo screen: support fragment manager, interstitial slot, quit dialog. */
public class DBFragmentActivity extends FragmentActivity {

	private InterstitialAd interstitial;

	/** Asks the ad service for an interstitial and shows it once it has loaded. */
	public void showIntertestialAds() {
		// The ad object and its listener are made once and reused; each call asks for a fresh ad.
		if (interstitial == null) {
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			interstitial.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					// Shown from the load callback, so the ad appears whenever loading completes,
					// not when the method returns.
					interstitial.show();
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					// A failed load shows nothing; the next call tries again.
					Log.d("Ads", "Interstitial failed to load (error " + errorCode + "): nothing to show");
				}
			});
		}
		interstitial.loadAd(new AdRequest.Builder().build());
	}

	public void showQuitDialog() {
		AlertDialogUtils.createFullDialog(this, R.drawable.ic_launcher, R.string.title_quit, R.string.yes_quit, R.string.no_quit, R.string.descript_quit, new IOnDialogListener() {
			@Override
			public void onClickButtonPositive() {
				finish();
			}

			// Choosing No leaves the activity running.
			@Override
			public void onClickButtonNegative() {
			}
		}).show();
	}
}
