// Stand-in for Google Mobile Ads (not served by any registry here): serves no ads.
package com.google.android.gms.ads;

/** An ad request; the stand-in never sends it anywhere. */
public class AdRequest {

    /** The answer to every request here: no ad to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
