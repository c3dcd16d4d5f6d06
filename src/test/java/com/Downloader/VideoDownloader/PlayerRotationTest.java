/*
 * Checks that the orientation listener reached through videoView.h.rotationManager turns
 * PlayerActivity only while the system auto-rotate setting is on.
 */
package com.Downloader.VideoDownloader;

import static android.content.pm.ActivityInfo.*;
import static org.junit.Assert.assertEquals;

import android.provider.Settings;
import android.view.OrientationEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerRotationTest {

    private PlayerActivity open(int autoRotate) {
        PlayerActivity a = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        // The setting is written after setup has run, so these tests rely on it being read when a
        // reading arrives.
        Settings.System.putInt(a.getContentResolver(), "accelerometer_rotation", autoRotate);
        return a;
    }

    private static OrientationEventListener sensor(PlayerActivity a) {
        return a.videoView.h.rotationManager.listener;
    }

    @Test
    public void readingsTurnTheScreenWhenAutoRotateIsOn() {
        PlayerActivity a = open(1);
        // 95 degrees is expected to request landscape and 355 portrait.
        sensor(a).onOrientationChanged(95);
        assertEquals(SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        sensor(a).onOrientationChanged(355);
        assertEquals(SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        // Once the request is reset to unspecified, a reading of 5 degrees, already near portrait,
        // is expected to leave it unspecified.
        a.setRequestedOrientation(SCREEN_ORIENTATION_UNSPECIFIED);
        sensor(a).onOrientationChanged(5);
        assertEquals(SCREEN_ORIENTATION_UNSPECIFIED, a.getRequestedOrientation());
    }

    @Test
    public void readingsIgnoredWhenAutoRotateIsOff() {
        PlayerActivity a = open(0);
        sensor(a).onOrientationChanged(95);
        // With auto-rotate off, even 95 degrees leaves the requested orientation unspecified.
        assertEquals(SCREEN_ORIENTATION_UNSPECIFIED, a.getRequestedOrientation());
    }
}
