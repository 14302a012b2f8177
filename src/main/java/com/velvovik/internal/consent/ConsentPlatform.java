package com.velvovik.internal.consent;

import android.app.Activity;

import com.velvovik.internal.services.Logger2;

import unnamed.ConsentCallback;

/**
 * One run of a consent dialog. It runs on the main thread and ends with finish(status): 1 accepted,
 * 2 declined, any other value a status of the flow (4 not required, 10 failed, 12 no UI context).
 */
public abstract class ConsentPlatform implements Runnable {
    public boolean forceShow;
    public Activity activity;
    public ConsentCallback callback;
    public String policyUrl;
    public int debugGeography;
    public boolean debugMode;
    /** 3 when a stored answer may be reused without asking. */
    public int dialogType;
    /** Whether there is no Activity to show a dialog in. */
    public boolean skipDialog;
    public boolean shown;

    /** Shows the dialog, or finishes at once when it is not needed. */
    public abstract void show();

    /** Decides from the region and the stored answer whether to ask, and asks. */
    public abstract void showGdprDialog();

    @Override
    public void run() {
        if (skipDialog && getActivity() == null) {
            finish(12);
            return;
        }
        show();
    }

    public Activity getActivity() {
        Activity current = activity;
        return current != null ? current : Logger2.contextService.getActivity();
    }

    /** Ends the flow with status, which the consent manager applies and reports. */
    public void finish(int status) {
        Logger2.dialogState.current = null;
        Logger2.consentManager.scheduleStatus(status, callback);
    }
}
