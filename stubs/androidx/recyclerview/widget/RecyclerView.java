// Stand-in for AndroidX RecyclerView: binds every item of its adapter into rows (spanCount per row) and rebinds on each change.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    public e adapter;
    public o layout;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Layout manager. */
    public static class o {
        public int spanCount = 1;
    }

    /** Item decoration. */
    public static class n {
    }

    /** Adapter: a() count, f() new holder, e() bind; a is its change observable. */
    public abstract static class e {
        public final f a = new f();

        public abstract int a();

        public abstract void e(a0 holder, int position);

        public abstract a0 f(ViewGroup parent, int viewType);

        public final void c(int position) {
            a.b();
        }

        public final void d(int position) {
            a.b();
        }
    }

    /** Adapter observable: b() data changed, e() items removed. */
    public static class f {
        public RecyclerView view;

        public void b() {
            if (view != null) view.rebind();
        }

        public void e(int start, int count) {
            b();
        }
    }

    /** View holder. */
    public abstract static class a0 {
        public final View itemView;
        public int position = -1;

        public a0(View itemView) {
            this.itemView = itemView;
        }

        public final int e() {
            return position;
        }
    }

    public void setLayoutManager(o layout) {
        this.layout = layout;
        rebind();
    }

    public void setAdapter(e adapter) {
        this.adapter = adapter;
        adapter.a.view = this;
        rebind();
    }

    public e getAdapter() {
        return adapter;
    }

    public void setHasFixedSize(boolean fixed) {
    }

    public void g(n decoration) {
    }

    public void rebind() {
        removeAllViews();
        if (adapter == null) return;
        int span = layout == null ? 1 : layout.spanCount;
        LinearLayout row = null;
        for (int i = 0; i < adapter.a(); i++) {
            if (i % span == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            a0 holder = adapter.f(row, 0);
            holder.position = i;
            adapter.e(holder, i);
            row.addView(holder.itemView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
