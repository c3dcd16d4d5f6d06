// Stands in for the Mobile Ads SDK's AdLoader: a request factory, a context and the loader c_4.
package c.c.b.c.a;

import android.content.Context;

import c.c.b.c.g.a.nq;
import c.c.b.c.g.a.rm;

public class e {
    public final rm a;
    public final Context b;
    public final nq c_4;

    public e(Context b, nq c_4, rm a) {
        this.a = a;
        this.b = b;
        this.c_4 = c_4;
    }
}
