// Stand-in for AndroidX LifecycleRegistry: dispatches events through each observer's generated adapter.
package b.o;

import java.util.ArrayList;
import java.util.List;

public class j extends e {
    public final i owner;
    public final List<d> adapters = new ArrayList<>();

    public j(i owner) {
        this.owner = owner;
    }

    @Override
    public void a(h observer) {
        if (owner instanceof r) ((r) owner).watch();
        // As the library does: the adapter is the class named <observer class>_LifecycleAdapter.
        try {
            adapters.add((d) Class.forName(observer.getClass().getName() + "_LifecycleAdapter")
                    .getConstructor(observer.getClass()).newInstance(observer));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No generated adapter for " + observer.getClass(), e);
        }
    }

    public void b(a_2 event) {
        for (d adapter : new ArrayList<>(adapters)) {
            adapter.a(owner, event, false, new n());
        }
    }
}
