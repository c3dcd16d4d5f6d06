// Stand-in for ExoPlayer's TrackGroupArray.
package c.c.b.b.f1;

public class d0 {
}
