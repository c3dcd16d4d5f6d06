// Stand-in for ExoPlayer's CompositeSequenceableLoaderFactory.
package c.c.b.b.f1;

public class p {
}
