// Stand-in for Google Mobile Ads (not served by any registry here): serves no ads.
package com.google.android.gms.ads;

import android.content.Context;

/** A banner's size; the stand-in's banners stay empty, so it keeps none. */
public class AdSize {

    public static AdSize getCurrentOrientationBannerAdSizeWithWidth(Context context, int width) {
        return new AdSize();
    }
}
