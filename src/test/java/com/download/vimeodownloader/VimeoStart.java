/*
 * Boots MainActivity under Robolectric from a launcher intent, optionally runs one search, then
 * reports the resulting screen. VimeoHost.start comes before the activity is built. A search taken
 * from the vimeo.search property is followed by VimeoHost.awaitLoading. Only then is the decor
 * view walked by print and drawn to a bitmap.
 */
package com.download.vimeodownloader;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/** Start command (not part of the test run): launches the Vimeo screen as the launcher would, with the server stand-in up; prints the screen and writes target/vimeo-screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VimeoStart {
	@Test
	public void start() throws Exception {
		VimeoHost.start();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName("com.download.vimeodownloader", MainActivity.class.getName());
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		// Runs the main-looper tasks that fall due within the next 500 ms of simulated time, such
		// as delayed posts made during setup().
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		String query = System.getProperty("vimeo.search");
		if (query != null) {
			activity.processSearchData(query);
			VimeoHost.awaitLoading();
		}
		View decor = activity.getWindow().getDecorView();
		System.out.println("On screen: " + activity.getComponentName().flattenToShortString() + " \"" + activity.getTitle() + "\"");
		print(decor, "  ");
		// Uses the size that layout gave the decor view during setup(); a zero width or height
		// would make createBitmap throw.
		Bitmap png = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(png));
		try (FileOutputStream out = new FileOutputStream("target/vimeo-screen.png")) {
			png.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/vimeo-screen.png (" + decor.getWidth() + "x" + decor.getHeight() + ")");
	}

	/**
	 * Pre-order walk that skips any view that is not VISIBLE, along with its whole subtree, and
	 * indents each level two more spaces. For example, a FrameLayout holding a TextView "Go",
	 * called with two spaces, prints "  FrameLayout" and then "    TextView "Go"".
	 */
	private static void print(View v, String indent) {
		if (v.getVisibility() != View.VISIBLE) return;
		System.out.println(indent + v.getClass().getSimpleName() + (v instanceof TextView && ((TextView) v).getText().length() > 0 ? " \"" + ((TextView) v).getText() + "\"" : ""));
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
	}
}
