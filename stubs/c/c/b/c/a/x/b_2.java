// Stands in for the Mobile Ads SDK's InitializationStatus.
package c.c.b.c.a.x;

public interface b_2 {
}
