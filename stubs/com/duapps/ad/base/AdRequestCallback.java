package com.duapps.ad.base;

/**
 * Stand-in for the DU ad SDK's ad list request callback.
 */
public interface AdRequestCallback {

    void onStart();

    void onSuccess(int responseCode, Object data);

    void onFailure(int responseCode, String message);
}
