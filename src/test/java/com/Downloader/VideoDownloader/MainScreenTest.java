/*
 * Drives MainActivity's real views under Robolectric: start builds a fresh activity before each
 * test and drains the main looper. Tests then check the tab list in browserFragment, fragments
 * found by tag, and which object VidmediaApp.instance.backHandler holds. The search helper types
 * into the search bar and submits by keyboard action or button, then idles. It returns the address
 * last loaded by the newest tab's web view, which topTab takes as the last entry of the tab list.
 * Other tests cover the back chain to ExitActivity, the exit and guide screens, settings, bottom
 * navigation and a configuration change.
 */
package com.Downloader.VideoDownloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.MotionEvent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Switch;
import android.widget.TextView;

import app.ads.SettingsFragment;
import app.ads.browser.TabFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The main screen, its overlays, the exit and guide screens. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Kept so a test can drive later lifecycle steps, such as the configuration change, on the
     * same activity instance.
     */
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void start() {
        // setup runs create, start, post-create, resume and visible; the idle afterwards runs work
        // the activity posted during them.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    /**
     * Posted tasks on the paused main looper run only when it is idled, so every click that
     * commits fragments or loads a page must be followed by this before asserting.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * On an empty tab list the index is -1 and get throws, so this is only called after a search
     * has opened a tab.
     */
    TabFragment topTab() {
        return activity.browserFragment.tabs.get(activity.browserFragment.tabs.size() - 1);
    }

    /**
     * keyboard true submits through onEditorAction with the GO action and no key event, as a soft
     * keyboard's Go key does; false clicks the search button instead.
     */
    String search(String text, boolean keyboard) {
        activity.searchBar.setText(text);
        if (keyboard) activity.onEditorAction(activity.searchBar, EditorInfo.IME_ACTION_GO, null);
        else activity.searchButton.performClick();
        idle();
        return shadowOf(topTab().webView).getLastLoadedUrl();
    }

    @Test
    public void searchBarOpensAddressOrSearchInTab() {
        assertEquals("http://example.com", search("example.com", false));
        assertSame(topTab(), VidmediaApp.instance.backHandler);
        assertEquals(View.GONE, activity.findViewById(R.id.home).getVisibility());
        // A bare host got the http scheme; text that is not an address becomes a search with the
        // space encoded as %20 and & as %26, opened in a second tab.
        assertEquals("https://google.com/search?q=cats%20%26%20dogs", search("cats & dogs", true));
        assertEquals(2, activity.browserFragment.tabs.size());
    }

    @Test
    public void cancelShowsForTextAndClearsIt() {
        // Blank text counts as empty: three spaces keep the cancel button hidden, while real text
        // shows it.
        activity.searchBar.setText("   ");
        assertEquals(View.GONE, activity.searchCancelButton.getVisibility());
        activity.searchBar.setText("cats");
        assertEquals(View.VISIBLE, activity.searchCancelButton.getVisibility());
        activity.searchCancelButton.performClick();
        assertEquals("", activity.searchBar.getText().toString());
        assertEquals(View.GONE, activity.searchCancelButton.getVisibility());
    }

    @Test
    public void sitesGridOpensSiteInTab() {
        android.view.ViewGroup grid = activity.findViewById(R.id.rvVideoSitesList);
        // Advances the clock a second and runs what falls due, so the grid's items exist and are
        // placed before their positions are compared.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Two columns: the first two sites side by side, the third below them.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());
        assertTrue(grid.getChildAt(2).getTop() > grid.getChildAt(0).getTop());
        // The second item is expected to open its site in the newest tab.
        grid.getChildAt(1).performClick();
        idle();
        assertEquals("https://www.dailymotion.com", shadowOf(topTab().webView).getLastLoadedUrl());
    }

    @Test
    public void homeClosesTabsAndShowsAdSlot() {
        // The ad slot starts hidden and is expected to show only once home has closed the tabs.
        assertEquals(View.GONE, activity.nativeAdView.getVisibility());
        search("example.com", false);
        search("example.org", false);
        // Home with two tabs open must close both, remove the Tab fragment, clear the back handler
        // and show the home panel again.
        activity.findViewById(R.id.btn_home).performClick();
        idle();
        assertTrue(activity.browserFragment.tabs.isEmpty());
        assertNull(activity.fragmentManager.findFragmentByTag("Tab"));
        assertNull(VidmediaApp.instance.backHandler);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home).getVisibility());
        assertEquals(View.VISIBLE, activity.nativeAdView.getVisibility());
    }

    @Test
    public void backGoesThroughHistoryThenTabThenExitScreen() {
        search("example.com", false);
        // Two pushed history entries give the tab's web view a page to go back to.
        shadowOf(topTab().webView).pushEntryToHistory("http://example.com");
        shadowOf(topTab().webView).pushEntryToHistory("http://example.com/a");
        // Back order: the web view steps back first, then, when it cannot, the tab closes, then
        // with no tab open the exit screen starts.
        activity.onBackPressed();
        assertEquals(1, shadowOf(topTab().webView).getGoBackInvocations());
        // With going back disabled, the next back closes the tab instead.
        shadowOf(topTab().webView).setCanGoBack(false);
        activity.onBackPressed();
        idle();
        assertTrue(activity.browserFragment.tabs.isEmpty());
        // Closing the last tab must not also start the exit screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.onBackPressed();
        assertEquals(ExitActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // With is_rate stored as true in SizeFormatter's preferences, back is expected to start no
        // exit screen.
        app.ads.SizeFormatter.getInstance(activity).preferences.edit().putBoolean("is_rate", true).commit();
        activity.onBackPressed();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void exitScreenButtons() {
        // Rate must open the address built from play_rate_url plus the package name and finish the
        // exit screen.
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit.rateButton.performClick();
        Intent rate = shadowOf(exit).getNextStartedActivity();
        assertEquals(Uri.parse(exit.getString(R.string.play_rate_url) + exit.getPackageName()), rate.getData());
        assertTrue(exit.isFinishing());

        exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // Cancel finishes with finish false in the result intent.
        exit.cancelButton.performClick();
        assertFalse(shadowOf(exit).getResultIntent().getBooleanExtra("finish", true));
        assertTrue(exit.isFinishing());

        // The main screen starts the exit screen for a result, so its answer can be fed back
        // through receiveResult below.
        activity.onBackPressed();
        Intent exitIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        final ExitActivity exiting = Robolectric.buildActivity(ExitActivity.class, exitIntent).setup().get();
        SecurityManager before = System.getSecurityManager();
        // The exit button calls System.exit(0); throwing from checkExit turns that into a
        // catchable exception so the test JVM keeps running, and the empty checkPermission lets
        // this manager be installed and removed.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
            @Override public void checkPermission(java.security.Permission perm) { }
        });
        try {
            exiting.exitButton.performClick();
            fail("System.exit expected");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // The previous manager is put back even when the assertion fails, so other tests run
            // without it.
            System.setSecurityManager(before);
        }
        // finish true was set before the exit call; passing that result back to the main screen
        // must finish it.
        Intent result = shadowOf(exiting).getResultIntent();
        assertTrue(result.getBooleanExtra("finish", false));
        shadowOf(activity).receiveResult(exitIntent, Activity.RESULT_OK, result);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsPersistSwitchesAndLinks() {
        // Settings opens as an overlay tagged Settings that takes over back presses and hides the
        // bottom navigation.
        activity.findViewById(R.id.btn_settings).performClick();
        idle();
        SettingsFragment settings = (SettingsFragment) activity.fragmentManager.findFragmentByTag("Settings");
        assertSame(settings, VidmediaApp.instance.backHandler);
        assertEquals(View.GONE, activity.navView.getVisibility());
        Switch vibrate = settings.rootView.findViewById(R.id.vibrateSwitch);
        // The vibrate switch starts on; one click must store vibrateON false in the settings
        // preferences.
        assertTrue(vibrate.isChecked());
        vibrate.performClick();
        assertFalse(activity.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("vibrateON", true));

        // No store app: rate falls back to the web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checking on, only intents that resolve can start; only this web address
        // gets a resolver, so rate reaches the web page.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        settings.rootView.findViewById(R.id.rateApp).performClick();
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
        // Checking is turned off again so share and more apps can start without resolvers.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        settings.rootView.findViewById(R.id.shareApp).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        // The share text is expected to end with the app's id query.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.Downloader.VideoDownloader"));
        settings.rootView.findViewById(R.id.moreApp).performClick();
        assertEquals("play.google.com", shadowOf(activity).getNextStartedActivity().getData().getHost());

        // Back closes Settings and restores the navigation bar, the toolbar and an empty back
        // handler.
        activity.onBackPressed();
        idle();
        assertNull(activity.fragmentManager.findFragmentByTag("Settings"));
        assertEquals(View.VISIBLE, activity.navView.getVisibility());
        assertEquals(View.VISIBLE, activity.toolbar.getVisibility());
        assertNull(VidmediaApp.instance.backHandler);
    }

    @Test
    public void bottomNavigationClosesOverlays() {
        activity.findViewById(R.id.btn_settings).performClick();
        idle();
        // Selecting History must leave Settings open; selecting the other item closes it and stays
        // selected.
        activity.navView.setSelectedItemId(R.id.navigation_history);
        idle();
        assertNotNull("History leaves Settings open", activity.fragmentManager.findFragmentByTag("Settings"));
        activity.navView.setSelectedItemId(R.id.navigation_whatsapp);
        idle();
        assertNull(activity.fragmentManager.findFragmentByTag("Settings"));
        assertEquals(R.id.navigation_whatsapp, activity.navView.getSelectedItemId());
    }

    /** A finger's tap at the middle of a view, through the window. */
    void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // getLocationInWindow gives the top-left corner, so adding half the size aims at the
        // centre: a 100 by 40 view at (20, 600) is tapped at (70, 620).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        // Down and up at the same point, 10 ms apart, are sent from the decor view, so whatever
        // view lies on top at that point gets the tap.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void overlayCoversTheTopBar() {
        search("example.com", false);
        // The home tap lands on the Settings overlay covering the top bar, so the tab survives;
        // back then closes only Settings and hands back presses to the tab.
        tap(activity.findViewById(R.id.btn_settings));
        assertNotNull(activity.fragmentManager.findFragmentByTag("Settings"));
        tap(activity.findViewById(R.id.btn_home));
        activity.onBackPressed();
        idle();
        assertNull(activity.fragmentManager.findFragmentByTag("Settings"));
        assertSame(topTab(), VidmediaApp.instance.backHandler);
    }

    @Test
    public void navigationClosingDownloadsHandsBackToBrowser() {
        // Downloads opens on its completed tab; History then removes it, and with no tab open back
        // goes straight to the exit screen.
        tap(activity.findViewById(R.id.navigation_downloads));
        app.downloads.ui.DownloadsFragment downloads = (app.downloads.ui.DownloadsFragment) activity.fragmentManager.findFragmentByTag("Downloads");
        assertSame(downloads.completedTab, downloads.selectedTab);
        tap(activity.findViewById(R.id.navigation_history));
        assertNull(activity.fragmentManager.findFragmentByTag("Downloads"));
        activity.onBackPressed();
        assertEquals(ExitActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void turnOfThePhoneKeepsTabsAndControls() {
        search("example.com", false);
        // After switching to landscape, assertSame shows the activity is kept through the change
        // rather than recreated, and searching still works on it.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertSame(activity, controller.get());
        search("example.org", true);
        activity.onBackPressed();
        idle();
        // The second search opened a second tab; back closes one, leaving one for home to close.
        assertEquals(1, activity.browserFragment.tabs.size());
        activity.findViewById(R.id.btn_home).performClick();
        idle();
        assertTrue(activity.browserFragment.tabs.isEmpty());
    }

    @Test
    public void guideOpensTaggedAddress() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        idle();
        // The guide's ad slot stays hidden.
        assertEquals(View.GONE, guide.nativeAdView.getVisibility());
        // A guide entry is expected to open its address outside the app with a browsable VIEW
        // intent.
        guide.findViewById(R.id.guideVimeo).performClick();
        Intent open = shadowOf(guide).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals("https://vimeo.com", open.getDataString());
    }
}
