// Stand-in for ExoPlayer's AudioRendererEventListener.
package c.c.b.b.z0;

import c.c.b.b.a1.d;

public interface m {
    void C(d counters);
    void k(d counters);
    void m(String decoder, long initializedMs, long durationMs);
    void l(int audioSessionId);
    void z(int bufferSize, long bufferSizeMs, long elapsedMs);
}
