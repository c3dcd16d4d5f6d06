// Stands in for the Mobile Ads SDK's settings manager: c_4.b() completes init and tells the queued listeners a.
package c.c.b.c.g.a;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

import c.c.b.c.a.x.b_2;
import c.c.b.c.a.x.c_2;

public class hq {
    private static final hq h = new hq();
    public final ArrayList<c_2> a = new ArrayList<>();
    public final Object b = new Object();
    public boolean d;
    public boolean e;
    public fq g;
    public Manager c_4;

    public static hq a() {
        return h;
    }

    public String b() {
        return "stand-in.0";
    }

    public b_2 c() {
        return new fq(this);
    }

    public void d(Context context) {
        if (c_4 == null) c_4 = new Manager();
    }

    // The service side: b() completes init at once and calls the listener given to t2.
    public static class Manager {
        gq listener;

        public void t2(gq listener) throws RemoteException {
            this.listener = listener;
        }

        public void f2(x10 adapters) throws RemoteException {
        }

        public void b() throws RemoteException {
            if (listener != null) listener.a();
        }

        public void c2(String unit, c.c.b.c.e.b_2<?> wrapper) throws RemoteException {
        }
    }
}
