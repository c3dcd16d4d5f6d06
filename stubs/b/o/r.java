// Stand-in for AndroidX ProcessLifecycleOwner: ON_START when the app's first activity starts, ON_STOP when the last stops;
// an activity re-created for a configuration change sends neither.
package b.o;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class r implements i, Application.ActivityLifecycleCallbacks {
    public static final r k = new r();
    public final j h = new j(this);
    public int started;
    public boolean changingConfigurations;
    public Application watched;

    /** Follows the running application; a new one (a new process) starts with no observers. */
    public void watch() {
        Application app;
        try {
            app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application to watch", e);
        }
        if (app == watched) return;
        if (watched != null) watched.unregisterActivityLifecycleCallbacks(this);
        h.adapters.clear();
        started = 0;
        changingConfigurations = false;
        watched = app;
        app.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0 && !changingConfigurations) h.b(e.a_2.ON_START);
        changingConfigurations = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        changingConfigurations = activity.isChangingConfigurations();
        if (--started == 0 && !changingConfigurations) h.b(e.a_2.ON_STOP);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
