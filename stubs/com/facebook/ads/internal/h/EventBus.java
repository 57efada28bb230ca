package com.facebook.ads.internal.h;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Facebook ad SDK's event bus of a video view: a(...) registers a subscriber,
 * post(u) hands the event to every subscriber.
 */
public class EventBus {

    private final List<Subscriber> subscribers = new ArrayList<>();

    public void a(Subscriber subscriber) {
        subscribers.add(subscriber);
    }

    public void post(u event) {
        for (Subscriber subscriber : subscribers) {
            subscriber.a(event);
        }
    }

    /** The base of the video view's subscriber types. */
    public abstract static class Subscriber {

        public abstract void a(u event);
    }
}
