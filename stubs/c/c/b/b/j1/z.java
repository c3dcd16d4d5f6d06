// Stand-in for ExoPlayer's LoadErrorHandlingPolicy.
package c.c.b.b.j1;

public interface z {
}
