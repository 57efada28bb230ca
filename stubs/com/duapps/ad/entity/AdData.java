package com.duapps.ad.entity;

/**
 * Stand-in for the DU ad SDK's ad record.
 */
public class AdData {

    public String packageName;
    public int type;
    public String title;

    public AdData(String packageName, int type, String title) {
        this.packageName = packageName;
        this.type = type;
        this.title = title;
    }
}
