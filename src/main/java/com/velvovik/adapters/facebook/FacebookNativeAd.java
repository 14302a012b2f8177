/*
 * Loads a Facebook native ad in its constructor, and on success copies the headline, texts,
 * images, aspect ratio and video flag into the mediation native ad fields before reporting to the
 * loader. The loader is used once: the first load result clears it, and an ad that is already
 * invalidated at load time is reported as an error. One MediaView is created on first need and
 * then shared by createMediaContentView and onRenderedInView, so the view registered for
 * interaction is the same one handed out for layout. Rendering registers the template's clickable
 * views plus the media view, and detaching unregisters them.
 */
package com.velvovik.adapters.facebook;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.MediationNativeAd;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.sdk.nativead.NativeAdTemplateView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdOptionsViewPosition;

import java.util.List;

import unnamed.AdError2;

public final class FacebookNativeAd extends MediationNativeAd
        implements AdLoadListener2, NativeAdListener {

    public final NativeAd nativeAd;
    /**
     * Created on first use, with whichever context reaches it first, and reused afterwards.
     */
    public MediaView mediaView;
    /**
     * Non-null only until the first load result.
     */
    public BaseAdLoader callback;

    public FacebookNativeAd(BaseAdLoader callback) {
        Context context = Logger2.contextService.getContext();
        BaseAdLoader loader = (BaseAdLoader) callback;
        this.nativeAd = new NativeAd(context, loader.unitId);
        this.callback = callback;

        FacebookUtils.applyWatermark(nativeAd, callback);

        // The loader's priority selects the AdChoices corner: 0 gives TOP_LEFT, 2 gives
        // BOTTOM_RIGHT, 3 gives BOTTOM_LEFT, and any other value, for example 1, gives TOP_RIGHT.
        int position = loader.priority;
        nativeAd.setPreferredAdOptionsViewPosition(position != 0 ?
                (position != 2 ? (position != 3 ?
                        NativeAdOptionsViewPosition.TOP_RIGHT :
                        NativeAdOptionsViewPosition.BOTTOM_LEFT) :
                        NativeAdOptionsViewPosition.BOTTOM_RIGHT) :
                NativeAdOptionsViewPosition.TOP_LEFT);

        // Loading starts as soon as the object is built, using the loader's bid markup.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig()
                .withAdListener(this)
                .withBid(loader.adMarkup)
                .build());
    }

    @NonNull
    @Override
    public final View createMediaContentView(@NonNull Context context) {
        MediaView mediaView = this.mediaView;
        if (mediaView == null) {
            mediaView = new MediaView(context);
            this.mediaView = mediaView;
        }
        return mediaView;
    }

    @Override
    public final void destroy() {
        super.destroy();
        nativeAd.destroy();
    }

    @Override
    public final boolean isExpired() {
        // Also expired once the SDK invalidates the ad after loading.
        return super.isExpired() || nativeAd.isAdInvalidated();
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        BaseAdLoader callback = this.callback;

        // A null callback means a result was already delivered, so this call is dropped.
        if (callback == null) return;
        // Cleared before the validity check, so an invalidated ad is also reported only once.
        this.callback = null;
        NativeAd ad2 = nativeAd;
        if (ad2.isAdInvalidated()) {
            callback.reportError(AdError2.INVALIDATED);
            return;
        }
        setHeadline(ad2.getAdHeadline());
        setAdvertiser(ad2.getAdvertiserName());
        setBody(ad2.getAdUntrimmedBodyText());
        setCallToAction(ad2.getAdCallToAction());
        String url;
        NativeAdBase.Image image = ad2.getAdCoverImage();
        // Left null when there is no cover image or the image has no URL; otherwise the URL string
        // is parsed into a Uri.
        setMediaImageUri((image == null || (url = image.getUrl()) == null) ?
                null : Uri.parse(url));
        setIcon(ad2.getPreloadedIconViewDrawable());
        image = ad2.getAdIcon();
        setIconUri((image == null || (url = image.getUrl()) == null) ?
                null : Uri.parse(url));
        setMediaContentAspectRatio(ad2.getAspectRatio());
        setHasVideoContent(ad2.getAdCreativeType() == NativeAd.AdCreativeType.VIDEO);
        // Always true for this network, whatever the loaded ad contains.
        setHasAdChoices(true);
        callback.onAdLoaded(this, null);
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        adError.getClass();
        BaseAdLoader callback = this.callback;
        if (callback != null) {
            callback.reportError(FacebookUtils.toLoadError(adError));
        }
        this.callback = null;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        AdCallback listener = getListener();
        if (listener != null) listener.onAdClick(this);
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        AdCallback listener = getListener();
        if (listener != null) listener.onAdEvent(this);
    }

    @Override
    public final void onRenderedInView(@NonNull View parent,
                                    @NonNull FrameLayout mediaContentContainer,
                                    @NonNull View views,
                                    @NonNull AdCallback listener) {
        NativeAdTemplateView views2 = (NativeAdTemplateView) views;
        // Throws a NullPointerException for a null container, although the container is not used
        // otherwise.
        mediaContentContainer.getClass();

        List<View> clickableViews = views2.getClickableViews();
        Context context = parent.getContext();
        context.getClass();
        MediaView mediaView = this.mediaView;
        if (mediaView == null) {
            mediaView = new MediaView(context);
            this.mediaView = mediaView;
        }
        // The media view is appended to the list returned by the template, so it also becomes
        // clickable.
        clickableViews.add(mediaView);

        nativeAd.registerViewForInteraction(
                parent, mediaView, views2.getIconView(), clickableViews);
    }

    @Override
    public final void onDetachFromView(@NonNull View parent,
                                    @NonNull FrameLayout mediaContentContainer,
                                    @NonNull View views) {
        mediaContentContainer.getClass();
        parent.getClass();
        views.getClass();
        super.onDetachFromView(parent, mediaContentContainer, views);
        // Unregisters only after the base class has handled the detach.
        nativeAd.unregisterView();
    }
}
