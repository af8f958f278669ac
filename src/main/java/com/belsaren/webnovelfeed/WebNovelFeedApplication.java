/*
 * Application subclass that turns on Stetho with default settings once, when the process starts.
 */
package com.belsaren.webnovelfeed;

import android.app.Application;

import com.facebook.stetho.Stetho;

public class WebNovelFeedApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Stetho.initializeWithDefaults(this);
    }
}
