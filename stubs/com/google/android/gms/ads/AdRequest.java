package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's ad request, built by its Builder.
 */
public class AdRequest {

    /** The error code of a unit that does not fill. */
    static final int NO_FILL = 3;

    AdRequest() {
    }

    /** Builds the request. */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
