// Stands in for the Mobile Ads SDK's initialization status.
package c.c.b.c.g.a;

import c.c.b.c.a.x.b_2;

public class fq implements b_2 {
    public fq(hq manager) {
    }
}
