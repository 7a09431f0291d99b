// Stand-in for Google Analytics' Tracker: it holds its tracking id and sends nothing.
package com.google.android.gms.analytics;

/**
 * Has no send method, unlike the real Tracker.
 */
public final class Tracker {

    final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }
}
