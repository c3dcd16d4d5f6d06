// Stand-in for ExoPlayer's HlsPlaylistTracker; a_2 is its Factory.
package c.c.b.b.f1.i0.t;

public interface i {
    interface a_2 {
    }
}
