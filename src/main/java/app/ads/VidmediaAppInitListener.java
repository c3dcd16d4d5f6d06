/*
 * A shared stateless instance whose a(...) reads VidmediaApp.instance into a local and does
 * nothing further with it or with its argument.
 */
package app.ads;

import com.Downloader.VideoDownloader.VidmediaApp;

public final class VidmediaAppInitListener implements c.c.b.c.a.x.c_2 {
    public static final VidmediaAppInitListener INSTANCE = new VidmediaAppInitListener();

    @Override
    public void a(c.c.b.c.a.x.b_2 initializationStatus) {
        VidmediaApp app = VidmediaApp.instance;
    }
}
