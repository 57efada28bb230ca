/*
 * Records each AdCallback event as a word ("show", "failed", "dismissed") in the order the calls
 * arrive, so a test can compare the whole sequence at once.
 */
package com.pelmedex.eggs;

import com.pelmedex.libdex.AdInstanceImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * An app's callback in the app's own package, as AdInstanceImpl's callers write it: records what
 * it hears.
 */
public class RecordingCallback extends AdInstanceImpl.AdCallback {
    /**
     * Public and mutable: AdInstanceImplTest reads it through an alias and clears it after every
     * check.
     */
    public final List<String> heard = new ArrayList<>();

    @Override
    public void onAdShow() {
        heard.add("show");
    }

    @Override
    public void onAdFailed() {
        heard.add("failed");
    }

    @Override
    public void onAdDismissed() {
        heard.add("dismissed");
    }
}
