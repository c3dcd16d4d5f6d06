// Stand-in for AndroidX Lifecycle; a_2 is its event enum.
package b.o;

public abstract class e {
    public enum a_2 { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY }

    public abstract void a(h observer);
}
