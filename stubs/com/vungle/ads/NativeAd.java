// Stand-in for the Vungle SDK's native ad (plain, called members only): the Maticoo adapter's
// native wrapper reads it; nothing in this project loads one.
package com.vungle.ads;

import android.view.View;
import android.widget.FrameLayout;

import com.vungle.ads.internal.ui.view.MediaView;

import java.util.List;

public class NativeAd extends BaseAd {
    public String getAdTitle() {
        return "";
    }

    public String getAdBodyText() {
        return "";
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToActionText() {
        return "";
    }

    public Double getAdStarRating() {
        return null;
    }

    public String getAdSponsoredText() {
        return "";
    }

    public String getAppIcon() {
        return "";
    }

    public float getMediaAspectRatio() {
        return 0f;
    }

    public boolean hasVideoContent() {
        return false;
    }

    public void registerViewForInteraction(FrameLayout root, MediaView mediaView, View iconView, List<View> clickableViews) {
    }

    public void performCTA() {
    }

    public void unregisterView() {
    }
}
