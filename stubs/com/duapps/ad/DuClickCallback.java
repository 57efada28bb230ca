package com.duapps.ad;

/**
 * Stand-in for the DU ad SDK's click URL callback; no member of it is called here.
 */
public interface DuClickCallback {
}
