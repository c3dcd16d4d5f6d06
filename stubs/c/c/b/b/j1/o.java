// Stand-in for ExoPlayer's DefaultBandwidthMeter; a_2 is its Builder.
package c.c.b.b.j1;

import android.content.Context;
import android.util.SparseArray;

import c.c.b.b.k1.e;

public class o {
    /**
     * Empty body: unlike ExoPlayer's meter, nothing is measured here.
     */
    public o(Context context, SparseArray<Long> initialEstimates, int maxWeight, e clock, boolean resetOnNetworkChange) {
    }

    public static final class a_2 {
        public final Context a;
        public final SparseArray<Long> b = new SparseArray<>();
        public final int c_4 = 2000;
        public final e d = e.a;
        public final boolean e_3 = true;

        public a_2(Context context) {
            a = context.getApplicationContext();
        }
    }
}
