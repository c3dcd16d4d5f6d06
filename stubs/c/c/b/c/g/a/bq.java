// Stands in for the Mobile Ads SDK's built ad request.
package c.c.b.c.g.a;

public class bq {
    public bq(aq builder) {
    }
}
