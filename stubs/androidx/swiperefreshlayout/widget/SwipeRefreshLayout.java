// Stand-in for AndroidX SwipeRefreshLayout: a downward pull while the content is at its top sets refreshing (the spinner) and calls the listener's a() (onRefresh).
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    public h listener;
    public boolean refreshing;
    private float downY;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface h {
        void a();
    }

    public void setOnRefreshListener(h listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        return ev.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                && !getChildAt(0).canScrollVertically(-1);
    }

    /** A pull of 64dp or more, let go, refreshes. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && !refreshing && listener != null
                && ev.getY() - downY >= 64 * getResources().getDisplayMetrics().density) {
            setRefreshing(true);
            listener.a();
        }
        return true;
    }
}
