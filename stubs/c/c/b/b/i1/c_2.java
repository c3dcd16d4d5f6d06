// Stand-in for ExoPlayer's Assertions: e is checkState.
package c.c.b.b.i1;

public final class c_2 {
    public static void e(boolean state) {
        if (!state) throw new IllegalStateException();
    }
}
