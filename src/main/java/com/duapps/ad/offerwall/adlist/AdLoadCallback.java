/*
 * Receives the ad request result for an OfferWallAdList, filters the returned ads and fills the
 * list's shared adList. Apps already installed are dropped first, then AdListFilter is applied,
 * and an empty result is reported as no fill. The owner's loading and loaded flags are updated
 * before the outcome is posted as a runnable to the owner's main-looper handler.
 */
package com.duapps.ad.offerwall.adlist;

import com.duapps.ad.base.AdListFilter;
import com.duapps.ad.base.AdRequestCallback;
import com.duapps.ad.entity.AdData;
import com.duapps.ad.entity.AdDataNativeAd;
import com.duapps.ad.entity.AdModel;
import com.duapps.ad.stats.AdStats;

import java.util.List;

class AdLoadCallback implements AdRequestCallback {

    final OfferWallAdList owner;

    AdLoadCallback(OfferWallAdList owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        owner.loading = true;
    }

    @Override
    public void onSuccess(int responseCode, Object data) {
        // The generic payload is cast to AdModel; a payload of another type throws
        // ClassCastException here.
        onSuccess(responseCode, (AdModel) data);
    }

    public void onSuccess(int responseCode, AdModel adModel) {
        // loaded is set even for a non-200 code or a null model. In that case a failure is posted.
        owner.loaded = true;
        owner.loading = false;
        if (responseCode != 200 || adModel == null) {
            owner.handler.post(new LoadFailedRunnable(this));
            return;
        }
        owner.adModel = adModel;
        List<AdData> filterAdsList = owner.filterInstalledApps(adModel.ads);
        filterAdsList = AdListFilter.filter(owner.context, filterAdsList);
        // Locks the same list monitor as getValidCount and getValidAds, so readers never see a
        // half-filled list.
        synchronized (owner.adList) {
            if (filterAdsList.size() <= 0) {
                // 无填充
                AdStats.reportNoFill(owner.context, owner.placementId);
                // 广告加载出错
                owner.handler.post(new NoAdsRunnable(this));
                return;
            } else {
                // Each surviving AdData is wrapped in an AdDataNativeAd tagged "offerwall", in
                // response order.
                owner.adList.clear();
                for (AdData data : filterAdsList) {
                    owner.adList.add(new AdDataNativeAd(owner.context, data, null, "offerwall"));
                }
            }
        }

        owner.handler.post(new AdsLoadedRunnable(this));
    }

    @Override
    public void onFailure(int responseCode, String message) {
        // Unlike onSuccess, loaded is left unchanged on a transport failure.
        owner.loading = false;
        owner.handler.post(new LoadFailedRunnable(this));
    }

}
