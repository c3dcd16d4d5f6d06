// Stands in for the Mobile Ads SDK's app-open ad manager creator.
package c.c.b.c.g.a;

import android.content.Context;

public class in {
    public in(on client, Context context, sm size, String adUnitId, x10 adapters) {
    }

    public Object d(Context context, boolean remote) {
        return new lo();
    }
}
