// Stands in for the Mobile Ads SDK's native ad options parcel.
package c.c.b.c.g.a;

public class wt {
    public wt(int version, boolean images, int imageOrientation, boolean multipleImages, int adChoices, Object video, boolean customMute, int mediaAspect) {
    }
}
