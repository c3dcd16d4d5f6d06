/*
 * Keeps one shared preferences object tied to the application context and turns byte counts into
 * short size labels with one decimal.
 */
package app.ads;

import android.content.Context;

import java.util.Locale;

/**
 * The app's "Video Downloader" preferences, and byte counts as short sizes ("1.5 MB").
 */
public class SizeFormatter extends AppPreferences {

    public static SizeFormatter instance;

    public SizeFormatter(Context context) {
        super(context);
    }

    public static SizeFormatter getInstance(Context context) {
        // A cached instance is replaced when its context is not the current application context,
        // so it never keeps an older one.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new SizeFormatter(context.getApplicationContext());
        }
        return instance;
    }

    public static String format(long bytes) {
        if (bytes < 1024) return bytes + " B";
        String[] units = {"KB", "MB", "GB", "TB"};
        double size = bytes;
        int unit = -1;
        // Divides by 1024 until the value is under 1024 or the unit is TB: 1536 gives 1.5 KB,
        // 1572864 gives 1.5 MB, and anything past TB stays in TB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", size, units[unit]);
    }
}
