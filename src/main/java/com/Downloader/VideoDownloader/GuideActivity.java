/*
 * Shows a guide screen whose views open links. When the layout has a small native ad template, it
 * also requests one native ad for it. onClick reads a URL from the clicked view's tag and opens it
 * through a browsable VIEW intent. The ad request follows the same steps as the exit screen:
 * builder, native and banner listeners, options, loader and load, each guarded by its own try.
 */
package com.Downloader.VideoDownloader;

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

import app.ads.GuideBannerAdListener;
import app.ads.GuideNativeAdListener;

import com.google.android.ads.nativetemplates.TemplateView;

import java.util.Objects;

public class GuideActivity extends AppCompatActivity {
    public TemplateView nativeAdView;

    public void onClick(View v) {

        // The tag must be a String; any other tag type fails here with a ClassCastException.
        String url = (String) v.getTag();
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        // CATEGORY_BROWSABLE limits the match to activities that accept links opened from a
        // browser.
        i.addCategory(Intent.CATEGORY_BROWSABLE);
        i.setData(Uri.parse(url));
        startActivity(i);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        nativeAdView = findViewById(R.id.smallNativeAdView);

        if (nativeAdView != null) {
            String adUnitId = getString(R.string.admob_native);
            c.c.b.c.c.a_2.j(this, "context cannot be null");
            on remoteClient = qn.f.b;
            x10 adapters = new x10();
            Objects.requireNonNull(remoteClient);
            // Unlike the exit screen, the activity itself is passed as the context to the builder
            // and the loader.
            ho loaderBuilder = (ho) new ln(remoteClient, this, adUnitId, adapters).d(this, false);
            GuideNativeAdListener nativeAdListener = new GuideNativeAdListener(this);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                loaderBuilder.O2(new d50(nativeAdListener));
            } catch (RemoteException ex) {
                c.c.b.c.c.a_2.i4("Failed to add google native ad listener", ex);
            }
            GuideBannerAdListener adListener = new GuideBannerAdListener(this);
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
                adLoader = new e(this, loaderBuilder.b(), rm.a);
            } catch (RemoteException ex) {
                c.c.b.c.c.a_2.T3("Failed to build AdLoader.", ex);
                // The fallback loader keeps adLoader assigned if building fails, so the load step
                // below still runs.
                adLoader = new e(this, new nq(new oq()), rm.a);
            }
            aq request = new aq();
            // The request carries the device id string in its d list before bq wraps it.
            request.d.add("YOUR_TEST_DEVICE_ID");
            bq ad = new bq(request);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // Starts the load by passing the activity and the wrapped request through
                // adLoader.a to X on adLoader.c_4.
                adLoader.c_4.X(adLoader.a.a(adLoader.b, ad));
            } catch (RemoteException ex) {
                c.c.b.c.c.a_2.T3("Failed to load ad.", ex);
            }
        }
        Button next=findViewById(R.id.btn_next);


    }

    @Override
    public void onDestroy() {
        // Nothing beyond the superclass teardown runs here.
        super.onDestroy();

    }
}
