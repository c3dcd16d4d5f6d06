// Stand-in for ExoPlayer's DefaultTrackSelector.
package c.c.b.b.h1;

import android.content.Context;

public class c_2 {
    public c_2(Context context, a_2.d selectionFactory) {
    }
}
