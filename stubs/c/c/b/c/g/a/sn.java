// Stands in for the Mobile Ads SDK's client registry: d is the shared one, c reads flags.
package c.c.b.c.g.a;

public class sn {
    public static final sn d = new sn();
    public final Flags c = new Flags();

    public static class Flags {
        public <T> T a(lr<T> flag) {
            return flag.value;
        }
    }
}
