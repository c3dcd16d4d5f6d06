// Stands in for the Mobile Ads SDK's flag: a default value.
package c.c.b.c.g.a;

public class lr<T> {
    final T value;

    public lr(T value) {
        this.value = value;
    }
}
