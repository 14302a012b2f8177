/*
 * Built-in consent platform that decides whether a consent prompt is needed and, if so, shows its
 * own dialog with accept and decline actions. show calls showGdprDialog, which either finishes at
 * once with a status derived from ConsentInfo and the request's flags, or creates a dialog. That
 * dialog is filled in by populateDialog and kept in the dialog field. A click on accept or
 * decline, a later finish, or a failure while showing closes the dialog through dismissDialog
 * before the status goes to ConsentPlatform.finish.
 */
package com.velvovik.internal.consent;

import kotlin.text.StringsKt;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import search.find.hidden.object.games.finding.picture.seek.free.R;

import com.velvovik.internal.services.Logger2;

import unnamed.ConsentInfo;
import kotlin.jvm.internal.Intrinsics;

public final class SimpleGdprPlatform extends ConsentPlatform implements View.OnClickListener {

    /**
     * The dialog on screen, if any; null before showing and after each dismissDialog.
     */
    public Dialog dialog;

    @Override
    public final void show() {
        // Any throw that escapes showGdprDialog ends the flow with status 10, which reportStatus
        // logs as "failed internal".
        shown = true;
        try {
            showGdprDialog();
        } catch (Throwable th) {
            Logger2.log(5, Logger2.tag, "Show failed " + Log.getStackTraceString(th));
            finish(10);
        }
    }

    @Override
    public final void showGdprDialog() {
        // Closes any dialog still open from an earlier call before deciding again.
        dismissDialog();
        int status;
        ConsentInfo info = Logger2.consentInfo;
        // The checks run in order and the first match wins: unavailable gives 5, forceShow gives 0
        // (show), a current dialog in Logger2.dialogState gives 3, and otherwise geography
        // decides.
        if (info.isUnavailable()) {
            status = 5;
        } else if (forceShow) {
            status = 0;
        } else if (Logger2.dialogState.current != null) {
            status = 3;
        } else {
            // In debug mode, or without a geo code, debugGeography decides: 1 means show, and any
            // other value gives 4.
            if (debugMode || info.geoCode == null) {
                Logger2.log(5, Logger2.tag, "Debugging geography " + debugGeography);
                status = debugGeography == 1 ? 0 : 4;
            } else {
                status = (info.isGdprRequired() || info.isCcpaRequired()) ? 0 : 4;
            }
            // Even when a prompt is due, a stored GDPR answer is reused: true gives 1, false gives
            // 2, and no dialog appears.
            if (status == 0) {
                Boolean gdpr = info.getGdprConsent();
                if (gdpr != null) {
                    status = gdpr ? 1 : 2;
                }
            }
        }
        // Only status 0 goes on to build the dialog.
        if (status != 0) {
            dismissDialog();
            super.finish(status);
            return;
        }

        try {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }

            Dialog dialog;
            try {
                dialog = PlatformFactory.createDialog(activity);
            } catch (Throwable th) {
                // Fallback to the bundled sheet dialog, expanded and fixed in place
                ConsentSheetDialog sheet = new ConsentSheetDialog(activity);
                dialog = sheet;
                sheet.setCancelable(false);
                sheet.animateDismiss = true;
                sheet.setContentView(R.layout.cas_consent_layout);
                if (sheet.behavior == null) {
                    sheet.createBehavior();
                }
                SheetBehavior behavior = sheet.behavior;
                behavior.draggable = false;
                behavior.setState(3);
            }
            populateDialog(dialog, activity);
            dialog.show();
            // Stored only after show succeeds, so a failed show leaves the field null.
            this.dialog = dialog;
        } catch (Throwable th) {
            Logger2.log(5, Logger2.tag, "Create GDPR dialog failed " + Log.getStackTraceString(th));
            dismissDialog();
            super.finish(10);
        }
    }

    @Override
    public final void finish(int status) {
        // Closing the dialog first means no dialog outlives a finished flow.
        dismissDialog();
        super.finish(status);
    }

    public final void dismissDialog() {
        Dialog dialog = this.dialog;
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (IllegalArgumentException ignored) {
            // View has been detached
        } catch (Throwable th) {
            Logger2.log(5, Logger2.tag, "Dismiss dialog failed " + Log.getStackTraceString(th));
        }
        // Cleared even when dismiss throws, so a second call does not try the same dialog again.
        this.dialog = null;
    }

    /**
     * The layout's accept button is required; the body, the decline view and the option list are
     * each skipped when absent.
     */
    public final void populateDialog(Dialog dialog, Activity activity) {
        TextView body = (TextView) dialog.findViewById(R.id.cas_consent_body);
        if (body != null) {
            PackageManager pm = activity.getPackageManager();
            CharSequence appName = pm.getApplicationLabel(activity.getApplicationInfo());
            String text = appName + " personalizes your advertising experience by showing you ads that our partners believe are more relevant and useful to you.";

            String url = this.policyUrl;
            // A null or blank policy URL is replaced by a built-in default.
            if (url == null || StringsKt.isBlank(url)) {
                url = "https://policy.example/privacy-policy/";
            }

            text += " Refer to our <a href=\"" + url + "\">Privacy Policy</a> for details.";
            // fromHtml turns the anchor into a link span, and LinkMovementMethod makes that link
            // respond to taps.
            body.setText(Html.fromHtml(text, Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE));
            body.setMovementMethod(LinkMovementMethod.getInstance());
        }

        Button accept = (Button) dialog.findViewById(R.id.cas_consent_accept);
        accept.setOnClickListener(this);
        // Clearing the tint lets the solid color of the rounded shape show through.
        accept.setBackgroundTintList(null);

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(Color.rgb(66, 133, 244));
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // 20dp converted to pixels and rounded: at density 2.75, 20 * 2.75 + 0.5 = 55.5, cast to
        // 55.
        shape.setCornerRadius((int) (20 * metrics.density + 0.5F));
        accept.setBackground(shape);


        TextView decline = (TextView) dialog.findViewById(R.id.cas_consent_decline);
        if (decline != null) {
            decline.setOnClickListener(this);
            // When the geo code is "ccpa" the decline label is swapped for the do-not-sell string.
            if (Intrinsics.areEqual(Logger2.consentInfo.geoCode, "ccpa")) {
                decline.setText(decline.getResources().getText(R.string.cas_consent_do_not_sell));
            }
        }

        LinearLayout agreesLayout = (LinearLayout) dialog.findViewById(R.id.cas_consent_agrees);
        if (agreesLayout != null) {
            agreesLayout.addView(createOptionView(activity,
                    "You would like a personalized ad experience", R.drawable.cas_megaphone));
            agreesLayout.addView(createOptionView(activity,
                    "You help to keep our content free for everyone", R.drawable.cas_heart));
            // The wording of the third line depends on whether the geo code is "ccpa".
            if (Intrinsics.areEqual(Logger2.consentInfo.geoCode, "ccpa")) {
                agreesLayout.addView(createOptionView(activity,
                        "You authorize the sale or sharing of device information", R.drawable.cas_file));
            } else {
                agreesLayout.addView(createOptionView(activity,
                        "You authorize the store or access to device information", R.drawable.cas_file));
            }
        }
    }

    // View click
    @Override
    public final void onClick(View view) {
        // Clicks on a null view, or on any view other than accept or decline, are ignored.
        Integer idResource = view != null ? Integer.valueOf(view.getId()) : null;
        final int status;
        if (idResource != null && idResource == R.id.cas_consent_accept) {
            status = 1;
        } else if (idResource != null && idResource == R.id.cas_consent_decline) {
            status = 2;
        } else {
            return; // Not handled click
        }

        // Only one answer on click
        view.setEnabled(false);

        dismissDialog();
        // Calls the base finish directly because the dialog was already dismissed on the line
        // above.
        super.finish(status);
    }

    /**
     * Builds one option row: black text with the icon at its start edge.
     */
    public static TextView createOptionView(Activity activity, String text, int iconResId) {
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(Color.BLACK);

        // dp values are converted with +0.5 rounding: 5dp at density 3 is 15.5, cast to 15 pixels.
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();

        // Set icon and text in same line
        textView.setCompoundDrawablePadding((int) (5 * metrics.density + 0.5F));
        // Relative drawables put the icon on the start side, so it moves to the right in
        // right-to-left layouts.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(iconResId, 0, 0, 0);
        return textView;
    }
}
