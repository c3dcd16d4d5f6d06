// Stand-in for ExoPlayer's Format.
package c.c.b.b;

public class n0 {
}
