// Stand-in for ExoPlayer's MetadataOutput.
package c.c.b.b.e1;

public interface f {
    void H(a_2 metadata);
}
