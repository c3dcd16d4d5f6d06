// Stands in for the Mobile Ads SDK's main-thread handler.
package c.c.b.c.g.a;

import android.os.Handler;
import android.os.Looper;

public class ob0 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
