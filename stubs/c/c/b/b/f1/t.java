// Stand-in for ExoPlayer's MediaSource; a_2 is its MediaPeriodId.
package c.c.b.b.f1;

public interface t {
    final class a_2 {
    }
}
