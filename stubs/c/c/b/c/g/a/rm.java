// Stands in for the Mobile Ads SDK's request parcel factory; the request is passed on as it is.
package c.c.b.c.g.a;

import android.content.Context;

public class rm {
    public static final rm a = new rm();

    public bq a(Context context, bq request) {
        return request;
    }
}
