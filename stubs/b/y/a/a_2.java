// Stand-in for AndroidX PagerAdapter: b() count, c() page object, d() view test, a() page removal.
package b.y.a;

import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 {
    public abstract int b();

    public abstract void a(ViewGroup container, int position, Object object);

    public abstract Object c(ViewGroup container, int position);

    public abstract boolean d(View view, Object object);
}
