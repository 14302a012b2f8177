/*
 * Runs the consent flow and tracks its outcome. startConsentFlow does one of three things: it
 * reports a result at once, hands the flow to ConsentFlowTask on the background handler, or builds
 * a ConsentPlatform and runs it on the main thread. That platform is the Google UMP one when
 * consentPlatform is 2 and it can be created, and SimpleGdprPlatform otherwise. Results come back
 * through scheduleStatus, which clears the active platform and posts a PrivacyUpdateTask to the
 * background handler. That task stores the status and calls reportStatus, which logs it and posts
 * the callback to the main thread. The platform field doubles as a busy flag, so a second flow
 * started before scheduleStatus runs is rejected.
 */
package com.velvovik.internal.consent;

import kotlin.text.StringsKt;
import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.velvovik.internal.main.ConfigListener;
import com.velvovik.internal.main.Configuration;
import com.velvovik.internal.services.Logger2;
import com.velvovik.internal.threads.CASHandler;
import com.velvovik.mediation.LogTagProvider;
import com.velvovik.sdk.base.CASExecutors;

import com.google.android.ump.UserMessagingPlatform;

import org.json.JSONObject;

import unnamed.ConsentCallback;
import unnamed.ConsentRequest;

public final class ConsentManager implements ConfigListener, LogTagProvider {
    /**
     * Last outcome, written by PrivacyUpdateTask or directly by the no-platform path; it uses the
     * same codes that reportStatus logs.
     */
    public int consentStatus;

    /**
     * Set when a platform is started; cleared by scheduleStatus and again when the matching
     * PrivacyUpdateTask runs.
     */
    public boolean pending;
    /**
     * Read from config extras: 0 skips any dialog, 2 asks for the UMP platform, and any other
     * value uses SimpleGdprPlatform.
     */
    public int consentPlatform;

    public String privacyPolicyUrl;

    public ConsentPlatform platform;
    public ConsentRequest request;
    /** The game's options for showing the flow; null once auto-present was turned off. */
    public unnamed.ConsentFlowOptions flowOptions = new unnamed.ConsentFlowOptions();

    /**
     * Clearing platform first lets the next startConsentFlow proceed; the status itself is stored
     * later, on the background thread.
     */
    public final void scheduleStatus(int status, ConsentCallback callback) {
        this.platform = null;
        this.pending = false;

        Runnable task = new PrivacyUpdateTask(status, this, callback);
        CASExecutors.backgroundHandler.post(task);
    }

    @Override
    public String getLogTag() {
        return "Consent Flow";
    }

    /**
     * Statuses without a label here, such as 1, 2 or 10, are logged as "failed internal". A
     * non-null callback is run on the main thread through a kind-1 PrivacyUpdateTask; with a null
     * callback only the log line is written.
     */
    public final void reportStatus(int value, ConsentCallback argument) {
        String type;
        if (value == 3) {
            type = "obtained";
        } else if (value == 4) {
            type = "not required";
        } else if (value == 5) {
            type = "unavailable";
        } else if (value == 13) {
            type = "failed due to another dialog already shown";
        } else if (value == 11) {
            type = "no internet connection";
        } else if (value != 12) {
            type = "failed internal";
        } else {
            type = "failed without UI Context";
        }
        Logger2.log(3, this, "Status: " + type);
        if (argument != null) {
            Runnable task = new PrivacyUpdateTask(this, argument, value);
            CASExecutors.runOnMain(task);
        }
    }

    @Override
    public final void readConfig(Configuration config) {
        JSONObject data = config.extras;
        if (data != null) {
            consentPlatform = data.optInt("consentPlatform", this.consentPlatform);
            // opt plus toString also accepts a non-string JSON value; the stored URL is trimmed,
            // while the log shows it as read.
            Object value = data.opt("privacyPolicyUrl");
            String url = value != null ? value.toString() : null;
            if (url != null) {
                privacyPolicyUrl = StringsKt.trim(url).toString();
                Logger2.log(3, this, "Default privacy policy URL: " + url);
            }
        }
    }

    public final void startConsentFlow(ConsentRequest newConsent, boolean forceShow, boolean haveCache) {
        this.request = null;
        // A live platform means a flow is still running, so the new caller gets 13 and the running
        // flow is left alone.
        if (this.platform != null) {
            reportStatus(13, newConsent.callback);
            return;
        }
        // With no consent platform the caller gets 4 when GDPR is not required and 5 otherwise,
        // reported directly rather than through the background task.
        if (consentPlatform == 0) {
            int status = 5;
            scheduleStatus(5, null);
            ConsentCallback callback = newConsent.callback;
            if (!Logger2.consentInfo.isGdprRequired()) {
                status = 4;
            }
            this.consentStatus = status;
            reportStatus(status, callback);
            return;
        }
        // When flag bit 1 is clear and there is an activity, the whole flow goes to
        // ConsentFlowTask and nothing below runs.
        if ((Logger2.flags & 1) != 1) {
            Activity activity = newConsent.activity;
            if (activity != null) {
                CASHandler handler = CASExecutors.backgroundHandler;
                Runnable createPlatform = new ConsentFlowTask(activity, newConsent, forceShow, haveCache);
                CASExecutors.backgroundHandler.post(createPlatform);
                return;
            }
        }

        // From here the flow runs in this method; without an Application the caller gets 12.
        Application application = (Application) Logger2.contextService.application;
        if (application == null) {
            scheduleStatus(12, null);
            reportStatus(12, newConsent.callback);
            return;
        }

        ConsentPlatform platform;
        create:
        {
            if (consentPlatform == 2) {
                Class<?> umpClass = null;
                // Touching the class literal throws NoClassDefFoundError when the UMP library is
                // absent, which leaves umpClass null.
                try {
                    umpClass = UserMessagingPlatform.class;
                } catch (Throwable ignored) {
                }
                if (umpClass != null) {
                    Logger2.log(3, this, "Create Google User Messaging platform");
                    try {
                        platform = PlatformFactory.createUmpPlatform(application);
                        // Leaves the block and skips the SimpleGdprPlatform fallback; a failed
                        // creation falls through to that fallback instead.
                        break create;
                    } catch (Exception e) {
                        Logger2.log(5, this, "Failed " + Log.getStackTraceString(e));
                    }
                }
                Logger2.log(3, this, "Google User Messaging platform not included in build");
            }
            Logger2.log(3, this, "Create Simple GDPR platform");
            platform = new SimpleGdprPlatform();
        }
        platform.forceShow = forceShow;
        platform.activity = newConsent.activity;
        platform.callback = newConsent.callback;
        platform.policyUrl = newConsent.privacyPolicyUrl;
        platform.debugGeography = newConsent.debugGeography;

        platform.debugMode = newConsent.debugMode || Logger2.isPersonalizedAllowed();
        // With cached consent the dialog type is 3; otherwise the dialog is skipped when the
        // request has no activity to show it on.
        if (haveCache) {
            platform.dialogType = 3;
        } else {
            platform.skipDialog = newConsent.activity == null;
        }

        String policyUrl = platform.policyUrl;
        // A request without its own URL, null or blank, takes the default read from config.
        if (policyUrl == null || StringsKt.isBlank(policyUrl)) {
            platform.policyUrl = privacyPolicyUrl;
        }

        // Published before running so that a concurrent startConsentFlow sees it and reports 13.
        this.platform = platform;
        this.pending = true;
        CASExecutors.runOnMain(platform);
    }
}
