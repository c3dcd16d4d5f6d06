// Stand-in for ExoPlayer's DefaultHlsPlaylistTracker.FACTORY.
package c.c.b.b.f1.i0.t;

public class a_2 implements i.a_2 {
}
