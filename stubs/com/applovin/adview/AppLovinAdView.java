// Stand-in for the AppLovin SDK's ad view: a solid view naming the size and zone; it reports the ad
// displayed once on screen, and a click opens a full-screen page whose closing is reported.
package com.applovin.adview;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinAdView extends TextView {
    private final AppLovinAdSize size;
    private AppLovinAdClickListener clickListener;
    private AppLovinAdDisplayListener displayListener;
    private AppLovinAdViewEventListener eventListener;
    private AppLovinAd ad;
    private boolean displayed;

    public AppLovinAdView(AppLovinAdSize size) {
        super(AppLovinSdk.context());
        this.size = size;
        setBackgroundColor(Color.rgb(0, 140, 120));
        setTextColor(Color.WHITE);
        setOnClickListener(v -> click());
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        clickListener = listener;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public void setAdViewEventListener(AppLovinAdViewEventListener listener) {
        eventListener = listener;
    }

    /**
     * In this stub, rendering only writes the size label and zone id as text and draws no
     * creative, unlike the SDK.
     */
    public void renderAd(AppLovinAd ad) {
        this.ad = ad;
        setText("AppLovin " + size.label + " " + ad.getZoneId());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ad != null && !displayed && displayListener != null) {
            displayed = true;
            displayListener.adDisplayed(ad);
        }
    }

    /**
     * A click here only opens a plain close-button page; adLeftApplication and adFailedToDisplay
     * are never reported, though the SDK does report them.
     */
    private void click() {
        if (ad == null) return;
        if (clickListener != null) clickListener.adClicked(ad);
        Activity activity = AppLovinSdk.currentActivity();
        if (activity == null) return;
        Button close = new Button(activity);
        close.setText("Close");
        Dialog page = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        page.setContentView(close);
        close.setOnClickListener(v -> page.dismiss());
        page.setOnDismissListener(d -> {
            if (eventListener != null) eventListener.adClosedFullscreen(ad, this);
        });
        page.show();
        if (eventListener != null) eventListener.adOpenedFullscreen(ad, this);
    }

    public void destroy() {
        ad = null;
        clickListener = null;
        displayListener = null;
        eventListener = null;
    }
}
