// Stand-in for the Vungle SDK's native ad: loaded for a placement (and optional bid markup), its
// assets name the placement; a registered view reports its impression once attached and its
// clicks.
package com.vungle.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.vungle.ads.internal.ui.view.MediaView;

import java.util.List;

public class NativeAd extends BaseAd {
    public NativeAd() {
        super(null);
    }

    public NativeAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(BaseAdListener listener) {
        this.listener = listener;
    }

    public String getAdTitle() {
        return loaded ? "Vungle native " + placementId : "";
    }

    public String getAdBodyText() {
        return loaded ? "A plain native ad of placement " + placementId : "";
    }

    public boolean hasCallToAction() {
        return loaded;
    }

    public String getAdCallToActionText() {
        return loaded ? "Open" : "";
    }

    public Double getAdStarRating() {
        return null;
    }

    public String getAdSponsoredText() {
        return loaded ? "Vungle" : "";
    }

    /**
     * Always empty in this stub, while the Vungle SDK gives the loaded ad's icon URL.
     */
    public String getAppIcon() {
        return "";
    }

    public float getMediaAspectRatio() {
        return loaded ? 16f / 9f : 0f;
    }

    public boolean hasVideoContent() {
        return false;
    }

    public void registerViewForInteraction(FrameLayout root, MediaView mediaView, View iconView, List<View> clickableViews) {
        for (View view : clickableViews) {
            view.setOnClickListener(v -> performCTA());
        }
        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onAdImpression(NativeAd.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        if (root.isAttachedToWindow() && listener != null) listener.onAdImpression(this);
    }

    public void performCTA() {
        if (listener != null) listener.onAdClicked(this);
    }

    /**
     * Does nothing here, so views registered earlier keep their click listeners, while the Vungle
     * SDK releases the registered views.
     */
    public void unregisterView() {
    }
}
