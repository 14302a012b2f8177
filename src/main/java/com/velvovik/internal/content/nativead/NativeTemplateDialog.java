/*
 * Replaces the parent dialog's content with a dimmed screen holding a header strip above a rounded
 * card. The header shows the host app's icon and label next to a disabled blue chevron. A
 * DispatchTask given the dialog, the chevron and the header is posted on the main handler after
 * timeoutMillis. The card holds a NativeAdTemplateView bound to the same ad that the parent
 * destroys in onStop. Orientation, insets, listener callbacks and teardown all come from
 * FullscreenNativeAdDialog; this override starts no countdown timer, so countDownTimer stays null.
 */
package com.velvovik.internal.content.nativead;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvovik.internal.threads.CASHandler;
import com.velvovik.mediation.MediationNativeAd;
import com.velvovik.sdk.base.CASExecutors;
import com.velvovik.sdk.nativead.NativeAdTemplateView;

import java.util.Objects;

import search.find.hidden.object.games.finding.picture.seek.free.R;

import unnamed.DispatchTask;
import unnamed.AdSize2;

public final class NativeTemplateDialog extends FullscreenNativeAdDialog {

    public NativeTemplateDialog(Activity activity, MediationNativeAd ad, long timeoutMillis, int themeResId) {
        super(activity, ad, timeoutMillis, themeResId);
    }

    @Override
    public final View createContentView() {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        FrameLayout rootView = new FrameLayout(getContext());
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(-1, -1);
        rootView.setLayoutParams(rootParams);
        // The root fills the screen with a black overlay at alpha 70 of 255.
        rootView.setBackgroundColor(Color.argb(70, 0, 0, 0));

        LinearLayout fitScreenView = new LinearLayout(getContext());
        fitScreenView.setOrientation(LinearLayout.VERTICAL);
        fitScreenView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        fitScreenView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        int screenWidth = metrics.widthPixels;
        float density = metrics.density;
        int margin = (int) (6 * density + 0.5F);
        // Sets a margin of 15% of screen width, used as the header's left margin and subtracted
        // from its width. At 1080 px it is 162, so the header spans 918 px and reaches the right
        // edge.
        int horPadding = (int) (screenWidth * 0.15F);

        float cornerRadius = (int) (18 * density + 0.5F);
        GradientDrawable headerBg = new GradientDrawable();
        headerBg.setColor(Color.argb(235, 245, 245, 245));
        // Radii come in x,y pairs starting top-left and going clockwise, so only the left corners
        // are rounded, at 18 dp each, and the right side stays square.
        float[] radii = {cornerRadius, cornerRadius, 0, 0, 0, 0, cornerRadius, cornerRadius};
        headerBg.setCornerRadii(radii);

        LinearLayout headerLayout = new LinearLayout(getContext());
        headerLayout.setOrientation(LinearLayout.HORIZONTAL);
        headerLayout.setGravity(Gravity.CENTER_VERTICAL);
        headerLayout.setBackground(headerBg);
        density = metrics.density;
        int vPadding = (int) (10 * density + 0.5F);
        int paddingLeft = (int) (12 * density + 0.5F);
        int paddingRight = (int) (4 * density + 0.5F);
        headerLayout.setPadding(paddingLeft, vPadding, paddingRight, vPadding);
        ApplicationInfo info = getContext().getApplicationInfo();
        // If the icon cannot be loaded, the header is built without it.
        try {
            Drawable icon = getContext().getPackageManager().getApplicationIcon(info);
            icon.getClass();

            ImageView iconView = new ImageView(getContext());
            iconView.setImageDrawable(icon);
            int size = (int) (22 * metrics.density + 0.5F);
            LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(size, size);
            iconLayoutParams.rightMargin = (int) (10 * metrics.density + 0.5F);
            headerLayout.addView(iconView, iconLayoutParams);
        } catch (Throwable ignored) { }
        String appName;
        try {
            appName = getContext().getPackageManager().getApplicationLabel(info).toString();
        } catch (Throwable e) {
            // A failed label lookup leaves the text empty.
            appName = "";
        }
        TextView installButton = new TextView(getContext());
        installButton.setText(appName);
        installButton.setTextColor(Color.BLACK);
        installButton.setTextSize(16);
        installButton.setMaxLines(1);
        // Zero width with weight 1 lets the label take all the width left between the icon and the
        // chevron.
        LinearLayout.LayoutParams p5 = new LinearLayout.LayoutParams(0, -2, 1);
        headerLayout.addView(installButton, p5);
        int blue = Color.rgb(26, 115, 232);
        ImageView chaIcon = new ImageView(getContext());
        chaIcon.setImageResource(R.drawable.cas_ip_ic_arrow_right);
        chaIcon.setColorFilter(blue, PorterDuff.Mode.SRC_IN);
        // The chevron is tinted blue and drawn in its disabled state.
        chaIcon.setEnabled(false);
        // The chevron's right margin is 10% of screen width, which is 108 px at 1080.
        int paddingRightChaIcon = (int) (metrics.widthPixels * 0.10F);
        int chevronIconSize = (int) (26 * metrics.density + 0.5F);
        LinearLayout.LayoutParams lpChevronIcon = new LinearLayout.LayoutParams(chevronIconSize, chevronIconSize);
        lpChevronIcon.leftMargin = (int) (8 * metrics.density + 0.5F);
        int chevronIconRightMargin = paddingRightChaIcon;
        lpChevronIcon.rightMargin = chevronIconRightMargin;
        headerLayout.addView(chaIcon, lpChevronIcon);

        CASHandler handler = CASExecutors.backgroundHandler;
        // The delay is narrowed to int, so a value above Integer.MAX_VALUE ms would wrap.
        int timeout = (int) timeoutMillis;
        CASExecutors.mainHandler.postJob(timeout, new DispatchTask(17, this, chaIcon, headerLayout));

        LinearLayout.LayoutParams headerLayoutParams = new LinearLayout.LayoutParams(metrics.widthPixels - horPadding, -2);
        // A bottom margin of 6 dp separates the header from the card.
        headerLayoutParams.setMargins(horPadding, 0, 0, margin);
        headerLayout.setLayoutParams(headerLayoutParams);

        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius((int) (14 * metrics.density + 0.5F));
        background.setColor(Color.WHITE);

        FrameLayout mediaContainer = new FrameLayout(getContext());
        // Height 0 with weight 1 makes the card fill the column's remaining height.
        mediaContainer.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1));
        mediaContainer.setBackground(background);
        // Clipping to the outline cuts the ad to the card's 14 dp rounded corners.
        mediaContainer.setClipToOutline(true);

        NativeAdTemplateView adView = new NativeAdTemplateView(Objects.requireNonNull(getContext()));
        // As in the parent, the template is given the full screen size in dp even though the card
        // is smaller.
        adView.setAdTemplateSize(new AdSize2(
                (int) (((float) metrics.widthPixels) / metrics.density),
                (int) (((float) metrics.heightPixels) / metrics.density), 0));
        adView.getRenderer$com_velvovik_sdk_android_release().bindAd(adView, ad, 0);
        int padding = (int) (5 * metrics.density + 0.5F);
        // 5 dp of padding keeps the ad off the card's rounded edge.
        adView.setPadding(padding, padding, padding, padding);

        mediaContainer.addView(adView, new FrameLayout.LayoutParams(-1, -1));
        fitScreenView.addView(headerLayout);
        fitScreenView.addView(mediaContainer);

        rootView.addView(fitScreenView);

        return rootView;
    }
}
