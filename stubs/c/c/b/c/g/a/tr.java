// Stands in for the Mobile Ads SDK's flag set; c3 (init functionality available) is on.
package c.c.b.c.g.a;

import android.content.Context;

public class tr {
    public static final lr<Boolean> c3 = new lr<>(true);

    public static void a(Context context) {
    }
}
