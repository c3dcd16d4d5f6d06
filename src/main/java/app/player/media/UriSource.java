/*
 * Wraps a Uri as a VideoSource by keeping it in a public field.
 */
package app.player.media;

import android.net.Uri;

public class UriSource implements VideoSource{
    public Uri uri;

    public UriSource(Uri uri) {
        this.uri = uri;
    }
}
