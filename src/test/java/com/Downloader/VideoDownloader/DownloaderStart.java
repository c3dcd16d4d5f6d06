/*
 * Launches the app through its splash screen under Robolectric with native graphics, then saves a
 * picture of the screen it reaches. After the media provider is registered, the splash is built
 * and the main looper is drained. MainActivity is then opened with the intent the splash started,
 * or the splash is kept if it started none. The reached screen is drawn at 720 by 1280 into a PNG,
 * and its class and whether the splash is finishing are printed.
 */
package com.Downloader.VideoDownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: launches the app as its launcher does, runs the main looper, prints
 * the screen it reaches and writes target/downloader.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloaderStart {

    @Test
    public void start() throws Exception {
        // The host's part: the system's media store (the Downloads folder's listing).
        Robolectric.setupContentProvider(com.android.providers.media.MediaProvider.class, "media");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling runs the splash's posted work, so any hand-off it makes has started before
        // getNextStartedActivity, which gives null if nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = next == null ? splash : Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View decor = screen.getWindow().getDecorView();
        // Measuring and laying out at exactly the bitmap's size gives the view tree the 720 by
        // 1280 bounds it then draws into.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/downloader.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("On screen: " + screen.getClass().getName() + " (splash finished: " + splash.isFinishing() + ")");
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
