// Stand-in for ExoPlayer's Metadata.
package c.c.b.b.e1;

public class a_2 {
}
