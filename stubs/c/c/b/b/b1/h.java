// Stand-in for ExoPlayer's ExoMediaCrypto.
package c.c.b.b.b1;

public class h {
}
