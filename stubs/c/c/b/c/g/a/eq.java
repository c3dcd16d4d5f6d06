// Stands in for the Mobile Ads SDK's task that hands the status g to an init listener.
package c.c.b.c.g.a;

import c.c.b.c.a.x.c_2;

public class eq implements Runnable {
    final hq manager;
    final c_2 listener;

    public eq(hq manager, c_2 listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(manager.g);
    }
}
