// A small stand-in for the Google Mobile Ads SDK, not the real one: an ad service that never serves an ad.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    private final int width;
    private final int height;

    /** Width and height in dp. */
    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The given width in dp and a fixed height of 50 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}
