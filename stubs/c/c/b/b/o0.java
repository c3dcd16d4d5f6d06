// Stand-in for the default methods of Player.EventListener (desugared): nothing to do.
package c.c.b.b;

public final class o0 {
    public static void a(p0.a_2 listener, boolean isPlaying) {
    }

    public static void d(p0.a_2 listener, int repeatMode) {
    }

    public static void k(p0.a_2 listener, w0 timeline, Object manifest, int reason) {
    }
}
