/*
 * Opens the private shared-preferences store named "Video Downloader" for the given context and
 * keeps one editor on it. Edits made through that editor persist only once they are committed or
 * applied.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    public Context context;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public AppPreferences(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("Video Downloader", Context.MODE_PRIVATE);
        this.editor = preferences.edit();
    }
}
