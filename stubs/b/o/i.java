// Stand-in for AndroidX LifecycleOwner.
package b.o;

public interface i {
}
