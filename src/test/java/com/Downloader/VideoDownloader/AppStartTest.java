/*
 * Checks app start with the app-open ad manager registered as an application lifecycle callback.
 * Counting the manager's log lines shows how many times a move to the foreground asked for an ad.
 * A new launch after the app went to the background asks again with a new load callback, while
 * re-creating an activity does not count as a new foreground. A splash screen with no ad loaded
 * opens the main activity and finishes.
 */
package com.Downloader.VideoDownloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The app's start and the splash screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Counts the lines logged under the AppOpenManager tag that contain the text.
     */
    static long logged(String text) {
        return ShadowLog.getLogsForTag("AppOpenManager").stream().filter(l -> l.msg.contains(text)).count();
    }

    @Test
    public void eachForegroundAsksForAnAppOpenAd() {
        assertTrue("ads initialised", c.c.b.c.g.a.hq.a().e);
        // Reads the application's registered lifecycle callbacks through reflection on a private
        // field to find the manager.
        List<?> callbacks = ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "mActivityLifecycleCallbacks");
        AppOpenManager manager = (AppOpenManager) callbacks.stream().filter(c -> c instanceof AppOpenManager).findFirst().get();

        ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, logged("onStart"));
        // No ad is served here, so the request ends in this failure and appOpenAd stays null.
        assertEquals(1, logged("onAdFailedToLoad => message : No fill."));
        assertNull(manager.appOpenAd);
        // Kept to show that the next foreground makes a new request.
        Object firstRequest = manager.loadCallback;
        assertNotNull(firstRequest);

        // In the background, then in the foreground again: asked again, once.
        first.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Robolectric.buildActivity(SplashActivity.class).setup();
        // A second activity starting while the app is already in the foreground doesn't ask again,
        // so both counts stay at 2.
        Robolectric.buildActivity(ExitActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, logged("onStart"));
        assertEquals(2, logged("No fill."));
        assertNotSame(firstRequest, manager.loadCallback);
    }

    @Test
    public void reCreationIsNoNewForeground() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        main.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Re-creation stops and starts the activity, yet only one onStart is logged.
        assertEquals(1, logged("onStart"));
    }

    @Test
    public void splashWithoutAdOpensMainAndFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertNull(splash.interstitialAd);
    }
}
