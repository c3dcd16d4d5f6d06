// Stands in for the Mobile Ads SDK's AdListener: c(m) is its failed-to-load callback.
package c.c.b.c.a;

public abstract class c_2 {
    public abstract void c(m error);
}
