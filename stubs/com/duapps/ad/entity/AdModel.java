package com.duapps.ad.entity;

import java.util.List;

/**
 * Stand-in for the DU ad SDK's ad list page.
 */
public class AdModel {

    public List<AdData> ads;
    public int totalCount;
    public int pageSize;
    public int pageIndex;
}
