// Stand-in for AndroidX LinearLayoutManager: one item per row.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.o {
    public LinearLayoutManager(Context context) {
    }
}
