// Stand-in for ExoPlayer's PlaybackParameters.
package c.c.b.b;

public class a0 {
}
