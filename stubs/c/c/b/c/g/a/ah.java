// Stands in for the Mobile Ads SDK's app-open load callback wrapper.
package c.c.b.c.g.a;

import c.c.b.c.a.u.a_2;

public class ah {
    final a_2.a_3 callback;

    public ah(a_2.a_3 callback, String adUnitId) {
        this.callback = callback;
    }
}
