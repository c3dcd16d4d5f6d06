// Stands in for the Mobile Ads SDK's ad listener wrapper.
package c.c.b.c.g.a;

import c.c.b.c.a.c_2;

public class km {
    final c_2 listener;

    public km(c_2 listener) {
        this.listener = listener;
    }
}
