package com.download.vimeodownloader;

import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;

import com.ypyproductions.dialog.utils.AlertDialogUtils;
import com.ypyproductions.dialog.utils.AlertDialogUtils.IOnDialogListener;

/** Base activity of the Vimeo screen: support fragment manager, interstitial slot, quit dialog. */
public class DBFragmentActivity extends FragmentActivity {

	/** The ad service answers every interstitial load with no fill, so there is never one to show. */
	public void showIntertestialAds() {
		Log.d("Ads", "Interstitial: no fill, nothing to show");
	}

	public void showQuitDialog() {
		AlertDialogUtils.createFullDialog(this, R.drawable.ic_launcher, R.string.title_quit, R.string.yes_quit, R.string.no_quit, R.string.descript_quit, new IOnDialogListener() {
			@Override
			public void onClickButtonPositive() {
				finish();
			}

			@Override
			public void onClickButtonNegative() {
			}
		}).show();
	}

	/** Back is handled in onKeyDown (web history or the quit dialog); it is not tracked, so key up does not finish too. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
}
