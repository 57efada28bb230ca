/*
 * Arrival means ads loaded; error covers both failed and empty loads.
 */
package com.duapps.ad.offerwall.adlist;

/**
 * 广告列表加载结果的回调（在主线程调用）
 */
public interface AdListListener {

    void onAdsArrival();

    void onAdsError();

}
