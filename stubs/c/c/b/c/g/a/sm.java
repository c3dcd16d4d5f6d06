// Stands in for the Mobile Ads SDK's ad size parcel; t() is the app-open size.
package c.c.b.c.g.a;

public class sm {
    public static sm t() {
        return new sm();
    }
}
