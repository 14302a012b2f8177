/*
 * Runnable with two jobs, picked by its constructor. The (status, manager, callback) form sets
 * kind 0 and is posted by ConsentManager.scheduleStatus. It saves an accept or decline choice to
 * preferences and pushes the privacy state to each initialized mediation adapter. It then folds
 * the status into the final code and hands it to ConsentManager.reportStatus. The (manager,
 * callback, status) form sets kind 1: reportStatus posts it to the main thread, and it stores the
 * status on the callback and runs the callback on the plugin's callback executor.
 */
package com.velvovik.internal.consent;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d;
import com.velvovik.internal.mediation.MediationNetwork;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.core.NetworkAdapter;
import com.velvovik.plugin.unity.UnityPlugin;

import com.moloco.sdk.internal.publisher.i0;

import java.util.Iterator;

import unnamed.ConsentCallback;
import unnamed.ConsentInfo;

public final class PrivacyUpdateTask implements Runnable {
    /**
     * 0 for the status-update job and 1 for the callback job; any value other than 0 runs the
     * callback branch.
     */
    public final int kind;
    public final int status;
    public final ConsentCallback callback;
    public final ConsentManager manager;

    public PrivacyUpdateTask(int i, ConsentManager consentManager, ConsentCallback callback) {
        kind = 0;
        this.status = i;
        this.manager = consentManager;
        this.callback = callback;
    }

    public PrivacyUpdateTask(ConsentManager consentManager, ConsentCallback callback, int i) {
        kind = 1;
        this.manager = consentManager;
        this.callback = callback;
        this.status = i;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ConsentInfo info = Logger2.consentInfo;
                int privacy = status;
                // Only statuses 1 to 4 touch stored privacy and adapters; any other status, such
                // as 5 or 12, is passed on unchanged.
                if (privacy <= 4 && privacy > 0) {
                    if (privacy == 1 || privacy == 2) {
                        info.gdprPrivacy = privacy;
                        // The CCPA value is the inverse of the GDPR one: GDPR 1 gives CCPA 2, and
                        // GDPR 2 gives CCPA 1.
                        info.ccpaPrivacy = privacy != 2 ? 2 : 1;
                        Logger2 logger = Logger2.instance;
                        Application app = (Application) Logger2.contextService.application;
                        if (app != null) {
                            try {
                                SharedPreferences sharedPreferences = app.getSharedPreferences("com.cleversolutions.ads.file", 0);
                                SharedPreferences.Editor prefs = sharedPreferences.edit();
                                int Gdpr = info.gdprPrivacy;
                                // A zero value removes the key instead of storing 0.
                                if (Gdpr == 0) {
                                    prefs.remove("privacy_gdpr");
                                } else {
                                    prefs.putInt("privacy_gdpr", Gdpr);
                                }
                                int i2 = info.ccpaPrivacy;
                                if (i2 == 0) {
                                    prefs.remove("privacy_ccpa");
                                } else {
                                    prefs.putInt("privacy_ccpa", i2);
                                }
                                // apply writes to disk asynchronously, so this background task
                                // does not wait for the write.
                                prefs.apply();
                            } catch (AssertionError error) {
                                // Rethrown so that the Throwable catch below does not swallow it.
                                throw error;
                            } catch (Throwable throwable) {
                                d.I(throwable, new StringBuilder("Edit CAS Prefs failed "), logger, 6);
                            }
                        }
                    }
                    Iterator<?> adapters = MediationNetwork.networks.iterator();
                    while (adapters.hasNext()) {
                        MediationNetwork network = (MediationNetwork) adapters.next();
                        // Null networks and adapters are skipped, and adapters not yet initialized
                        // are not told. A failure in one adapter is logged and the loop goes on.
                        if (network == null) {
                            continue;
                        }
                        NetworkAdapter adapter = network.adapter;
                        if (adapter == null) {
                            continue;
                        }
                        try {
                            if (adapter.isInitialized()) {
                                adapter.onUserPrivacyChanged(info);
                            }
                        } catch (Throwable th) {
                            Logger2.log(5, adapter, "Update user privacy failed " + Log.getStackTraceString(th));
                        }
                    }
                    // Folds the codes into one result: 4 stays 4, while 1, 2 and 3 are all
                    // reported as 3.
                    if (privacy == 4) {
                        privacy = 4;
                    } else {
                        privacy = 3;
                    }
                }
                this.manager.consentStatus = privacy;
                this.manager.pending = false;
                this.manager.reportStatus(privacy, this.callback);
                if (!Logger2.isInitialized()) {
                    i0.K(Logger2.appContext);
                }
                return;
            default:
                ConsentCallback unityDelegate = callback;
                final int local = this.status;
                try {
                    // A null callback fails here and is caught and logged by the outer catch.
                    unityDelegate.status = local;
                    try {
                        UnityPlugin.callbackExecutor.execute(unityDelegate);
                    } catch (Throwable th) {
                        Log.e("CAS.AI.Unity", "Execute callback failed", th);
                    }
                } catch (AssertionError err) {
                    throw err;
                } catch (Throwable th) {
                    String message = "On dismiss listener " + Log.getStackTraceString(th);
                    Logger2.log(6, this.manager, message);
                }
        }
    }
}
