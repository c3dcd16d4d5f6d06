// Stand-in for ExoPlayer's DefaultDataSourceFactory.
package c.c.b.b.j1;

import android.content.Context;

public class q implements j.a_2 {
    public q(Context context, o listener, j.a_2 base) {
    }
}
