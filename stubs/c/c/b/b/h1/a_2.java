// Stand-in for ExoPlayer's AdaptiveTrackSelection; d is its Factory.
package c.c.b.b.h1;

public class a_2 {
    public static class d {
    }
}
