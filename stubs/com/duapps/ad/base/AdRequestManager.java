package com.duapps.ad.base;

import android.content.Context;

import com.duapps.ad.AdError;
import com.duapps.ad.entity.AdData;
import com.duapps.ad.entity.AdModel;

import java.util.ArrayList;

import standin.AdServer;

/**
 * Stand-in for the DU ad SDK's ad list requester. requestAds asks standin.AdServer for the pid
 * (as text): a served pid answers onSuccess(200, its first page), else onFailure with a no-fill
 * code, on the main looper.
 */
public class AdRequestManager {

    private static AdRequestManager instance;

    public static synchronized AdRequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdRequestManager();
        }
        return instance;
    }

    /** The last argument is not used by the stand-in. */
    public void requestAds(int pid, final int count, final AdRequestCallback callback, int unused) {
        callback.onStart();
        final Object[] served = AdServer.ads(String.valueOf(pid));
        AdServer.answer(new Runnable() {
            @Override
            public void run() {
                if (served == null) {
                    callback.onFailure(AdError.NO_FILL_ERROR_CODE, "no fill");
                    return;
                }
                AdModel model = new AdModel();
                model.ads = new ArrayList<AdData>();
                for (int i = 0; i < served.length && i < count; i++) {
                    model.ads.add((AdData) served[i]);
                }
                model.totalCount = served.length;
                model.pageSize = count;
                model.pageIndex = 1;
                callback.onSuccess(200, model);
            }
        });
    }
}
