package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's ad request builder: a() builds the request.
 */
public class e_2 {

    public AdRequest a() {
        return new AdRequest();
    }
}
