// Stand-in for Google Mobile Ads (not served by any registry here): serves no ads.
package com.google.android.gms.ads;

/** Told how an ad request went; every callback does nothing unless a screen overrides it. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
