package com.duapps.ad.base;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the DU ad SDK's placement id settings: the Facebook placement ids of each slot.
 * In an app the SDK's init sets them; here setFacebookPlacementIds does.
 */
public class PlacementIdConfig {

    private static PlacementIdConfig instance;

    private final Map<Integer, List<String>> facebookIds = new HashMap<>();

    public static synchronized PlacementIdConfig getInstance(Context context) {
        if (instance == null) {
            instance = new PlacementIdConfig();
        }
        return instance;
    }

    public synchronized void setFacebookPlacementIds(int slot, List<String> ids) {
        facebookIds.put(slot, new ArrayList<>(ids));
    }

    /** The slot's Facebook placement ids; empty when none are set. */
    public synchronized List<String> getFacebookPlacementIds(int slot) {
        List<String> ids = facebookIds.get(slot);
        return ids == null ? new ArrayList<String>() : new ArrayList<>(ids);
    }
}
