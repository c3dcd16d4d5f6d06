// Stand-in for ExoPlayer's HlsDataSourceFactory.
package c.c.b.b.f1.i0;

public class i {
}
