// Stand-in for ExoPlayer's HlsMediaSource (+ Factory): keeps its uri.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import c.c.b.b.b1.f;
import c.c.b.b.f1.i0.i;
import c.c.b.b.f1.i0.j;
import c.c.b.b.f1.i0.t.c_2;
import c.c.b.b.f1.i0.t.h;
import c.c.b.b.f1.p;
import c.c.b.b.f1.t;
import c.c.b.b.j1.z;

public class HlsMediaSource implements t {
    public final Uri uri;

    public HlsMediaSource(Uri uri, i dataSource, j extractors, p loaders, f<?> drm, z errorPolicy, c_2 tracker,
                          boolean noChunkless, int metadataType, boolean singleSlice, Object tag, Object extra) {
        this.uri = uri;
    }

    public static final class Factory {
        public i a;
        public j b;
        public h c_4;
        public c.c.b.b.f1.i0.t.i.a_2 d = new c.c.b.b.f1.i0.t.a_2();
        public p e;
        public f<?> f_3 = f.a;
        public z g;
        public int h = 1;

        /**
         * Ignores dataSource, unlike ExoPlayer's Factory, which wraps it to fetch playlists and
         * segments.
         */
        public Factory(c.c.b.b.j1.j.a_2 dataSource) {
        }
    }
}
