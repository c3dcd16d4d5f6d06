// Stands in for the Mobile Ads SDK's AppOpenAd; a_3 is its load callback (failed to load, loaded).
package c.c.b.c.a.u;

import android.app.Activity;

import c.c.b.c.a.l;
import c.c.b.c.a.m;

public abstract class a_2 {
    public abstract void a(l callback);

    public abstract void b(Activity activity);

    public abstract static class a_3 {
        public abstract void a(m error);

        public abstract void b(Object ad);
    }
}
