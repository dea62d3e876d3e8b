/*
 * Application entry point. On start it stores its context in AppContextHolder so static helpers
 * can reach it. It builds one analytics Tracker from the ga_tracking_id string the first time one
 * is asked for.
 */
package com.dravizo.wwht;

import android.app.Application;

import com.dravizo.wwht.data.net.AppContextHolder;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class HaiApplication extends Application {

    private Tracker tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.init(this);
    }

    /**
     * The one tracker of the app, made on first use.
     */
    public synchronized Tracker getTracker() {
        // The method is synchronized, so two threads asking at once still get the same tracker.
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_tracking_id));
        }
        return tracker;
    }
}
