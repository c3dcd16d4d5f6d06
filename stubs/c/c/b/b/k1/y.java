// Stand-in for ExoPlayer's Util: u infers the content type from a path (0 DASH, 1 SmoothStreaming, 2 HLS, 3 other).
package c.c.b.b.k1;

import java.util.Locale;

public final class y {
    public static int u(String path) {
        String p = path.toLowerCase(Locale.US);
        if (p.endsWith(".mpd")) return 0;
        if (p.endsWith(".m3u8")) return 2;
        if (p.matches(".*\\.ism(l)?(/manifest(\\(.+\\))?)?")) return 1;
        return 3;
    }
}
