// Stand-in for ExoPlayer's DecoderCounters.
package c.c.b.b.a1;

public class d {
}
