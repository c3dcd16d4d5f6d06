// Stand-in for ExoPlayer's MediaSourceEventListener (b_2 load event info, c_2 media load data).
package c.c.b.b.f1;

import java.io.IOException;

public interface u {
    void y(int window, t.a_2 period);
    void t(int window, t.a_2 period);
    void w(int window, t.a_2 period);
    void x(int window, t.a_2 period, b_2 info, c_2 data);
    void h(int window, t.a_2 period, b_2 info, c_2 data);
    void n(int window, t.a_2 period, b_2 info, c_2 data);
    void i(int window, t.a_2 period, b_2 info, c_2 data, IOException error, boolean canceled);
    void J(int window, t.a_2 period, c_2 data);
    void K(int window, t.a_2 period, c_2 data);

    final class b_2 {
    }

    final class c_2 {
    }
}
