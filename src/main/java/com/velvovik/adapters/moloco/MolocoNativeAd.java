/*
 * Adapts a loaded SDK NativeAd to the mediation native-ad model. The constructor copies the text,
 * rating and image assets into the base class and registers this object as the SDK's interaction
 * listener. Rendering takes over click and impression handling for the template's clickable views
 * and the tracker view. Clicks and impressions are handed to the SDK, and the listener is only
 * told through the SDK's interaction callbacks.
 */
package com.velvovik.adapters.moloco;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;
import com.velvovik.mediation.MediationNativeAd;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.sdk.nativead.NativeAdTemplateView;
import com.moloco.sdk.publisher.NativeAd;

public final class MolocoNativeAd extends MediationNativeAd implements NativeAd.InteractionListener {

    public final NativeAd nativeAd;
    public View mediaView;

    public MolocoNativeAd(NativeAd nativeAd, NativeAd.Assets assets) {
        this.nativeAd = nativeAd;
        this.mediaView = assets.getMediaView();
        nativeAd.setInteractionListener(this);
        setHeadline(assets.getTitle());
        setBody(assets.getDescription());
        setAdvertiser(assets.getSponsorText());
        setCallToAction(assets.getCallToActionText());
        Float rating = assets.getRating();
        // A missing rating stays null rather than becoming 0.
        setStarRating(rating != null ? rating.doubleValue() : null);
        setIconUri(assets.getIconUri());
        setMediaImageUri(assets.getMainImageUri());
        setHasAdChoices(false);
        // Video is flagged only when the SDK supplied a media view, but media content also counts
        // a main image URI, so an ad with only an image has media and no video.
        setHasVideoContent(mediaView != null);
        setHasMediaContent(mediaView != null || getMediaImageUri() != null);
    }

    @Override
    public final View createMediaContentView(Context context) {
        View mediaView = this.mediaView;
        // The SDK's media view takes precedence; without one, the base class builds the media
        // content view.
        if (mediaView != null) return mediaView;
        return super.createMediaContentView(context);
    }

    @Override
    public final void onRenderedInView(View impressionTracker, FrameLayout container, View viewInfo, AdCallback callback) {
        // The cast requires the rendered view info to be a NativeAdTemplateView.
        overrideClickHandling(((NativeAdTemplateView) viewInfo).getClickableViews());
        overrideImpressionHandling(impressionTracker);
    }

    @Override
    public final void destroy() {
        super.destroy();
        // Once mediaView is cleared, createMediaContentView falls back to the base class.
        mediaView = null;
        nativeAd.destroy();
    }

    @Override
    public final void onGeneralClickHandled() {
        AdCallback callback = getListener();
        if (callback != null) {
            callback.onAdClick(this);
        }
    }

    @Override
    public final void onImpressionHandled() {
        AdCallback callback = getListener();
        if (callback != null) {
            callback.onAdEvent(this);
        }
    }

    @Override
    public final void onClick(View v) {
        // The click is handed to the SDK rather than reported here; onAdClick is sent only from
        // onGeneralClickHandled, and likewise onAdEvent only from onImpressionHandled.
        nativeAd.handleGeneralAdClick();
    }

    @Override
    public final void onViewImpression(View view) {
        nativeAd.handleImpression();
    }
}
