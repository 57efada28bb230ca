/*
 * run() reads callback.owner.listener when it executes, not when it is posted, so a release()
 * between posting and running is seen and nothing is called.
 */
package com.duapps.ad.offerwall.adlist;

/**
 * Tells the owner's listener that the ads have arrived, unless release()
 * has dropped it. Posted to the owner's main-thread handler.
 */
class AdsLoadedRunnable implements Runnable {

    final AdLoadCallback callback;

    AdsLoadedRunnable(AdLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        AdListListener listener = callback.owner.listener;
        if (listener != null) {
            listener.onAdsArrival();
        }
    }

}
