// Stands in for the Mobile Ads SDK's ObjectWrapper.
package c.c.b.c.e;

public class b_2<T> {
    public b_2(T value) {
    }
}
