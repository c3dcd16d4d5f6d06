// Stands in for the Mobile Ads SDK's remote client factory.
package c.c.b.c.g.a;

public class on {
}
