// A small stand-in for the Google Mobile Ads SDK, not the real one: an ad service that never serves an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Stays empty: no ad is ever loaded into it. */
public class AdView extends FrameLayout {

    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** There is no ad to serve, so the view stays empty. */
    public void loadAd(AdRequest adRequest) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
