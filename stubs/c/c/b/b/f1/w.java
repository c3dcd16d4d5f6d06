// Stand-in for ExoPlayer's ProgressiveMediaSource: keeps its uri.
package c.c.b.b.f1;

import android.net.Uri;

import c.c.b.b.b1.f;
import c.c.b.b.c1.e;
import c.c.b.b.j1.j;
import c.c.b.b.j1.z;

public class w implements t {
    public final Uri uri;

    /**
     * All arguments but the uri are ignored.
     */
    public w(Uri uri, j.a_2 dataSource, e extractors, f<?> drm, z errorPolicy, String cacheKey, int checkInterval, Object tag) {
        this.uri = uri;
    }
}
