// Stand-in for AndroidX AppCompatActivity: a framework Activity whose u() is its fragment manager.
package b.b.c;

import android.app.Activity;

import b.l.b.c0;

public class j extends Activity {
    public c0 u() {
        return new c0(getFragmentManager());
    }
}
