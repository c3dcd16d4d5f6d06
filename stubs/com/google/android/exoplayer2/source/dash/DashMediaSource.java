// Stand-in for ExoPlayer's DashMediaSource (+ Factory): keeps its uri.
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;

import c.c.b.b.b1.f;
import c.c.b.b.f1.h0.k.c_2;
import c.c.b.b.f1.p;
import c.c.b.b.f1.t;
import c.c.b.b.j1.j;
import c.c.b.b.j1.z;

/**
 * Keeps only the uri; ExoPlayer's DashMediaSource uses all these arguments to load the stream.
 */
public class DashMediaSource implements t {
    public final Uri uri;

    public DashMediaSource(Object manifest, Uri uri, j.a_2 manifestSource, c_2 parser, Object chunkSource, p loaders, f<?> drm,
                           z errorPolicy, long liveDelayMs, boolean liveDelayOverrides, Object tag, Object extra) {
        this.uri = uri;
    }

    public static final class Factory {
        public Object a;
        public j.a_2 b;
        public f<?> c_4 = f.a;
        public c_2 d;
        public p e;
        public z f_3;
        public long g = -1;

        public Factory(j.a_2 dataSource) {
            b = dataSource;
        }
    }
}
