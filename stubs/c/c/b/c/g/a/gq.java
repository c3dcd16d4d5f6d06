// Stands in for the Mobile Ads SDK's init-complete listener: marks init done and tells the queued listeners.
package c.c.b.c.g.a;

import c.c.b.c.a.x.c_2;

public class gq {
    final hq manager;

    public gq(hq manager) {
        this.manager = manager;
    }

    void a() {
        manager.d = false;
        manager.e = true;
        for (c_2 listener : manager.a) listener.a(manager.c());
        manager.a.clear();
    }
}
