package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's ad request, built by e_2.
 */
public class AdRequest {

    /** The error code of a unit that does not fill. */
    static final int NO_FILL = 3;

    AdRequest() {
    }
}
