// Stand-in for the Mobile Ads SDK's AdSize: the banner sizes asked for.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
