// Stand-in for AndroidX LifecycleObserver (marker).
package b.o;

public interface h {
}
