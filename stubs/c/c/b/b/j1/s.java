// Stand-in for ExoPlayer's DefaultHttpDataSourceFactory.
package c.c.b.b.j1;

public class s implements j.a_2 {
    public s(String userAgent, o listener) {
    }
}
