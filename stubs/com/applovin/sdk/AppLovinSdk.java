// Stand-in for the AppLovin SDK's entry object: it holds the application context, starts with an SDK
// key, keeps the Activity on screen for its full-screen ads, and serves ads through its ad service.
package com.applovin.sdk;

import android.app.Activity;
import android.content.Context;

import standin.ResumedActivity;

public class AppLovinSdk {
    private static Context appContext;
    private static String sdkKey;
    private static final ResumedActivity resumed = new ResumedActivity();
    private static final AppLovinAdService adService = new AppLovinAdService();
    private final Context context;

    private AppLovinSdk(Context context) {
        this.context = context.getApplicationContext();
        resumed.follow(this.context);
        appContext = this.context;
    }

    public static AppLovinSdk getInstance(Context context) {
        return new AppLovinSdk(context);
    }

    public Context getApplicationContext() {
        return context;
    }

    /** Starts the SDK with its key; an empty key is refused. */
    public void initializeSdk(String key) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("No SDK key");
        }
        sdkKey = key;
    }

    public boolean isInitialized() {
        return sdkKey != null;
    }

    public static String getVersion() {
        return "13.0.1";
    }

    /** The SDK's internal core, handed to its ad objects. */
    public com.applovin.impl.sdk.l a() {
        return new com.applovin.impl.sdk.l();
    }

    public AppLovinSdkSettings getSettings() {
        return AppLovinSdkSettings.INSTANCE;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }

    public static Context context() {
        return appContext;
    }

    public static Activity currentActivity() {
        return resumed.get();
    }
}
