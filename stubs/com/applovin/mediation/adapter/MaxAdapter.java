// Stand-in for AppLovin MAX's custom network adapter contract.
package com.applovin.mediation.adapter;

import android.app.Activity;

import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;

public interface MaxAdapter {
    /**
     * Only three of the SDK's initialization states; the SDK's enum also has INITIALIZING and
     * NOT_INITIALIZED.
     */
    enum InitializationStatus { INITIALIZED_SUCCESS, INITIALIZED_FAILURE, INITIALIZED_UNKNOWN }

    interface OnCompletionListener {
        void onCompletion(InitializationStatus status, String errorMessage);
    }

    void initialize(MaxAdapterInitializationParameters parameters, Activity activity, OnCompletionListener onCompletionListener);

    String getSdkVersion();

    String getAdapterVersion();

    void onDestroy();
}
