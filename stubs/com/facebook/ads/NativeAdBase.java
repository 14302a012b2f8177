// Stand-in for Meta Audience Network: a native ad of a placement; its assets name the placement.
// A registered view counts its clicks; the impression is logged when the view is attached.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.List;

public abstract class NativeAdBase implements Ad {
    public enum AdCreativeType { IMAGE, VIDEO }

    public static final class Image {
        private final String url;

        Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    final String placementId;
    AdListener listener;
    boolean loaded;
    boolean destroyed;
    NativeAdOptionsViewPosition position = NativeAdOptionsViewPosition.TOP_RIGHT;

    NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfig.Builder buildLoadAdConfig() {
        return new LoadConfig.Builder();
    }

    public void loadAd(LoadConfig config) {
        listener = config.listener;
        AudienceNetworkAds.load(this, placementId, config, () -> {
            loaded = true;
            if (listener instanceof NativeAdListener) ((NativeAdListener) listener).onMediaDownloaded(this);
        });
    }

    public void setPreferredAdOptionsViewPosition(NativeAdOptionsViewPosition position) {
        this.position = position;
    }

    public boolean isAdInvalidated() {
        return !loaded || destroyed;
    }

    public String getAdHeadline() {
        return "Meta native " + placementId;
    }

    public String getAdvertiserName() {
        return "Meta";
    }

    public String getAdUntrimmedBodyText() {
        return "A plain native ad of placement " + placementId;
    }

    public String getAdCallToAction() {
        return "Open";
    }

    /**
     * Gives null, where the SDK gives the loaded ad's cover image.
     */
    public Image getAdCoverImage() {
        return null;
    }

    /**
     * Gives null, where the SDK gives the loaded ad's icon.
     */
    public Image getAdIcon() {
        return null;
    }

    public Drawable getPreloadedIconViewDrawable() {
        return new ColorDrawable(Color.rgb(24, 60, 120));
    }

    public float getAspectRatio() {
        return 16f / 9f;
    }

    public AdCreativeType getAdCreativeType() {
        return AdCreativeType.IMAGE;
    }

    public void registerViewForInteraction(View view, MediaView mediaView, View iconView, List<View> clickableViews) {
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked(this);
            });
        }
        if (view.isAttachedToWindow() && listener != null) listener.onLoggingImpression(this);
    }

    /**
     * Does nothing: the click listeners set at registration stay in place, while the SDK stops
     * tracking the view here.
     */
    public void unregisterView() {
    }

    /**
     * The hints are dropped here, while the SDK sends them with the ad request.
     */
    @Override
    public void setExtraHints(ExtraHints hints) {
    }

    @Override
    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
