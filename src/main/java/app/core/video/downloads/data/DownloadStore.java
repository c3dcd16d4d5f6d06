/*
 * Loads the list of finished file names from private preferences once, on first access. Callers
 * change fileNames directly, then call save, which writes the whole list back as one
 * newline-joined string.
 */
package app.core.video.downloads.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** File names of finished downloads (before Android 10), kept in preferences one per line. */
public class DownloadStore {
    private static DownloadStore instance;
    public final List<String> fileNames = new ArrayList<>();

    public static synchronized DownloadStore get(Context context) {
        if (instance == null) {
            instance = new DownloadStore();
            String saved = prefs(context).getString("names", "");
            // Splitting an empty string would yield one empty name, hence the check.
            if (!saved.isEmpty()) instance.fileNames.addAll(Arrays.asList(saved.split("\n")));
        }
        return instance;
    }

    public synchronized void save(Context context) {
        // apply writes in the background; the in-memory list is already up to date.
        prefs(context).edit().putString("names", TextUtils.join("\n", fileNames)).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("completed_downloads", Context.MODE_PRIVATE);
    }
}
