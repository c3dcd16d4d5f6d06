// Stands in for the Mobile Ads SDK's checks and logging helpers.
package c.c.b.c.c;

import android.util.Log;

import java.util.Objects;

public class a_2 {
    public static <T> T j(T value, String message) {
        return Objects.requireNonNull(value, message);
    }

    public static void K3(String message) {
        Log.w("Ads", message);
    }

    public static void i4(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void q4(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void T3(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
