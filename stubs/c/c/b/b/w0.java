// Stand-in for ExoPlayer's Timeline.
package c.c.b.b;

public class w0 {
}
