/*
 * Application that creates analytics trackers on first request and caches one per TrackerName, so
 * every later request for the same name, from any activity, gets the same Tracker object.
 */
package ixletec.autotext.keyboard;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class AnalyticsApp extends Application {

    // placeholder: no real tracking id
    private static final String PROPERTY_ID = "UA-00000000-0";

    public enum TrackerName {
        APP_TRACKER // Tracker used only in this app.
    }

    /**
     * Filled only by getTracker; tests read it directly to count and compare trackers.
     */
    HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

    /**
     * Synchronized so two callers racing on an empty entry cannot both create a tracker and
     * overwrite each other.
     */
    synchronized Tracker getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            mTrackers.put(trackerId, analytics.newTracker(PROPERTY_ID));
        }
        return mTrackers.get(trackerId);
    }
}
