// Stand-in for ExoPlayer's DrmSessionManager; a is its no-DRM instance.
package c.c.b.b.b1;

public interface f<T> {
    f<h> a = new f<h>() {
    };
}
