// Stands in for the Mobile Ads SDK's native ad loader builder creator.
package c.c.b.c.g.a;

import android.content.Context;

public class ln {
    public ln(on client, Context context, String adUnitId, x10 adapters) {
    }

    public Object d(Context context, boolean remote) {
        return new ho();
    }
}
