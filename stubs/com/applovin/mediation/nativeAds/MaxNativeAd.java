// Stand-in for AppLovin MAX's native ad and its builder: the assets a native ad carries.
package com.applovin.mediation.nativeAds;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

public class MaxNativeAd {
    public final Builder builder;

    public MaxNativeAd(Builder builder) {
        this.builder = builder;
    }

    public String getTitle() { return builder.title; }
    public String getBody() { return builder.body; }
    public String getAdvertiser() { return builder.advertiser; }
    public String getCallToAction() { return builder.callToAction; }
    public Double getStarRating() { return builder.starRating; }
    public float getMediaContentAspectRatio() { return builder.mediaContentAspectRatio; }
    public View getMediaView() { return builder.mediaView; }
    public View getOptionsView() { return builder.optionsView; }
    public MaxNativeAdImage getIcon() { return builder.icon; }
    public MaxNativeAdImage getMainImage() { return builder.mainImage; }

    /** MAX's native ads stay valid here; a real one expires some hours after its load. */
    public boolean isExpired() {
        return false;
    }

    public static class MaxNativeAdImage {
        public final Drawable drawable;
        public final Uri uri;

        public MaxNativeAdImage(Drawable drawable) {
            this.drawable = drawable;
            this.uri = null;
        }

        public MaxNativeAdImage(Uri uri) {
            this.drawable = null;
            this.uri = uri;
        }

        public Drawable getDrawable() { return drawable; }
        public Uri getUri() { return uri; }
    }

    public static class Builder {
        public String title, body, advertiser, callToAction;
        public float mediaContentAspectRatio;
        public Double starRating;
        public View mediaView, optionsView;
        public MaxNativeAdImage icon, mainImage;

        public Builder setTitle(String value) { title = value; return this; }
        public Builder setBody(String value) { body = value; return this; }
        public Builder setAdvertiser(String value) { advertiser = value; return this; }
        public Builder setCallToAction(String value) { callToAction = value; return this; }
        public Builder setMediaContentAspectRatio(float value) { mediaContentAspectRatio = value; return this; }
        public Builder setStarRating(Double value) { starRating = value; return this; }
        public Builder setMediaView(View value) { mediaView = value; return this; }
        public Builder setOptionsView(View value) { optionsView = value; return this; }
        public Builder setIcon(MaxNativeAdImage value) { icon = value; return this; }
        public Builder setMainImage(MaxNativeAdImage value) { mainImage = value; return this; }
    }
}
