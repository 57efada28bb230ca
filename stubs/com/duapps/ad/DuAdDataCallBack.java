package com.duapps.ad;

/**
 * Stand-in for the DU ad SDK's ad data callback; no member of it is called here.
 */
public interface DuAdDataCallBack {
}
