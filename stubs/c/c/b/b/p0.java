// Stand-in for ExoPlayer's Player; a_2 is Player.EventListener.
package c.c.b.b;

public interface p0 {
    interface a_2 {
        void d(int reason);
        void f(boolean playWhenReady, int playbackState);
        void L(boolean isPlaying);
        void o(f0 error);
        void v(f0 error);
        void r(a0 parameters);
        void c();
        void E(boolean isLoading);
        void e(int repeatMode);
        void j(boolean shuffle);
        void q(int reason);
        void u(w0 timeline, int reason);
        void p(w0 timeline, Object manifest, int reason);
        void B(c.c.b.b.f1.d0 groups, c.c.b.b.h1.h selections);
    }
}
