// Stand-in for ExoPlayer's VideoRendererEventListener.
package c.c.b.b.l1;

import android.view.Surface;

import c.c.b.b.a1.d;
import c.c.b.b.n0;

public interface r {
    void s(d counters);
    void g(d counters);
    void D(String decoder, long initializedMs, long durationMs);
    void G(n0 format);
    void I(int droppedFrames, long elapsedMs);
    void a(int width, int height, int rotation, float ratio);
    void A(Surface surface);
}
