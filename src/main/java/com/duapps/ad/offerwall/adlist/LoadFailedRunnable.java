/*
 * Like AdsLoadedRunnable, reads the owner's listener only when run, so a listener that is null at
 * that moment makes run() do nothing.
 */
package com.duapps.ad.offerwall.adlist;

/**
 * Tells the owner's listener that the request failed, unless release()
 * has dropped it. Posted to the owner's main-thread handler.
 */
class LoadFailedRunnable implements Runnable {

    final AdLoadCallback callback;

    LoadFailedRunnable(AdLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        AdListListener listener = callback.owner.listener;
        if (listener != null) {
            listener.onAdsError();
        }
    }

}
