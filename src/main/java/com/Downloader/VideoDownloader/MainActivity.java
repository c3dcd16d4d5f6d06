/*
 * Runs the app's main screen. A BrowserFragment tagged "BM" sits underneath. Overlay fragments
 * tagged "Downloads", "History", "Whatsapp", "Settings" and "Home" are added to or removed from
 * R.id.main_content by the bottom navigation, the toolbar buttons and back presses. Text from the
 * search bar becomes either a URL or a Google search URL and goes to browserFragment.loadUrl. Back
 * presses go first to whichever overlay is present, then to VidmediaApp.instance.backHandler, and
 * last to an exit screen whose result can finish the activity. fragmentManager is set only in
 * onCreate, so every show method and the navigation listener rely on onCreate having run first.
 */
package com.Downloader.VideoDownloader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import c.c.b.c.a.e;
import c.c.b.c.a.f;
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
import app.ads.MainBannerAdListener;
import app.ads.MainFullScreenCallback;
import app.ads.MainNativeAdListener;
import app.ads.MainSearchTextWatcher;
import app.ads.SettingsFragment;
import app.ads.SizeFormatter;
import app.ads.VideoSitesAdapter;
import app.ads.browser.BrowserFragment;
import app.ads.browser.TabFragment;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, TextView.OnEditorActionListener, BrowserFragment.BrowserCallback {

    /**
     * Read from R.string.adMode near the end of onCreate; only the value "0" enters the extra
     * block there.
     */
    public String adMode;
    public FragmentManager fragmentManager;
    /**
     * Receives every permission result forwarded by onRequestPermissionsResult, so it must be
     * assigned before any permission request completes.
     */
    public ActivityCompat.OnRequestPermissionsResultCallback permissionHelper;


    /**
     * Set by InterstitialCallback when a load succeeds and reset to null on the failure path, so
     * any code reading it must allow null.
     */
    public c.c.b.c.a.z.a_2 interstitialAd;

    //BrowserStuff Starts
    public BrowserFragment browserFragment;

    public LinearLayout toolbar;
    public ImageView searchCancelButton, searchButton;

    public int currentTab = 0;

    @Override
    public void onBackPressed() {

        // Each overlay branch calls handleBack without a null check, so it assumes backHandler is
        // set whenever one of these tagged fragments exists. It then resumes the browser and
        // selects the internet item, which runs NavListener for that item.
        if (fragmentManager.findFragmentByTag("Downloads") != null) {

            VidmediaApp.instance.backHandler.handleBack();
            browserFragment.onReturnToBrowser();
            navView.setSelectedItemId(R.id.navigation_internet);

        } else if (fragmentManager.findFragmentByTag("History") != null) {

            VidmediaApp.instance.backHandler.handleBack();
            browserFragment.onReturnToBrowser();
            navView.setSelectedItemId(R.id.navigation_internet);

        }else if (fragmentManager.findFragmentByTag("Whatsapp") != null) {

            VidmediaApp.instance.backHandler.handleBack();
            browserFragment.onReturnToBrowser();
            navView.setSelectedItemId(R.id.navigation_internet);

        } else if (fragmentManager.findFragmentByTag("Settings") != null) {

            VidmediaApp.instance.backHandler.handleBack();
            browserFragment.onReturnToBrowser();
            // Only the Settings branch also sets navView back to VISIBLE before reselecting the
            // internet item.
            navView.setVisibility(View.VISIBLE);
            navView.setSelectedItemId(R.id.navigation_internet);

        }else if(fragmentManager.findFragmentByTag("Home") != null)
        {

            VidmediaApp.instance.backHandler.handleBack();

            browserFragment.onReturnToBrowser();
            navView.setSelectedItemId(R.id.navigation_internet);
        }
        else
        {
            // With no overlay open, a registered backHandler takes the press. With none
            // registered, the exit screen opens under request code 1, which onActivityResult
            // checks. When the "is_rate" preference is true, this press does nothing.
            if (VidmediaApp.instance.backHandler != null) {
                VidmediaApp.instance.backHandler.handleBack();
            } else
                {
                Log.e("checkStatus ", "exitAlert " + SizeFormatter.getInstance(this).preferences.getBoolean("is_rate", false));
                if (!SizeFormatter.getInstance(this).preferences.getBoolean("is_rate", false))
                {
                    startActivityForResult(new Intent(this, ExitActivity.class), 1);
                }
            }

        }
    }

    /*BrowserStuff Ends*/

    //Ads Section
    public TemplateView nativeAdView,nativeAdViewSmall;

    @Override
    public void onClick(View v) {
        // The search, cancel, settings and home buttons all route here; any other view id passes
        // through the switch untouched.
        switch (v.getId()) {

            case R.id.btn_search:

                String query = searchBar.getText().toString();
                if (Patterns.WEB_URL.matcher(query).matches()) { //if queryString is valid URL.
                    if (!query.startsWith("http://") && !query.startsWith("https://")) query = "http://" + query;
                }
                else {
                    query = "https://google.com/search?q=" + Uri.encode(query);
                }

                browserFragment.loadUrl(query);

                break;

            case R.id.btn_search_cancel:
                searchBar.getText().clear();
                break;


            case R.id.btn_settings:
                openSettings();
                break;

            case R.id.btn_home:

                // Home shows the toolbar again and empties the search bar before resetting the
                // browser.
                toolbar.setVisibility(View.VISIBLE);
                searchBar.getText().clear();


                if (browserFragment.tabs.size() > 0) {
                    // Remove every open tab fragment
                    Iterator<TabFragment> iterator = browserFragment.tabs.iterator();
                    while (iterator.hasNext()) {
                        TabFragment tab = iterator.next();
                        FragmentManager fragmentManager = browserFragment.fragmentManager;
                        fragmentManager.beginTransaction().remove(tab).commit();
                        iterator.remove();
                    }



                    browserFragment.goHome();
                        // Clearing backHandler sends the next back press with no overlay down the
                        // exit path in onBackPressed.
                        VidmediaApp.instance.backHandler = null;
                        // Below API 24 the small native template is restored, and on API 24 and up
                        // the large one; either is switched on only when it is currently GONE.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            if (((MainActivity) browserFragment.activity).nativeAdViewSmall != null) {
                                if (((MainActivity) browserFragment.activity).nativeAdViewSmall.getVisibility() == View.GONE) {
                                    ((MainActivity) browserFragment.activity).nativeAdViewSmall.setVisibility(View.VISIBLE);
                                }

                            }
                        } else {
                            if (((MainActivity) browserFragment.activity).nativeAdView != null) {
                                if (((MainActivity) browserFragment.activity).nativeAdView.getVisibility() == View.GONE) {
                                    ((MainActivity) browserFragment.activity).nativeAdView.setVisibility(View.VISIBLE);
                                }


                            }
                        }
                } else {

                        // With no open tabs the same reset runs, but the native ad views are left
                        // as they are.
                        browserFragment.goHome();
                        VidmediaApp.instance.backHandler = null;
                    }


                break;

        }


    }
    /**
     * Removes the other overlays first, then adds a SettingsFragment only when none is attached,
     * so repeated taps never stack a second copy. The browser is told through beforeSettingsOpen
     * and onSettingsOpen before the transaction is committed.
     */
    public final void openSettings() {
        showHistory();
        showDownloads();
        showWhatsapp();
        showHome();

        Fragment settingsFrag = fragmentManager.findFragmentByTag("Settings");
        if (settingsFrag == null) {
            browserFragment.beforeSettingsOpen();
            browserFragment.onSettingsOpen();

            FragmentTransaction trans = fragmentManager.beginTransaction();

            SettingsFragment fragment = new SettingsFragment();
            trans.add(R.id.main_content, fragment, "Settings");

            trans.commit();
        }
    }

    public EditText searchBar;


    /**
     * Kept as a field so one NavListener instance is installed on navView in onCreate.
     */
    public final BottomNavigationView.OnNavigationItemSelectedListener navListener = new NavListener();

    public BottomNavigationView navView;

    @SuppressLint("CheckResult")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView or Android throws; the fullscreen
        // flag hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);

        // Both templates are looked up here; the home button later restores one or the other
        // depending on API level.
        nativeAdView = findViewById(R.id.nativeAdView);
        nativeAdViewSmall = findViewById(R.id.nativeAdViewSmall);

        // Set up the native ad loader
        Context applicationContext = getApplicationContext();
        String adUnitId = getString(R.string.admob_native);
        c.c.b.c.c.a_2.j(applicationContext, "context cannot be null");
        on clientFactory = qn.f.b;
        x10 adapterCreator = new x10();
        ho loaderDelegate = (ho) new ln(clientFactory, applicationContext, adUnitId, adapterCreator).d(applicationContext, false);

        // The native listener, the banner listener and the options are each set in their own try,
        // so a RemoteException in one is logged and the rest are still applied.
        MainNativeAdListener nativeAdListener = new MainNativeAdListener(this);
        try {
            loaderDelegate.O2(new d50(nativeAdListener));
        } catch (RemoteException ex) {
            c.c.b.c.c.a_2.i4("Failed to add google native ad listener", ex);
        }

        MainBannerAdListener adListener = new MainBannerAdListener(this);
        try {
            loaderDelegate.h1(new km(adListener));
        } catch (RemoteException ex) {
            c.c.b.c.c.a_2.i4("Failed to set AdListener.", ex);
        }


        // Native ad options
        try {
            loaderDelegate.Y2(new wt(4, false, -1, false, 1, null, false, 0));
        } catch (RemoteException ex) {
            c.c.b.c.c.a_2.i4("Failed to specify native ad options", ex);
        }

        // Build the AdLoader and request an ad.
        e build;
        // If building from loaderDelegate throws, a fallback is built instead, so build is never
        // null when the request is sent below.
        try {
            build = new e(applicationContext, loaderDelegate.b(), rm.a);
        } catch (RemoteException ex) {
            c.c.b.c.c.a_2.T3("Failed to build AdLoader.", ex);
            build = new e(applicationContext, new nq(new oq()), rm.a);
        }


        aq builderaq = new aq();
        builderaq.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        bq adRequest = new bq(builderaq);
        try {
            build.c_4.X(build.a.a(build.b, adRequest));
        } catch (RemoteException ex) {
            c.c.b.c.c.a_2.T3("Failed to load ad.", ex);
        }

        // The interstitial is requested on every onCreate, separately from the native ad above.
        loadInterstitialAd();


        Intent receivedIntent = getIntent();

        Uri incomingURI = receivedIntent.getData();


        // Must be assigned before the lookup below and before any show method or navigation
        // callback runs.
        fragmentManager = getSupportFragmentManager();

        // Looking up by tag reuses a fragment the system restored after recreation instead of
        // adding a second one.
        browserFragment = (BrowserFragment) getSupportFragmentManager().findFragmentByTag("BM");

        if (browserFragment == null) {

            browserFragment = new BrowserFragment();
            // Container id 0 adds the fragment without placing it in any view. activity is
            // assigned only when the fragment is created here.
            fragmentManager.beginTransaction().add(0, browserFragment, "BM").commit();
            //For Activity Callbacks
            browserFragment.activity = this;
        }

        navView = findViewById(R.id.nav_view);
        navView.setOnNavigationItemSelectedListener(navListener);
        // A null tint list makes the bottom navigation draw its icons in their own colors.
        navView.setItemIconTintList(null);

        //BrowserStuff Starts
        toolbar = findViewById(R.id.toolbar);

        searchCancelButton = findViewById(R.id.btn_search_cancel);
        searchCancelButton.setOnClickListener(this);
        searchButton = findViewById(R.id.btn_search);

        searchBar = findViewById(R.id.et_search_bar);
        searchBar.addTextChangedListener(new MainSearchTextWatcher(this));
        searchBar.setOnEditorActionListener(this);


        searchButton.setOnClickListener(this);


        ImageView homeButton = findViewById(R.id.btn_home);

        homeButton.setOnClickListener(this);

        ImageView settingsButton = findViewById(R.id.btn_settings);

        settingsButton.setOnClickListener(this);

        final RecyclerView recyclerView = findViewById(R.id.rvVideoSitesList);
        // Video sites are shown in a two-column grid fed by VideoSitesAdapter.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new VideoSitesAdapter(this));



        adMode = this.getString(R.string.adMode);


        if(adMode.equals("0"))
        {
            // Test-device request setup; the built collections are not used further.
            HashSet<String> keywords = new HashSet<>();
            new Bundle();
            HashMap<String, Object> extras = new HashMap<>();
            HashSet<String> testDevices = new HashSet<>();
            new Bundle();
            HashSet<String> exclusions = new HashSet<>();
            new ArrayList<String>();

            testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");

            Collections.unmodifiableSet(keywords);
            Collections.unmodifiableMap(extras);
            Collections.unmodifiableSet(testDevices);
            Collections.unmodifiableSet(exclusions);

        }

    }


    /**
     * Removes the "Downloads" fragment if it is attached and does nothing otherwise; the show
     * methods below follow the same pattern for their own tags.
     */
    public final void showDownloads() {
        Fragment downloadsFrag = fragmentManager.findFragmentByTag("Downloads");
        if (downloadsFrag != null) {

            fragmentManager.beginTransaction().remove(downloadsFrag).commit();

        }
    }

    public final void showHistory() {
        Fragment historyFrag = fragmentManager.findFragmentByTag("History");
        if (historyFrag != null) {

            fragmentManager.beginTransaction().remove(historyFrag).commit();

        }
    }

    public final void showHome() {
        Fragment homeFrag = fragmentManager.findFragmentByTag("Home");
        if (homeFrag != null) {

            fragmentManager.beginTransaction().remove(homeFrag).commit();
        }
    }

    public final void showSettings() {
        Fragment settingsFrag = fragmentManager.findFragmentByTag("Settings");
        if (settingsFrag != null) {

            fragmentManager.beginTransaction().remove(settingsFrag).commit();

        }

    }

    public final void showWhatsapp() {
        Fragment whatsappFrag = fragmentManager.findFragmentByTag("Whatsapp");
        if (whatsappFrag != null) {

            fragmentManager.beginTransaction().remove(whatsappFrag).commit();
        }
    }


    public final class NavListener implements BottomNavigationView.OnNavigationItemSelectedListener {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()) {


                // Each case removes the overlays of the other items. History and Whatsapp add no
                // fragment of their own here, and Internet leaves any "Home" fragment in place.
                // Returning true lets the bar mark the item as selected; unknown ids return false.
                case R.id.navigation_history:
                    showHistory();
                    showDownloads();
                    showWhatsapp();
                    showHome();
                    return true;

                case R.id.navigation_downloads:

                    showHistory();
                    showWhatsapp();
                    showSettings();
                    showHome();
                    // The null check stops repeated selections from adding a second
                    // DownloadsFragment.
                    if (fragmentManager.findFragmentByTag("Downloads") == null) {
                        // Opens on Completed (index 0), with that tab marked.
                        app.downloads.ui.DownloadsFragment downloads = new app.downloads.ui.DownloadsFragment();
                        Bundle arguments = new Bundle();
                        arguments.putInt("index", 0);
                        downloads.setArguments(arguments);
                        fragmentManager.beginTransaction().add(R.id.main_content, downloads, "Downloads").commit();
                    }
                    return true;

                case R.id.navigation_whatsapp:

                    showHistory();
                    showDownloads();
                    showSettings();
                    showHome();
                    return true;

                case R.id.navigation_internet:

                    showHistory();
                    showDownloads();
                    showWhatsapp();
                    showSettings();
                    return true;
            }
            return false;
        }
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Only IME_ACTION_GO is handled, with the same URL-or-search rule as the search button.
        switch (actionId) {
            case EditorInfo.IME_ACTION_GO:


                String query = searchBar.getText().toString();
                if (Patterns.WEB_URL.matcher(query).matches()) {//if queryString is valid URL.
                    if (!query.startsWith("http://") && !query.startsWith("https://"))
                        query = "http://" + query;
                }
                //Else search on Google.
                else {
                    query = "https://google.com/search?q=" + Uri.encode(query);
                }

                browserFragment.loadUrl(query);
                break;


        }


        // Returning false even after a load leaves the action unconsumed, so the editor's default
        // handling also runs.
        return false;
    }


    /**
     * Code that needs the back button stores an implementation in
     * VidmediaApp.instance.backHandler; onBackPressed calls it and the home button clears it.
     */
    public interface BackHandler {
        void handleBack();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1, used for the exit screen, can finish the activity, and only when
        // its result carries "finish" set to true.
        if (data != null && data.hasExtra("finish") && requestCode == 1) {

            if (data.getBooleanExtra("finish", false)) {
                Log.e("checkStatus ", "onActivityResult");
                finish();
            }
        }
    }

    /**
     * Loads the interstitial ad.
     */
    public void loadInterstitialAd() {
        // The outcome arrives in InterstitialCallback, which stores or clears interstitialAd.
        f adRequest = new f(new f.a_2());
        c.c.b.c.a.z.a_2.a(this, getString(R.string.ad_inters), adRequest,
                new InterstitialCallback());
    }

    public class InterstitialCallback extends c.c.b.c.a.z.b_2 {
        public final MainActivity mainActivity = MainActivity.this;
                    @Override
                    public void a(c.c.b.c.a.m loadAdError) {
                        // The branch that logs a load failure clears the field, so no earlier ad
                        // is kept.
                        interstitialAd = null;
                        Log.d("The adfailed to load", loadAdError.b);
                    }

                    @Override
                    public void b(Object o) {
                        c.c.b.c.a.z.a_2 interstitialAd = (c.c.b.c.a.z.a_2) o;
                        // Assigned through MainActivity.this because the local variable shadows
                        // the field.
                        MainActivity.this.interstitialAd = interstitialAd;
                        // MainFullScreenCallback receives this load callback, not the
                        // activity.
                        interstitialAd.b(new MainFullScreenCallback(this));
                    }
    }


    ///Activity Permission Callback
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded unchanged after super, so permissionHelper must be non-null by
        // now.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
