package com.duapps.ad.base;

import android.content.Context;

import com.duapps.ad.entity.AdData;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the DU ad SDK's ad list filter: keeps every ad that is not null.
 */
public class AdListFilter {

    public static List<AdData> filter(Context context, List<AdData> ads) {
        List<AdData> result = new ArrayList<AdData>();
        for (AdData data : ads) {
            if (data != null) {
                result.add(data);
            }
        }
        return result;
    }
}
