// Stand-in for ExoPlayer's HlsPlaylistParserFactory.
package c.c.b.b.f1.i0.t;

public class h {
}
