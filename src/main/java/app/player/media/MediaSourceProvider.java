/*
 * Builds ExoPlayer media sources for a Uri, choosing DASH, SmoothStreaming, HLS or an
 * extractor-based source from the path's extension or from an override extension.
 * createMediaSource works out an integer type, builds a data source factory through
 * buildDataSourceFactory(false) and hands it to the matching library factory or constructor. One
 * bandwidth meter sits in a static field and is shared by all instances; only the constructor's
 * call asks for it. The constructor also creates a PlayerEventListener that callers read from the
 * listener field.
 */
package app.player.media;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;

import c.c.b.b.b1.f;
import c.c.b.b.b1.h;
import c.c.b.b.f1.i0.i;
import c.c.b.b.f1.p;
import c.c.b.b.f1.t;
import c.c.b.b.f1.w;
import c.c.b.b.j1.j;
import c.c.b.b.j1.o;
import c.c.b.b.j1.q;
import c.c.b.b.j1.s;
import c.c.b.b.j1.z;
import c.c.b.b.k1.e;
import c.c.b.b.k1.y;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;

import java.util.Objects;

public class MediaSourceProvider {

    /**
     * Static, so one meter instance is shared by every provider and by every factory built with
     * useBandwidthMeter set to true.
     */
    public static final o DEFAULT_BANDWIDTH_METER = new o(null, new SparseArray(),2000, e.a, false);
    public Context context;
    public PlayerEventListener listener;

    public MediaSourceProvider(Context context) {
        this.context = context;
        // The returned factory is discarded here; createMediaSource builds its own factories, each
        // with the meter left out.
        buildDataSourceFactory(true);
        Handler mainHandler = new Handler();
        listener=new PlayerEventListener();
    }

    public final j.a_2 buildDataSourceFactory(boolean useBandwidthMeter) {
        // With false the meter is null, and that same null goes to both q and the inner s built
        // with the fixed string "exo_video_view".
        o m = useBandwidthMeter ? DEFAULT_BANDWIDTH_METER : null;
        return new q(context, m, new s("exo_video_view", m));
    }

    public t createMediaSource(Uri uri, String overrideExtension) {

        // content type: 0 DASH, 1 SmoothStreaming, 2 HLS, 3 other
        int type;
        // TextUtils.isEmpty treats null and "" alike, so either falls back to the Uri path; a Uri
        // without a path gets type 3 without calling y.u.
        if (TextUtils.isEmpty(overrideExtension)) {
            String path = uri.getPath();
            type = path == null ? 3 : y.u(path);
        } else {
            // The override gets a leading dot so it reads as a file suffix, e.g. "mpd" becomes
            // ".mpd" before y.u turns it into a type.
            type = y.u("." + overrideExtension);
        }
        switch (type) {
            case 1:
                j.a_2 dataSourceFactory = buildDataSourceFactory(false);
                SsMediaSource.Factory factory=new SsMediaSource.Factory(dataSourceFactory);
                factory.a(uri);
                return factory.a(uri);
            case 0:
                j.a_2 dataSourceFactory1 = buildDataSourceFactory(false);
                DashMediaSource.Factory factory1=new DashMediaSource.Factory(dataSourceFactory1);
                // Fills in factory1.d with a fresh c_2 when the factory left it null, so the
                // DashMediaSource constructor never receives null for it.
                if (factory1.d == null) {
                    factory1.d = new c.c.b.b.f1.h0.k.c_2();
                }
                // A null uri throws NullPointerException here, before the source is constructed.
                Objects.requireNonNull(uri);
                return new DashMediaSource(null, uri, factory1.b, factory1.d, factory1.a, factory1.e, factory1.c_4, factory1.f_3, factory1.g, false, null, null);
            case 2:
                j.a_2 dataSourceFactory2 = buildDataSourceFactory(false);
                HlsMediaSource.Factory factory2 = new HlsMediaSource.Factory(dataSourceFactory2);
                i hlsDataSourceFactory = factory2.a;
                c.c.b.b.f1.i0.j extractorFactory = factory2.b;
                p compositeLoaderFactory = factory2.e;
                f hlsDrmSessionManager = factory2.f_3;
                z hlsLoadErrorPolicy = factory2.g;
                c.c.b.b.f1.i0.t.i.a_2 playlistTrackerFactory = factory2.d;
                c.c.b.b.f1.i0.t.h playlistParserFactory = factory2.c_4;
                Objects.requireNonNull((c.c.b.b.f1.i0.t.a_2) playlistTrackerFactory);
                // The playlist tracker is built from the same data source factory and error policy
                // that go to the HLS source, plus the parser factory.
                c.c.b.b.f1.i0.t.c_2 playlistTracker = new c.c.b.b.f1.i0.t.c_2(hlsDataSourceFactory, hlsLoadErrorPolicy, playlistParserFactory);
                int metadataType = factory2.h;
                return new HlsMediaSource(uri, hlsDataSourceFactory, extractorFactory, compositeLoaderFactory, hlsDrmSessionManager, hlsLoadErrorPolicy, playlistTracker, false, metadataType, false, null, null);
            case 3:
                j.a_2 dataSourceFactory3 = buildDataSourceFactory(false);
                c.c.b.b.c1.e extractorsFactory = new c.c.b.b.c1.e();
                f<h> drmSessionManager = f.a;
                c.c.b.b.j1.t loadErrorHandlingPolicy = new c.c.b.b.j1.t();
                // 1048576 is 1024 × 1024 bytes, i.e. 1 MiB between continue-loading checks.
                int continueLoadingCheckIntervalBytes = 1048576;
                return new w(uri, dataSourceFactory3, extractorsFactory, drmSessionManager, loadErrorHandlingPolicy, null, continueLoadingCheckIntervalBytes, null);
            default:
                // Any type outside 0–3 ends here with an IllegalStateException that names the
                // value.
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }
}
