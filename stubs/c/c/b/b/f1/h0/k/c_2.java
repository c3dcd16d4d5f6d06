// Stand-in for ExoPlayer's DashManifestParser.
package c.c.b.b.f1.h0.k;

public class c_2 {
}
