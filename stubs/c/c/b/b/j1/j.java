// Stand-in for ExoPlayer's DataSource; a_2 is its Factory.
package c.c.b.b.j1;

public interface j {
    interface a_2 {
    }
}
