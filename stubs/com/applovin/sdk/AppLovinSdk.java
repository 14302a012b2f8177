// Stand-in for the AppLovin MAX SDK's entry object: it only holds the application context.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private final Context context;

    private AppLovinSdk(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AppLovinSdk getInstance(Context context) {
        return new AppLovinSdk(context);
    }

    public Context getApplicationContext() {
        return context;
    }
}
