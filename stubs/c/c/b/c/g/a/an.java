// Stands in for the Mobile Ads SDK's app-open settings (orientation).
package c.c.b.c.g.a;

public class an {
    public an(int orientation) {
    }
}
