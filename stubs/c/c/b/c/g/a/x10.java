// Stands in for the Mobile Ads SDK's mediation adapter creator.
package c.c.b.c.g.a;

public class x10 {
}
