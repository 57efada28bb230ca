/*
 * Handles the offer wall ad-list results and merges them with the native-ad state kept on the
 * presenter. On arrival it ends loading, shows any valid list ads and then the native ad. On
 * failure it sets dlError and either shows error 4 or falls back to an already loaded native ad,
 * depending on nativeError and nativeNeedFill.
 */
package com.duapps.ad.offerwall;

import com.duapps.ad.base.LogHelper;
import com.duapps.ad.entity.strategy.NativeAd;
import com.duapps.ad.offerwall.adlist.AdListListener;

import java.util.List;

class PresenterAdListener implements AdListListener {

    final OfferWallPresenter presenter;

    PresenterAdListener(OfferWallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAdsArrival() {
        LogHelper.log("OfferWallPresenter2", "offerwall adlist onAdsArrival mDLAdsManager.getValidCount() : " + presenter.adList.getValidCount());
        // Cancelling message 1 and clearing loading mean later native callbacks show their ad
        // directly instead of waiting.
        presenter.handler.removeMessages(1);
        presenter.loading = false;
        if (presenter.adList.getValidCount() > 0) {
            presenter.hasAds = true;
            List<NativeAd> ads = presenter.adList.getValidAds();
            presenter.showAds(ads);
        }

        // Runs even when no list ad is valid, and nativeAd may still be null here if the native
        // load has not finished.
        presenter.showNativeAd(presenter.nativeAd);
        presenter.finishLoading();
    }

    @Override
    public void onAdsError() {
        LogHelper.log("OfferWallPresenter2", "offerwall adlist onAdsError isNativeError : " + presenter.nativeError + ", isNativeNeedFill : " + presenter.nativeNeedFill);
        presenter.dlError = true;
        // With no native fill needed, a list failure alone is enough to show error 4.
        if (presenter.nativeError || !presenter.nativeNeedFill) {
            // 普通和G2.0都失败了，给出报错
            presenter.handler.removeMessages(1);
            presenter.loading = false;
            presenter.showError(4);
        }

        // Covers the native ad arriving before the list failed; the reverse order is handled in
        // NativeAdListener.onAdLoaded.
        if (presenter.nativeNeedFill && presenter.nativeAd != null) {
            // g2.0数据已加载完成，直接填充g2.0广告
            presenter.handler.removeMessages(1);
            presenter.loading = false;
            presenter.showNativeAd(presenter.nativeAd);
            long loadingTime = System.currentTimeMillis() - presenter.startTime;
            presenter.statsReporter.reportLoadTime(6, loadingTime);
        }
    }

}
