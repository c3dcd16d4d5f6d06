// Stand-in for ExoPlayer's Clock; a is the system clock.
package c.c.b.b.k1;

public class e {
    public static final e a = new e();
}
