// Stands in for the Mobile Ads SDK's ad request builder; d holds test device ids.
package c.c.b.c.g.a;

import java.util.HashSet;

public class aq {
    public final HashSet<String> d = new HashSet<>();
}
