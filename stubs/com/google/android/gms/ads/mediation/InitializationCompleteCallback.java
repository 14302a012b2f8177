// Stand-in for an internal class of the google SDK: only the members the project's code calls, doing nothing.
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationSucceeded();

    void onInitializationFailed(String message);
}
