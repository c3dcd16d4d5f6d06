// Stands in for the Mobile Ads SDK's LoadAdError; the stand-in ad service only ever answers no fill.
package c.c.b.c.a;

public class m extends a_2 {
    public m() {
        super("No fill.");
    }

    public String c() {
        return "code 3 (no fill) from the stand-in ad service";
    }
}
