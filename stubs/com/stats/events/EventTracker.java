package com.stats.events;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics tracker: logs each event.
 */
public class EventTracker {

    public static void trackEvent(Context context, String event) {
        Log.d("EventTracker", event);
    }
}
