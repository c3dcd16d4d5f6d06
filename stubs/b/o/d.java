// Stand-in for AndroidX GeneratedAdapter: what an observer's generated *_LifecycleAdapter implements.
package b.o;

public interface d {
    void a(i source, e.a_2 event, boolean onAny, n logger);
}
