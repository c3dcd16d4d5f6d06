// Stand-in for AndroidX fragment transaction (BackStackRecord), handing on to the framework's.
package b.l.b;

import android.app.FragmentTransaction;

public class a_2 {
    public final FragmentTransaction transaction;

    public a_2(c0 manager) {
        transaction = manager.manager.beginTransaction();
    }

    /** Op 1 is add. */
    public a_2 f(int containerId, m fragment, String tag, int op) {
        transaction.add(containerId, fragment, tag);
        return this;
    }

    public a_2 l(m fragment) {
        transaction.remove(fragment);
        return this;
    }

    public int c() {
        return transaction.commit();
    }
}
