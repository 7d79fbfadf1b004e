// Stand-in for Google Mobile Ads (not served by any registry here): serves no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner slot that stays empty: no ad is ever loaded into it. */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    /** No ad ever fills the slot, so it takes no room on screen. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void destroy() {
    }
}
