// Stands in for the Mobile Ads SDK's native ad loaded-listener wrapper.
package c.c.b.c.g.a;

import c.c.b.c.a.b0.b_2;

public class d50 {
    public d50(b_2.c_2 listener) {
    }
}
