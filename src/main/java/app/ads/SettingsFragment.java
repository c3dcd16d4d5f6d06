/*
 * Builds the settings screen inside the main activity. It inflates the layout once, binds the
 * vibrate and sound switches to a private "settings" store, routes the rate, share and more-apps
 * rows through onClick, and registers itself as the app-wide back handler. onViewCreated then
 * assembles a native ad loader whose two listeners fill or hide adTemplateView, so onCreateView
 * must have set that field first. handleBack notifies the browser fragment and removes this
 * fragment.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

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

import com.Downloader.VideoDownloader.MainActivity;
import com.Downloader.VideoDownloader.R;
import com.Downloader.VideoDownloader.VidmediaApp;
import com.google.android.ads.nativetemplates.TemplateView;

import java.util.Objects;

public class SettingsFragment extends BaseFragment implements MainActivity.BackHandler, View.OnClickListener {

    /**
     * Caches the inflated layout. Once it is non-null, later onCreateView calls return the same
     * view without inflating again or re-adding listeners.
     */
    public View rootView = null;
    /**
     * Looked up in onCreateView and read by the listeners that onViewCreated registers, which make
     * it visible or gone.
     */
    public TemplateView adTemplateView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        if (null == rootView) {
            // Passing false leaves attaching to the fragment system; attaching here as well would
            // give the view two parents.
            rootView = inflater.inflate(R.layout.settings, container, false);
            this.adTemplateView = rootView.findViewById(R.id.smallNativeAdView);

            // Throws NullPointerException here if getMainActivity() returns null, before the back
            // handler is registered.
            Objects.requireNonNull(getMainActivity());
            // Stores this fragment as the single app-wide backHandler, replacing any earlier one.
            VidmediaApp.instance.backHandler = this;

            // getContext() must be non-null here, which holds while the fragment is attached.
            final SharedPreferences preferences = getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);

            Switch vibrateSwitch = rootView.findViewById(R.id.vibrateSwitch);
            // Both switches read true when nothing has been stored yet. Their keys are string
            // resources, so a switch and its listener always use the same key.
            vibrateSwitch.setChecked(preferences.getBoolean(getString(R.string.vibrateON), true));
            vibrateSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // commit() writes to storage synchronously before returning, on the thread
                    // that fires the listener.
                    preferences.edit().putBoolean(getString(R.string.vibrateON), isChecked).commit();
                }
            });

            Switch soundSwitch = rootView.findViewById(R.id.soundSwitch);
            soundSwitch.setChecked(preferences.getBoolean(getString(R.string.soundON), true));
            soundSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    preferences.edit().putBoolean(getString(R.string.soundON), isChecked).commit();
                }
            });

            //Rate App Button
            TextView rateTextView = rootView.findViewById(R.id.rateApp);
            // All three rows share this fragment as their listener, and onClick tells them apart
            // by view id.
            rateTextView.setOnClickListener(this);

            //Share App Button
            TextView shareTextView = rootView.findViewById(R.id.shareApp);
            shareTextView.setOnClickListener(this);

            //More Apps Button
            TextView moreAppsTextView = rootView.findViewById(R.id.moreApp);
            moreAppsTextView.setOnClickListener(this);
        }
        return rootView;
    }

    @Override
    public void handleBack() {
        // The browser fragment is notified while this fragment is still attached, and only then is
        // the removal committed.
        getMainActivity().browserFragment.onSettingsClosed();

        // commit() schedules the removal; it does not take effect before this method returns.
        this.getParentFragmentManager().beginTransaction().remove(this).commit();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rateApp: {
                try {
                    // Tries the store-app scheme first. If no activity handles it, the
                    // ActivityNotFoundException makes it retry with the same id query on the web
                    // details page. An exception from that second call leaves onClick.
                    startActivity(buildStoreIntent("market://details"));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(buildStoreIntent("https://play.google.com/store/apps/details"));
                }
            }
            break;

            case R.id.shareApp: {
                String shareApp = getString(R.string.share_msg);
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The share text is the share_msg resource, then a newline, then a fixed store
                // link that uses a hard-coded package id rather than getPackageName().
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareApp + "\nhttps://play.google.com/store/apps/details?id=com.Downloader.VideoDownloader");
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
            break;

            case R.id.moreApp: {
                // Opens the developer page through any handler of ACTION_VIEW. Unlike the rate
                // row, there is no ActivityNotFoundException fallback.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=SampleStudio")));
            }
            break;
        }
    }

    /**
     * Builds the query from the running package name: baseUrl "x" with package "p" gives the URI
     * "x?id=p".
     */
    public final Intent buildStoreIntent(String baseUrl) {
        Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(String.format("%s?id=%s", baseUrl, getContext().getPackageName())));
        // NO_HISTORY keeps the opened page off the back stack once the user leaves it.
        // MULTIPLE_TASK with NEW_DOCUMENT opens it as a separate document task rather than inside
        // this app's task.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        rateIntent.addFlags(flags);
        return rateIntent;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Assembles and starts a native ad load in a fixed order: builder, native listener, banner
        // listener, options, loader, request. Each remote call has its own catch that logs the
        // failure, so one failure does not skip the later steps.
        MainActivity activity = getMainActivity();
        String adUnitId = getString(R.string.admob_native);
        c.c.b.c.c.a_2.j(activity, "context cannot be null");
        on clientFactory = qn.f.b;
        x10 adapterCreator = new x10();
        Objects.requireNonNull(clientFactory);
        // The listeners and options set below all go through this one loaderBuilder, so they apply
        // to the loader that loaderBuilder.b() yields.
        ho loaderBuilder = (ho) new ln(clientFactory, activity, adUnitId, adapterCreator).d(activity, false);
        // This listener shows and fills adTemplateView; the SettingsBannerAdListener set next
        // hides it.
        SettingsNativeAdListener nativeAdListener = new SettingsNativeAdListener(this);
        try {
            loaderBuilder.O2(new d50(nativeAdListener));
        } catch (RemoteException e) {
            c.c.b.c.c.a_2.i4("Failed to add google native ad listener", e);
        }
        SettingsBannerAdListener adListener = new SettingsBannerAdListener(this);
        try {
            loaderBuilder.h1(new km(adListener));
        } catch (RemoteException e) {
            c.c.b.c.c.a_2.i4("Failed to set AdListener.", e);
        }
        try {
            loaderBuilder.Y2(new wt(4, false, -1, false, 1, null, false, 0));
        } catch (RemoteException e) {
            c.c.b.c.c.a_2.i4("Failed to specify native ad options", e);
        }
        c.c.b.c.a.e adLoader;
        try {
            // If building throws, the catch still builds a loader around an nq wrapping a new oq,
            // so adLoader is assigned on both paths before the request below.
            adLoader = new c.c.b.c.a.e(activity, loaderBuilder.b(), rm.a);
        } catch (RemoteException e) {
            c.c.b.c.c.a_2.T3("Failed to build AdLoader.", e);
            oq emptyLoader = new oq();
            adLoader = new c.c.b.c.a.e(activity, new nq(emptyLoader), rm.a);
        }
        aq requestBuilder = new aq();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        bq adRequest = new bq(requestBuilder);
        try {
            // A RemoteException here is only logged; neither ad listener is called from this
            // catch.
            adLoader.c_4.X(adLoader.a.a(adLoader.b, adRequest));
        } catch (RemoteException e) {
            c.c.b.c.c.a_2.T3("Failed to load ad.", e);
        }
    }
}
