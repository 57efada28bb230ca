package com.facebook.ads;

/**
 * Stand-in for the Facebook ad SDK's base ad type: every Facebook ad object is an Ad, and every
 * Facebook listener callback receives the ad as one.
 */
public interface Ad {
}
