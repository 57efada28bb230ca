/*
 * Handles the native ad's callbacks for an offer wall presenter and picks, from flags it shares
 * with the presenter, whether to show the ad now, store it for later or show an error. It writes
 * nativeAd, loading and nativeError on the presenter and reads dlError, which the ad-list callback
 * sets, so the result depends on which of the two loads finishes first.
 */
package com.duapps.ad.offerwall;

import com.duapps.ad.AdError;
import com.duapps.ad.DuAdListener;
import com.duapps.ad.DuNativeAd;
import com.duapps.ad.base.LogHelper;

class NativeAdListener implements DuAdListener {

    final OfferWallPresenter presenter;

    NativeAdListener(OfferWallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAdLoaded(DuNativeAd ad) {
        // The unwrapped source ad is kept on the presenter so the list callback can still show it
        // if the list finishes later.
        presenter.nativeAd = ad.getRealSource();
        LogHelper.log("OfferWallPresenter2",
                "offerwall native ad onAdLoaded isLoading : " + presenter.loading + ", isDLError : " + presenter.dlError + ", getAdSource : " + presenter.nativeAd.getAdSource());
        // Outside loading the ad shows at once; during loading it shows only if the list already
        // failed, otherwise the list callback shows it.
        if (!presenter.loading) {
            presenter.showNativeAd(presenter.nativeAd);
        } else {
            if (presenter.dlError) {
                // 普通数据加载失败，直接显示g2.0广告
                presenter.handler.removeMessages(1);
                presenter.loading = false;
                presenter.showNativeAd(presenter.nativeAd);
                // Time is measured from the presenter's startTime and reported as 5 for
                // native-after-list-failure; PresenterAdListener reports 6 for the reverse order.
                long loadingTime = System.currentTimeMillis() - presenter.startTime;
                presenter.statsReporter.reportLoadTime(5, loadingTime);
            }
        }
    }

    @Override
    public void onClick(DuNativeAd ad) {
        LogHelper.log("OfferWallPresenter2", "offerwall native ad onClick.");
    }

    @Override
    public void onError(DuNativeAd ad, AdError error) {
        LogHelper.log("OfferWallPresenter2", "offerwall native ad onError ErrorCode : " + error.getErrorCode() + ", ErrorMessage : " + error.getErrorMessage());
        // nativeError is recorded even while the list is loading, so a later list failure sees
        // both loads failed and shows error 4.
        presenter.nativeError = true;
        if (presenter.dlError) {
            presenter.handler.removeMessages(1);
            presenter.loading = false;
            presenter.showError(3);
        }
    }

}
