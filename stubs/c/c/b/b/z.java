// Stand-in for ExoPlayer's DefaultRenderersFactory.
package c.c.b.b;

import android.content.Context;

public class z {
    public int b;

    public z(Context context) {
    }
}
