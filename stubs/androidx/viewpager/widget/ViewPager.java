// Stand-in for AndroidX ViewPager: shows the page view of the current item; T are the page-change listeners.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class ViewPager extends FrameLayout {
    public b.y.a.a_2 adapter;
    public int current;
    public List<k> T;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Page-change listener; c is called with the newly selected page. */
    public static class k {
        public void c(int position) {
        }
    }

    public void setAdapter(b.y.a.a_2 adapter) {
        this.adapter = adapter;
        showCurrent();
    }

    public void setOffscreenPageLimit(int limit) {
    }

    public void setCurrentItem(int item) {
        if (adapter == null || item < 0 || item >= adapter.b()) return;
        boolean changed = item != current;
        current = item;
        showCurrent();
        if (changed && T != null) {
            for (k listener : T) listener.c(item);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        showCurrent();
    }

    public void showCurrent() {
        if (adapter == null) return;
        Object page = adapter.c(this, current);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(adapter.d(child, page) ? VISIBLE : GONE);
        }
    }
}
