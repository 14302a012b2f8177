/*
 * Builds the consent UIs: a plain untitled dialog with the consent layout, and a ConsentPlatform
 * backed by Google's User Messaging Platform. The platform's flow runs show, then showGdprDialog.
 * That updates the consent info for the current Activity, loads and shows the form if the platform
 * requires it, and ends through finish with a status code.
 */
package com.velvovik.internal.consent;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.Window;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import search.find.hidden.object.games.finding.picture.seek.free.R;

/** Makes the consent dialogs: Google's User Messaging Platform, or the built-in dialog. */
public final class PlatformFactory {
    private PlatformFactory() {
    }

    /** The built-in consent dialog, centred on the screen. */
    public static Dialog createDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The back key cannot dismiss the dialog, so it stays open until the layout's own controls
        // close it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.cas_consent_layout);
        return dialog;
    }

    /** A platform that asks through Google's User Messaging Platform. */
    public static ConsentPlatform createUmpPlatform(Application application) {
        // Fetched once per platform and captured by the anonymous class, so every callback below
        // reads the same consent state.
        ConsentInformation information = UserMessagingPlatform.getConsentInformation(application);
        return new ConsentPlatform() {
            @Override
            public void show() {
                shown = true;
                showGdprDialog();
            }

            @Override
            public void showGdprDialog() {
                Activity current = getActivity();
                // Neither the update nor the form can run without an Activity, so the flow ends
                // with 12 (no UI context).
                if (current == null) {
                    finish(12);
                    return;
                }
                ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                        .setTagForUnderAgeOfConsent(false).build();
                information.requestConsentInfoUpdate(current, params,
                        () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(current, error -> {
                            if (error != null) {
                                // A form error ends the flow with 10, as does a failed info update
                                // in the last argument below.
                                finish(10);
                            } else {
                                // OBTAINED with ads allowed gives 1 and OBTAINED with ads not
                                // allowed gives 2; any other consent status gives 4.
                                finish(information.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED
                                        ? (information.canRequestAds() ? 1 : 2) : 4);
                            }
                        }),
                        error -> finish(10));
            }
        };
    }
}
