// Stand-in for ExoPlayer's DefaultHlsPlaylistTracker.
package c.c.b.b.f1.i0.t;

import c.c.b.b.j1.z;

public class c_2 implements i {
    public c_2(c.c.b.b.f1.i0.i dataSource, z errorPolicy, h parser) {
    }
}
