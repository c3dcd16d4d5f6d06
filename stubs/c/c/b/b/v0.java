// Stand-in for ExoPlayer's SimpleExoPlayer (+ Builder b_2): keeps its listeners, the prepared source, position, play-when-ready and release.
package c.c.b.b;

import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import c.c.b.b.f1.t;
import c.c.b.b.h1.c_2;
import c.c.b.b.j1.o;
import c.c.b.b.k1.e;
import c.c.b.b.l1.r;

public class v0 {
    public final CopyOnWriteArraySet<r> i = new CopyOnWriteArraySet<>();
    public final List<p0.a_2> listeners = new ArrayList<>();
    public t source;
    public long position;
    public boolean playWhenReady, released;

    /**
     * Every argument is ignored here; ExoPlayer builds renderers and a playback thread.
     */
    public v0(Context context, z renderers, c_2 trackSelector, Object loadControl, o meter, Object analytics, e clock, Looper looper) {
    }

    public void q(p0.a_2 listener) {
        listeners.add(listener);
    }

    /**
     * Only keeps the source; ExoPlayer would start loading it.
     */
    public void z(t mediaSource) {
        source = mediaSource;
    }

    public void b(long ms) {
        position = ms;
    }

    public void d(boolean play) {
        playWhenReady = play;
    }

    public void release() {
        released = true;
    }

    public static final class b_2 {
        public Context a;
        public z b;
        public e c_4 = e.a;
        public c_2 d;
        public Object e_3, g;
        public o f;
        public Looper h = Looper.myLooper();
        public boolean i;

        public b_2(Context context, z renderers) {
            a = context;
            b = renderers;
        }
    }
}
