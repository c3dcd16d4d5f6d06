// Stand-in for AndroidX ViewPager: shows the page view of the current item, a horizontal fling turns the page; T are the page-change listeners.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class ViewPager extends FrameLayout {
    public b.y.a.a_2 adapter;
    public int current;
    public List<k> T;
    private final GestureDetector flings;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        flings = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (Math.abs(vx) <= Math.abs(vy)) return false;
                setCurrentItem(current + (vx < 0 ? 1 : -1));
                return true;
            }
        });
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

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return flings.onTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        flings.onTouchEvent(ev);
        return true;
    }
}
