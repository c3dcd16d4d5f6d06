// Stand-in for ExoPlayer's DefaultExtractorsFactory.
package c.c.b.b.c1;

public class e {
}
