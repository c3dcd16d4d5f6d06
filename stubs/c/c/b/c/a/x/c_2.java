// Stands in for the Mobile Ads SDK's OnInitializationCompleteListener.
package c.c.b.c.a.x;

public interface c_2 {
    void a(b_2 status);
}
