// Stand-in for the Maticoo SDK's native ad: plain assets naming the placement; bound views
// report the display and their clicks.
package com.zmaticoo.sdk.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.zmaticoo.sdk.base.common.MaticooIds;

import java.util.List;

public class NativeAd {
    private final MaticooIds ids;
    private NativeAdListener listener;

    NativeAd(MaticooIds ids, NativeAdListener listener) {
        this.ids = ids;
        this.listener = listener;
    }

    /**
     * Unlike the real SDK, whose assets come from the served ad, every getter here returns fixed
     * text or a plain colour, and the icon has no URI.
     */
    public String getHeadline() {
        return "Maticoo native " + ids.placementId;
    }

    public String getBody() {
        return "A plain native ad of the Maticoo stand-in";
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getAdvertiser() {
        return "Maticoo";
    }

    public Image getIcon() {
        return new Image();
    }

    public MediaContent getMediaContent() {
        return new MediaContent();
    }

    public void bindViews(ViewGroup root, MediaView mediaView, List<View> clickableViews) {
        for (View view : clickableViews) {
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked(ids);
            });
        }
        if (listener != null) listener.onAdDisplayed(ids);
    }

    public void destroy() {
        listener = null;
    }

    public static class Image {
        public Uri getUri() {
            return null;
        }

        public Drawable getDrawable() {
            return new ColorDrawable(Color.rgb(0, 121, 107));
        }
    }

    public static class MediaContent {
        public boolean hasVideoContent() {
            return false;
        }

        public float getAspectRatio() {
            return 16f / 9f;
        }
    }
}
