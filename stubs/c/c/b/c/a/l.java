// Stands in for the Mobile Ads SDK's FullScreenContentCallback (dismissed, failed to show, shown).
package c.c.b.c.a;

public abstract class l {
    public abstract void a();

    public abstract void b(a_2 error);

    public abstract void c();
}
