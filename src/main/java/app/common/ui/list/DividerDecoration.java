/*
 * Supplies the row divider that the download lists add to their RecyclerViews.
 */
package app.common.ui.list;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/** The lists' row divider. */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * The context is not used; each call returns a new instance.
     */
    public static RecyclerView.ItemDecoration create(Context context) {
        return new DividerDecoration();
    }
}
