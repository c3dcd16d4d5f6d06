// Stands in for the Mobile Ads SDK's failing-load responder: posts no fill to the ad listener, if any.
package c.c.b.c.g.a;

import c.c.b.c.a.m;

public class oq {
    km listener;

    void noFill() {
        km l = listener;
        if (l != null) ob0.b.post(() -> l.listener.c(new m()));
    }
}
