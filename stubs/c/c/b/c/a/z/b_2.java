// Stands in for the Mobile Ads SDK's InterstitialAdLoadCallback (failed to load, loaded).
package c.c.b.c.a.z;

import c.c.b.c.a.m;

public abstract class b_2 {
    public abstract void a(m error);

    public abstract void b(Object ad);
}
