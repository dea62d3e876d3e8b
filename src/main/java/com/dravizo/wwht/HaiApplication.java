package com.dravizo.wwht;

import android.app.Application;

import com.dravizo.wwht.data.net.AppContextHolder;

public class HaiApplication extends Application {

    private com.google.android.gms.c.l tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.init(this);
    }

    /**
     * The one tracker of the app, made on first use.
     */
    public synchronized com.google.android.gms.c.l getTracker() {
        if (tracker == null) {
            tracker = new com.google.android.gms.c.l();
        }
        return tracker;
    }
}
