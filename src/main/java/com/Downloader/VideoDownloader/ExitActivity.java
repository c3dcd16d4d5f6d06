/*
 * Shows an exit screen with rate, exit and cancel buttons. When the layout has a native ad
 * template, it also requests one native ad for it. The ad loader builder gets a native listener, a
 * banner listener and ad options, each step in its own try, so a RemoteException in one step is
 * logged and the rest still run. All three buttons close the screen: rate opens a store page,
 * while exit and cancel return RESULT_OK with a boolean "finish" extra, true for exit and false
 * for cancel.
 */
package com.Downloader.VideoDownloader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import c.c.b.c.a.e;
import c.c.b.c.g.a.aq;
import c.c.b.c.g.a.bq;
import c.c.b.c.g.a.d50;
import c.c.b.c.g.a.ho;
import c.c.b.c.g.a.km;
import c.c.b.c.g.a.ln;
import c.c.b.c.g.a.nq;
import c.c.b.c.g.a.on;
import c.c.b.c.g.a.oq;
import c.c.b.c.g.a.qn;
import c.c.b.c.g.a.rm;
import c.c.b.c.g.a.wt;
import c.c.b.c.g.a.x10;

import app.ads.ExitBannerAdListener;
import app.ads.ExitNativeAdListener;

import com.google.android.ads.nativetemplates.TemplateView;

import java.util.Objects;

public class ExitActivity extends AppCompatActivity {
    public Button rateButton;
    public Button exitButton;
    public Button cancelButton;
    public TemplateView nativeAdView;


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        rateButton = findViewById(R.id.btnRate);
        exitButton = findViewById(R.id.btnExit);
        cancelButton = findViewById(R.id.btnCancel);

        nativeAdView = findViewById(R.id.nativeAdView);
        // Without the template view no ad is requested, and the buttons below are still wired.
        if (nativeAdView != null) {
            Context applicationContext = getApplicationContext();
            String adUnitId = getString(R.string.admob_native);
            c.c.b.c.c.a_2.j(applicationContext, "context cannot be null");
            on remoteClient = qn.f.b;
            x10 adapters = new x10();
            Objects.requireNonNull(remoteClient);
            // The builder gets the application context rather than the activity, and the ad unit
            // id from R.string.admob_native.
            ho loaderBuilder = (ho) new ln(remoteClient, applicationContext, adUnitId, adapters).d(applicationContext, false);
            ExitNativeAdListener nativeAdListener = new ExitNativeAdListener(this);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                loaderBuilder.O2(new d50(nativeAdListener));
            } catch (RemoteException ex) {
                c.c.b.c.c.a_2.i4("Failed to add google native ad listener", ex);
            }
            ExitBannerAdListener adListener = new ExitBannerAdListener(this);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                loaderBuilder.h1(new km(adListener));
            } catch (RemoteException ex) {
                c.c.b.c.c.a_2.i4("Failed to set AdListener.", ex);
            }
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                loaderBuilder.Y2(new wt(4, false, -1, false, 1, null, false, 0));
            } catch (RemoteException ex) {
                c.c.b.c.c.a_2.i4("Failed to specify native ad options", ex);
            }
            e adLoader;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                adLoader = new e(applicationContext, loaderBuilder.b(), rm.a);
            } catch (RemoteException ex) {
                c.c.b.c.c.a_2.T3("Failed to build AdLoader.", ex);
                // The fallback loader means adLoader is assigned on both paths before the load
                // call below; in this case the load goes through nq rather than the built loader.
                adLoader = new e(applicationContext, new nq(new oq()), rm.a);
            }
            aq request = new aq();
            request.d.add("YOUR_TEST_DEVICE_ID");
            // The device id string is added to the request's d list before bq wraps the request.
            bq ad = new bq(request);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // Starts the load: adLoader.a turns the context and request into the object passed
                // to X on adLoader.c_4.
                adLoader.c_4.X(adLoader.a.a(adLoader.b, ad));
            } catch (RemoteException ex) {
                c.c.b.c.c.a_2.T3("Failed to load ad.", ex);
            }
        }

        rateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.play_rate_url) + getPackageName()));
                startActivity(rateIntent);

                // No setResult call is made on this path, so the caller gets the default
                // RESULT_CANCELED.
                finish();
            }
        });
        exitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("finish", true);
                setResult(RESULT_OK, resultIntent);
                finish();
                // Ends the whole process right after finish is requested.
                System.exit(0);

            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent resultIntent = new Intent();
                // This uses the same result code as exit; only the "finish" extra tells the two
                // apart.
                resultIntent.putExtra("finish", false);
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        });
    }
}
