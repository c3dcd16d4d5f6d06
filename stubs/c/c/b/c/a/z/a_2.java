// Stands in for the Mobile Ads SDK's InterstitialAd: every load answers no fill on the main looper.
package c.c.b.c.a.z;

import android.app.Activity;
import android.content.Context;

import c.c.b.c.a.f;
import c.c.b.c.a.l;
import c.c.b.c.a.m;
import c.c.b.c.g.a.ob0;

public abstract class a_2 {
    public static void a(Context context, String adUnitId, f request, b_2 callback) {
        ob0.b.post(() -> callback.a(new m()));
    }

    public abstract void b(l callback);

    public abstract void d(Activity activity);
}
