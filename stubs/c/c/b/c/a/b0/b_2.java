// Stands in for the Mobile Ads SDK's UnifiedNativeAd; c_2 is its loaded listener.
package c.c.b.c.a.b0;

public abstract class b_2 {
    public interface c_2 {
        void a(b_2 ad);
    }
}
