// Stand-in for ExoPlayer's DefaultLoadErrorHandlingPolicy.
package c.c.b.b.j1;

public class t implements z {
}
