// Stand-in for ExoPlayer's HlsExtractorFactory.
package c.c.b.b.f1.i0;

public class j {
}
