// Stand-in for ExoPlayer's ExoPlaybackException.
package c.c.b.b;

public class f0 {
}
