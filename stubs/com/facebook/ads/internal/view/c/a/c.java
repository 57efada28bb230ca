package com.facebook.ads.internal.view.c.a;

import com.facebook.ads.internal.h.EventBus;

/**
 * Stand-in for one of the Facebook ad SDK's video view subscriber types.
 */
public abstract class c extends EventBus.Subscriber {
}
