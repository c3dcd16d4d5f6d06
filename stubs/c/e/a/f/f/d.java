// Stand-in for ExoVideoView's OrientationListener.
package c.e.a.f.f;

public interface d {
}
