/*
 * Adds no behavior: it inherits run(), so an empty result calls onAdsError() exactly as a failed
 * request does.
 */
package com.duapps.ad.offerwall.adlist;

/**
 * Tells the owner's listener that the request brought no ads, as a failed load is told,
 * unless release() has dropped it. Posted to the owner's main-thread handler.
 */
class NoAdsRunnable extends LoadFailedRunnable {

    NoAdsRunnable(AdLoadCallback callback) {
        super(callback);
    }

}
