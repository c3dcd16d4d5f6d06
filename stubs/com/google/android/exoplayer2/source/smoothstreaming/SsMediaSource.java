// Stand-in for ExoPlayer's SsMediaSource (+ Factory, a(uri) creates one): keeps its uri.
package com.google.android.exoplayer2.source.smoothstreaming;

import android.net.Uri;

import c.c.b.b.f1.t;
import c.c.b.b.j1.j;

public class SsMediaSource implements t {
    public final Uri uri;

    SsMediaSource(Uri uri) {
        this.uri = uri;
    }

    public static final class Factory {
        public Factory(j.a_2 dataSource) {
        }

        public SsMediaSource a(Uri uri) {
            return new SsMediaSource(uri);
        }
    }
}
