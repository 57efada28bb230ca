package com.duapps.ad.offerwall.adlist;

/**
 * Tells the owner's listener that the request brought no ads, unless release()
 * has dropped it. Posted to the owner's main-thread handler.
 */
class NoAdsRunnable implements Runnable {

    final AdLoadCallback callback;

    NoAdsRunnable(AdLoadCallback callback) {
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
