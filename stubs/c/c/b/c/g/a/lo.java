// Stands in for the Mobile Ads SDK's app-open ad manager: each load answers no fill on the main looper.
package c.c.b.c.g.a;

import c.c.b.c.a.m;

public class lo {
    ah listener;

    public void e2(an settings) {
    }

    public void x0(ah listener) {
        this.listener = listener;
    }

    public void X(bq request) {
        ah l = listener;
        if (l != null) ob0.b.post(() -> l.callback.a(new m()));
    }
}
