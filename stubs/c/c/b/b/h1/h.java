// Stand-in for ExoPlayer's TrackSelectionArray.
package c.c.b.b.h1;

public class h {
}
