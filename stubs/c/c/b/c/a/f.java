// Stands in for the Mobile Ads SDK's AdRequest; a_2 is its builder.
package c.c.b.c.a;

public class f {
    public f(a_2 builder) {
    }

    public static class a_2 {
    }
}
