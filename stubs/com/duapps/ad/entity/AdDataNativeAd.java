package com.duapps.ad.entity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.duapps.ad.DuAdDataCallBack;
import com.duapps.ad.DuClickCallback;
import com.duapps.ad.entity.strategy.NativeAd;

import java.util.List;

/**
 * Stand-in for the DU ad SDK's NativeAd over one AdData. A registered view opens the ad's app
 * in the store when clicked.
 */
public class AdDataNativeAd implements NativeAd {

    private final Context context;
    private final AdData data;
    private String impressionType;
    private View registeredView;

    public AdDataNativeAd(Context context, AdData data, DuAdDataCallBack callBack, String impressionType) {
        this.context = context;
        this.data = data;
        this.impressionType = impressionType;
    }

    public AdData getAdData() {
        return data;
    }

    @Override
    public void destroy() {
        unregisterView();
    }

    @Override
    public String getAdBody() {
        return null;
    }

    @Override
    public String getAdCallToAction() {
        return null;
    }

    @Override
    public int getAdChannelType() {
        return 0;
    }

    @Override
    public String getAdCoverImageUrl() {
        return null;
    }

    @Override
    public String getAdIconUrl() {
        return null;
    }

    @Override
    public String getAdSocialContext() {
        return null;
    }

    @Override
    public String getAdSource() {
        return "dl";
    }

    @Override
    public float getAdStarRating() {
        return 0;
    }

    @Override
    public String getAdTitle() {
        return data.title;
    }

    @Override
    public String getId() {
        return data.packageName;
    }

    @Override
    public String getImpressionType() {
        return impressionType;
    }

    @Override
    public int getInctRank() {
        return 0;
    }

    @Override
    public Object getOrgAdData() {
        return data;
    }

    @Override
    public Object getRealData() {
        return data;
    }

    @Override
    public String getSourceType() {
        return "dl";
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void registerViewForInteraction(View view) {
        registerViewForInteraction(view, null);
    }

    @Override
    public void registerViewForInteraction(View view, List list) {
        registeredView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + data.packageName));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public void setImpressionType(String impressionType) {
        this.impressionType = impressionType;
    }

    @Override
    public void setMobulaAdListener(DuAdDataCallBack callBack) {
    }

    @Override
    public void setProcessClickUrlCallback(DuClickCallback callback) {
    }

    @Override
    public void unregisterView() {
        if (registeredView != null) {
            registeredView.setOnClickListener(null);
            registeredView = null;
        }
    }
}
