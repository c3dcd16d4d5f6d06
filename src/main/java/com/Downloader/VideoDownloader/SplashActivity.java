/*
 * Requests an interstitial for the ad unit in R.string.ad_inters, passing the result to
 * SplashAdLoadCallback, then shows a fullscreen splash layout; openMainActivity is the static exit
 * to MainActivity.
 */
package com.Downloader.VideoDownloader;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import c.c.b.c.a.f;
import app.ads.SplashAdLoadCallback;

public class SplashActivity extends AppCompatActivity {

    public c.c.b.c.a.z.a_2 interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        f adRequest = new f(new f.a_2());
        // Sending the request before the window setup is allowed, because requestWindowFeature
        // only has to precede setContentView.
        c.c.b.c.a.z.a_2.a(this, getString(R.string.ad_inters), adRequest, new SplashAdLoadCallback(this));

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
    }

    public static void openMainActivity(SplashActivity activity)
    {
        activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
        // Finishing removes the splash from the back stack, so back from MainActivity does not
        // return here.
        activity.finish();
    }

}
