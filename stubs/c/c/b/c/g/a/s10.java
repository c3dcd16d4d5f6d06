// Stands in for the Mobile Ads SDK's adapter settings holder.
package c.c.b.c.g.a;

import android.content.Context;

public class s10 {
    public static s10 b;

    public void a(Context context, String appId) {
    }
}
