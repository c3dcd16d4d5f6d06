// Stands in for the Mobile Ads SDK's AdError: b is its message.
package c.c.b.c.a;

public class a_2 {
    public final String b;

    public a_2(String b) {
        this.b = b;
    }
}
