// Stand-in for AndroidX FragmentManager, handing on to the framework's.
package b.l.b;

import android.app.FragmentManager;

public class c0 {
    public final FragmentManager manager;

    public c0(FragmentManager manager) {
        this.manager = manager;
    }

    public m I(String tag) {
        return (m) manager.findFragmentByTag(tag);
    }
}
