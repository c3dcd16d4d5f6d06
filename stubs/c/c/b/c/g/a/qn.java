// Stands in for the Mobile Ads SDK's client registry holder: f.b is the remote client factory.
package c.c.b.c.g.a;

public class qn {
    public static final qn f = new qn();
    public final on b = new on();
}
